/*
 * Builds and runs the form for downloading satellite tiles around a project's routes into a local
 * MBTiles database. It also supports a Custom mode, which only relabels the top bar and the
 * confirm button. bindEvenListener reads the mode, wires the form in initMap, then loads the route
 * list and a per-tile size off the main thread. On confirm, each route's bounding box is widened
 * by the chosen scope in metres and converted to tile codes for every zoom level, and an estimate
 * is shown. Accepting creates the database file and adds an offline layer to LayerMapPage's shared
 * lists. It then starts TileDownloaderManager and closes the page.
 */
package com.th.bimdatas.app.offlineMap.ui

import ando.file.core.FileSizeUtils
import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Geometry
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.layer.model.LayerBaseItemOption
import com.th.bimdatas.app.layer.model.LayerOfflineOption
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.initStickAdapterData
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.layerDefaultOptions
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.mAdapter
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.mCustomLayerData
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.mOfflineLayerData
import com.th.bimdatas.app.layer.ui.LayerMapPage.Companion.translate2ArrayList
import com.th.bimdatas.app.offlineMap.download.TileDownloader
import com.th.bimdatas.app.offlineMap.download.TileDownloaderManager
import com.th.bimdatas.app.offlineMap.model.Code
import com.th.bimdatas.app.offlineMap.model.MBTileMetadata
import com.th.bimdatas.app.offlineMap.model.ZoomTiles
import com.th.bimdatas.app.offlineMap.utils.GoogleTiles
import com.th.bimdatas.app.offlineMap.utils.MBTilesExtractor
import com.th.bimdatas.app.offlineMap.utils.TDTTiles
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.geojsonvt.LonLat
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.QMUITipUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineMapPresenter : BaseFragmentPresenter<OfflineMapDelegate>() {
    //Default EARTH_LAT unit :meter
    companion object {
        /**
         * Distance around the earth through the poles, in metres: one metre of latitude is 360 /
         * 40030173 degrees.
         */
        private const val EARTH_LAT = 40030173.0
        /**
         * Equatorial radius in metres, so 2·π·EARTH_RADIUS, about 40075017 m, is the equator's
         * length, used for longitude.
         */
        private const val EARTH_RADIUS = 6378137.0
        const val OFFLINE_PRESENTER_BACK = Activity.RESULT_OK
    }


    /**
     * Persisted current project. Its id selects the routes to load, and the `!!` at that read
     * throws if nothing was stored.
     */
    var prjItemShare: PrjListItem? by Preference<PrjListItem?>("KEY_PRJ_ITEM", null, PrjListItem::class.java)
        private set

    /**
     * Set once in bindEvenListener from the "type" argument before initMap reads it.
     */
    private lateinit var mapType:  MapType

    // metadata
    private lateinit var metadata: MBTileMetadata
    /**
     * Created by setupMBTilesExtractor and handed to the downloader, so it must not be read before
     * a download is confirmed.
     */
    private lateinit var extractor: MBTilesExtractor

    /**
     * Full path of the .mbtiles file created for the current download, copied into the offline
     * layer option.
     */
    var dbPath = ""
    /**
     * Size of one tile image from TileDownloader, multiplied by the tile count for the size
     * estimate; 0 until the first fetch finishes.
     */
    var tilePerSize = 0
    /**
     * Set when a download starts; while true, the confirm button does nothing.
     */
    var isInDownload = false

    /**
     * True for "all routes"; the route picker sets it false when a single route is chosen.
     */
    private var isAllRouteDownload = true
    /**
     * Routes of the current project, null until the background load in bindEvenListener finishes.
     */
    private var routList: List<Route>? = null

    override fun getDelegateClass(): Class<OfflineMapDelegate> {
        return OfflineMapDelegate::class.java
    }


    override fun bindEvenListener() {
        super.bindEvenListener()
        // Any type value other than MapType.Custom's, including a missing argument, gives the
        // Offline form.
        mapType = if (requireArguments().getInt("type") == MapType.Custom.value)  MapType.Custom  else MapType.Offline
        initMap()
        setupTopbar()
        // routList and tilePerSize are written on the IO dispatcher; clicks made before this ends
        // see a null route list and get the "no routes" toast.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Loads only while tilePerSize is still 0, so a fetch that returned 0 is repeated
                // on the next bind.
                if (tilePerSize == 0) {
                    routList = RouteDao.dao()?.getRouteList(prjItemShare!!.id)
                    // get image size for download
                    val imageSize =  TileDownloader().getImageSize(layerDefaultOptions[2].sourceUrl)
                    tilePerSize = imageSize
                }
            }
        }
    }

    private fun setupTopbar(){
        viewDelegate.mBinding.topbar.addLeftBackImageButton()
            .onClick { popBackStack() }
        if (mapType == MapType.Custom) viewDelegate.mBinding.topbar.setTitle("自定义地图参数")
        else viewDelegate.mBinding.topbar.setTitle("离线地图参数")
    }

    /**
     * Path pattern is <external files>/bim_tiles_databases/<name>_<yyyyMMdd_HHmmss>.mbtiles, so
     * reusing a name gives a new file unless both downloads start in the same second. Metadata is
     * written first, before any tiles arrive.
     */
    internal fun setupMBTilesExtractor(metadata: MBTileMetadata) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val destinationPath = File(context?.getExternalFilesDir(null), "bim_tiles_databases")
        if (!destinationPath.exists()) {
            destinationPath.mkdirs()
        }
        dbPath = destinationPath.absolutePath + File.separator + metadata.name + "_" + timeStamp + ".mbtiles"
        extractor = MBTilesExtractor(dbPath)
        extractor.insertMetaData(metadata)
    }

    /**
     * Each form row is an included layout, so its title, input and detail views are looked up by
     * the same ids under different roots.
     */
    private fun initMap() {
        // layout param
        val sectionTitle1 = viewDelegate.mBinding.section1.root.findViewById<TextView>(R.id.title)
        val nameTitle = viewDelegate.mBinding.name.root.findViewById<TextView>(R.id.title)
        val nameEdit = viewDelegate.mBinding.name.root.findViewById<EditText>(R.id.input)
        val confirmButton = viewDelegate.mBinding.confirmButton


        val mapSourceTitle = viewDelegate.mBinding.mapSource.root.findViewById<TextView>(R.id.title)
        val mapSourceDetailTextView = viewDelegate.mBinding.mapSource.root.findViewById<EditText>(R.id.detailText)

        val mapMinZoomTitle = viewDelegate.mBinding.mapMinZoom.root.findViewById<TextView>(R.id.title)
        val mapMinZoomDetailTextView = viewDelegate.mBinding.mapMinZoom.root.findViewById<EditText>(R.id.detailText)

        val mapMaxZoomTitle = viewDelegate.mBinding.mapMaxZoom.root.findViewById<TextView>(R.id.title)
        val mapMaxZoomDetailTextView = viewDelegate.mBinding.mapMaxZoom.root.findViewById<EditText>(R.id.detailText)

        val descriptionTitle = viewDelegate.mBinding.description.root.findViewById<TextView>(R.id.title)
        val descriptionEdit = viewDelegate.mBinding.description.root.findViewById<EditText>(R.id.input)


        val sectionTitle2 = viewDelegate.mBinding.section2.root.findViewById<TextView>(R.id.title)
        val routeSourceTitle = viewDelegate.mBinding.routeSource.root.findViewById<TextView>(R.id.title)
        val routeSourceDetailTextView = viewDelegate.mBinding.routeSource.root.findViewById<EditText>(R.id.detailText)

        val routeScopeTitle = viewDelegate.mBinding.routeScope.root.findViewById<TextView>(R.id.title)
        val routeScopeDetailTextView = viewDelegate.mBinding.routeScope.root.findViewById<EditText>(R.id.detailText)

        if (mapType == MapType.Custom) {
            confirmButton.text = "提交"
            confirmButton.setOnClickListener {


            }
        } else {
            confirmButton.text = "下载"
            sectionTitle1.text = "地图信息"
            nameTitle.text = "名称"
            nameEdit.hint = "输入卫片数据库名称"

            mapSourceTitle.text = "卫片来源"
            mapSourceDetailTextView.text = Editable.Factory.getInstance().newEditable(layerDefaultOptions[2].name)

            mapMinZoomTitle.text = "最小放大级别"
            mapMinZoomDetailTextView.text = Editable.Factory.getInstance().newEditable("0级")

            mapMaxZoomTitle.text = "最大放大级别"
            mapMaxZoomDetailTextView.text = Editable.Factory.getInstance().newEditable("18级")

            descriptionTitle.text = "描述"
            descriptionEdit.hint = "下载卫片离线数据库描述信息"

            sectionTitle2.text = "路线信息"
            routeSourceTitle.text = "下载路线"
            routeSourceDetailTextView.text = Editable.Factory.getInstance().newEditable("全路线下载")
            routeScopeTitle.text = "下载路线范围"
            routeScopeDetailTextView.text = Editable.Factory.getInstance().newEditable("100米(m)")

            // params  default value
            val zoomLevelList = IntArray(19) { it }
            val routeScopeLevelList = listOf(25, 50, 75, 100, 150, 200, 250, 300)
            // These locals are captured by the picker dialogs and the confirm closure, so a
            // picker's choice is what confirm reads.
            var mapSourceSelectedIndex =  layerDefaultOptions[2]
            var mapMinZoomSelectedIndex = 0
            var mapMaxZoomSelectedIndex = 18
            // Holds the padding in metres, not a list index; 100 matches the "100米(m)" default
            // text.
            var routeScopeSelectedIndex = 100
            var routeSelectedIndex:Route? = null

            var name:String? = null

            confirmButton.setOnClickListener {
                if (isInDownload) return@setOnClickListener


                if (nameEdit.text == null || nameEdit.text.isBlank()) {
                    Toast.makeText(context,"名称不能为空,请输入",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                name = nameEdit.text.toString().trim()

                // Only the all-routes case needs this check, because a single route can be picked
                // only from a non-empty list.
                if (isAllRouteDownload && (routList == null || routList?.isEmpty() == true)) {
                    Toast.makeText(context,"无路线可下载，请添加路线数据",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val routes:List<Route?>? = if (isAllRouteDownload) routList else listOf(routeSelectedIndex)
                // calc tile count
                var tileCount = 0L
                val zoomTiles = ArrayList<ZoomTiles>()
                val centerCoordinates = ArrayList<Double>()
                var bounding = doubleArrayOf()
                // Inclusive range. Per zoom, a set merges tile codes shared by overlapping routes,
                // so each tile is counted and downloaded once.
                for (zoom in  mapMinZoomSelectedIndex ..mapMaxZoomSelectedIndex) {
                    val codeSet = mutableSetOf<Code>()
                    routes!!.forEachIndexed { index,routeItem ->
                        val line = routeItem?.route?.let { toMapboxLine(it) }
                        // get rectangle bounding
                        val lineBounding = TurfMeasurement.bbox(line as Geometry?)
                        // The bbox is [west, south, east, north]. Longitude degrees per metre grow
                        // as cos(latitude) shrinks: 100 m is about 0.000898° at the equator and
                        // 0.000898 / cos 60° ≈ 0.0018° at mid-latitude 60°.
                        val lonOffset =  tranMetreUnit2Lon(routeScopeSelectedIndex) / Math.cos(Math.toRadians((lineBounding[1] + lineBounding[3]) / 2))
                        val latOffset =  tranMetreUnit2Lat(routeScopeSelectedIndex)
                        lineBounding[0] = lineBounding[0] - lonOffset
                        lineBounding[1] = lineBounding[1] - latOffset
                        lineBounding[2] = lineBounding[2] + lonOffset
                        lineBounding[3] = lineBounding[3] + latOffset
                        // Metadata bounds and centre come from the first route's padded box at the
                        // first zoom only; later routes add tiles but do not widen these.
                        if (zoom == mapMinZoomSelectedIndex && index == 0) {
                            bounding = lineBounding
                            centerCoordinates.add((lineBounding[0]+lineBounding[2])/2)
                            centerCoordinates.add((lineBounding[1]+lineBounding[3])/2)
                        }

                        val lowerBoundary = LonLat(listOf(lineBounding[0], lineBounding[1]))
                        val upperBoundary = LonLat(listOf(lineBounding[2], lineBounding[3]))
                        val boundaries = listOf(lowerBoundary,upperBoundary)
                        // Sources whose URL contains "tdt" use TDTTiles codes; all others use the
                        // GoogleTiles scheme.
                        val codes = if (mapSourceSelectedIndex.sourceUrl.contains("tdt")) {
                            TDTTiles.mapCodes(boundaries, zoom).toTypedArray()
                        } else GoogleTiles.calculateCodes(boundaries, zoom).toTypedArray()
                        codeSet.addAll(codes)
                    }

                    // Running total across zooms: e.g. 4 tiles at one zoom and 12 at the next give
                    // 16.
                    tileCount += codeSet.size

                    // tiles needed for this zoom level
                    zoomTiles.add(ZoomTiles(zoom, codeSet, mapSourceSelectedIndex.sourceUrl))
                }

                // Estimate is tilePerSize × tileCount: e.g. 20000 per tile and 500 tiles pass
                // 10,000,000 to FileSizeUtils.formatFileSize.
                QMUITipUtils.showAlert(context, "下载确认", "下载信息：${mapSourceSelectedIndex.name}(共计${tileCount}张卫片),预计占用设备内存大小：${
                    FileSizeUtils.formatFileSize(tilePerSize * tileCount)
                }，是否确认下载？",
                    "确认", arrayOf("取消")) { dialog, index ->
                    if (index == 0) {
                        dialog.dismiss()
                        // Sources whose layerId contains "mapbox" are stored as jpg, and every
                        // other source as png.
                        val format = if (mapSourceSelectedIndex.layerId.contains("mapbox")) "jpg" else "png"
                        // Bounds are written as "[w, s, e, n]" via contentToString and the centre
                        // as "[lon, lat]" via list toString.
                        metadata = MBTileMetadata(name, bounding.contentToString(), centerCoordinates.toString(), mapMinZoomSelectedIndex.toString(),
                            mapMaxZoomSelectedIndex.toString(), descriptionEdit.text.toString(),"mapbox offline map","2.0.0",format,"{}")
                        // Must run before the option is built, because it sets dbPath and creates
                        // the extractor passed to the manager.
                        setupMBTilesExtractor(metadata)
                        // generate offline layer option for list show
                        val offlineOption = LayerOfflineOption(name= metadata.name!!, layerId ="offline" + UUID.randomUUID() ,minZoom = mapMinZoomSelectedIndex, maxZoom = mapMaxZoomSelectedIndex,dbPath =  dbPath
                            , mbVersion =  metadata.version!!, descriptor = metadata.description!!, bounds = bounding.toList() as ArrayList<Double>, center = centerCoordinates, isDownloaded = false)
                        // The new option is appended last, so mOfflineLayerData.size - 1 passed to
                        // the manager below is its position.
                        mOfflineLayerData = mOfflineLayerData.apply { add(offlineOption) }
                        mAdapter.setData(initStickAdapterData())
                        // Set before starting so a second tap on confirm cannot queue another
                        // download.
                        isInDownload = true
                        Toast.makeText(context,"开始下载卫片...",Toast.LENGTH_SHORT).show()
                        // Receives every zoom's tile set, the open extractor and the list position
                        // of the layer entry.
                        TileDownloaderManager.manager.start(zoomTiles,extractor,mOfflineLayerData.size-1)
                        // Reports RESULT_OK to the host activity before leaving the page.
                        commonHolderActivity?.setResult(Activity.RESULT_OK)
                        popBackStack()
                    } else {
                        dialog.dismiss()
                    }
                }
            }

            // layout click
            viewDelegate.mBinding.mapSource.root.findViewById<Button>(R.id.button_click).setOnClickListener {
                val layers = ArrayList<LayerBaseItemOption>()
                // Offers only default layers whose names contain "mapbox", "aerial" or "谷歌", plus
                // custom layers except the one with layerId "test".
                val mabox = layerDefaultOptions.filter { it.name.contains("mapbox") || it.name.contains("aerial") || it.name.contains("谷歌") }
                layers.addAll(mabox)
                val custom =  mCustomLayerData.translate2ArrayList().filter { it.layerId != "test" }
                layers.addAll(custom)
                val items = layers.map { it.name }.toTypedArray()
                QMUIDialog.CheckableDialogBuilder(context)
                    .addItems(items)
                    { dialog: DialogInterface?, which: Int ->
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                tilePerSize = TileDownloader().getImageSize(layers[which].sourceUrl)
                            }
                        }

                        mapSourceDetailTextView.text = Editable.Factory.getInstance().newEditable(items[which])
                        mapSourceSelectedIndex = layers[which]
                        if (items[which].contains("谷歌")) Toast.makeText(context,"谷歌卫片仅支持国外访问，国内无法保证下载",Toast.LENGTH_SHORT).show()
                        dialog?.dismiss()
                    }.show()
            }

            viewDelegate.mBinding.mapMinZoom.root.findViewById<Button>(R.id.button_click).setOnClickListener {
                val items = zoomLevelList.map { "${it}级" }.toTypedArray()
                QMUIDialog.CheckableDialogBuilder(context)
                    .addItems(items)
                    { dialog: DialogInterface?, which: Int ->
                        if (zoomLevelList[which] > mapMaxZoomSelectedIndex) {
                            Toast.makeText(context,"最小放大级别不能大于最大放大级别",Toast.LENGTH_SHORT).show()
                        } else {
                            mapMinZoomDetailTextView.text = Editable.Factory.getInstance().newEditable(items[which])
                            mapMinZoomSelectedIndex = zoomLevelList[which]
                            dialog?.dismiss()
                        }

                    }.show()
            }
            viewDelegate.mBinding.mapMaxZoom.root.findViewById<Button>(R.id.button_click).setOnClickListener {
                val items = zoomLevelList.map { "${it}级" }.toTypedArray()
                QMUIDialog.CheckableDialogBuilder(context)
                    .addItems(items)
                    { dialog: DialogInterface?, which: Int ->
                        if (zoomLevelList[which] < mapMinZoomSelectedIndex) {
                            Toast.makeText(context,"最大放大级别不能大于最小放大级别",Toast.LENGTH_SHORT).show()
                        } else {
                            mapMaxZoomDetailTextView.text = Editable.Factory.getInstance().newEditable(items[which])
                            mapMaxZoomSelectedIndex = zoomLevelList[which]
                            dialog?.dismiss()
                        }
                    }.show()
            }

            viewDelegate.mBinding.routeSource.root.findViewById<Button>(R.id.button_click).setOnClickListener {
                if (routList == null || routList?.isEmpty() == true) {
                    Toast.makeText(context,"无数据",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Entry 0 is "all routes"; named routes follow, which is why a choice maps back
                // with which - 1.
                val items = arrayListOf("全路线下载")
                routList?.forEach {
                    it?.route?.routeName?.let { it1 -> items.add(it1) }
                }
                QMUIDialog.CheckableDialogBuilder(context)
                    .addItems(items.toTypedArray())
                    { dialog: DialogInterface?, which: Int ->
                        routeSourceDetailTextView.text = Editable.Factory.getInstance().newEditable(items[which])

                        if (which == 0) isAllRouteDownload = true
                        else {
                            // Remembers the chosen Route object itself, which confirm wraps in a
                            // one-element list.
                            routeSelectedIndex = routList?.get(which - 1)
                            isAllRouteDownload = false
                        }

                        dialog?.dismiss()
                    }.show()
            }
            viewDelegate.mBinding.routeScope.root.findViewById<Button>(R.id.button_click).setOnClickListener {
                val items = routeScopeLevelList.map { "${it}米(m)" }.toTypedArray()
                QMUIDialog.CheckableDialogBuilder(context)
                    .addItems(items)
                    { dialog: DialogInterface?, which: Int ->
                        routeScopeDetailTextView.text = Editable.Factory.getInstance().newEditable(items[which])
                        // Stores the metres value shown, e.g. entry 3 gives 100.
                        routeScopeSelectedIndex = routeScopeLevelList[which]
                        dialog?.dismiss()
                    }.show()
            }

        }
        // Cancel only leaves the page, in both modes.
        viewDelegate.mBinding.cancelButton.setOnClickListener {
            popBackStack()
        }
    }

    // metres to degrees of latitude
    private fun tranMetreUnit2Lat(offset:Int):Double{
        // 100 m × 360 / 40030173 ≈ 0.000899 degrees of latitude.
        return offset * (360 / EARTH_LAT)
    }
    // metres to degrees of longitude at the equator
    private fun tranMetreUnit2Lon(offset:Int):Double{
        // 100 m × 360 / (2π × 6378137) ≈ 0.000898 degrees; callers divide by cos(latitude) to
        // widen it away from the equator.
        return offset * (360 / (2 * Math.PI * EARTH_RADIUS))
    }
}
