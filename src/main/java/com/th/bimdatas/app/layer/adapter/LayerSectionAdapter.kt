/*
 * Binds a sticky-section list of map layers to a Mapbox map. The header option index sets each
 * section's role: 0 has no add or delete controls, 1 holds custom layers with a custom add action,
 * and 2 holds LayerOfflineOption items with download state. Binding an item also updates the map.
 * A pending page click applies the item's isVisible flag to the map and saves it into
 * LayerMapPage.selectedLayerOptions; otherwise that saved list decides whether the layer is shown
 * or hidden. Showing a layer either toggles an existing style layer or adds a source and layer
 * from a tile URL, an MBTiles file or a reprojection source.
 */
package com.th.bimdatas.app.layer.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.layer.model.LayerBaseItemOption
import com.th.bimdatas.app.layer.model.LayerClickBlock
import com.th.bimdatas.app.layer.model.LayerOfflineOption
import com.th.bimdatas.app.layer.model.LayerSectionHeader
import com.th.bimdatas.app.layer.model.LayerSectionItem
import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.offlineMap.ui.OfflineMapSelectPresenter
import com.th.bimdatas.app.offlineMap.utils.MBTilesSource
import com.th.bimdatas.app.offlineMap.utils.MBTilesSourceException
import com.th.bimdatas.map.mapbox.isLayerVisible
import com.th.bimdatas.reprojection.tiles.server.TilesReprojectSource
import java.io.File
import kotlin.math.abs

/**
 * The map receives every layer change made while binding. The context inflates rows, resolves
 * colours, shows toasts and dialogs, and starts the offline map selection screen.
 */
class LayerSectionAdapter(map: MapboxMap, mContext: Context) :
    QMUIStickySectionAdapter<
            LayerSectionHeader,
            LayerSectionItem,
            LayerSectionAdapter.ViewHolder>(false) {

    /**
     * Only the confirm action of a non-custom delete dialog reads this. As a lateinit, it throws
     * UninitializedPropertyAccessException if setClickBlock has not been called before that
     * confirmation.
     */
    private lateinit var btnClickBlock: LayerClickBlock
    /**
     * Run by the header add icon of section index 1. While it is null, that click does nothing.
     */
    private var customAddAction: (() -> Unit)? = null

    private val mapboxMap = map

    private val context = mContext

    /**
     * Headers show the expand arrow only when the section has items. The arrow is rotated 90
     * degrees when expanded and 0 when folded. The add icon is hidden for index 0, runs
     * customAddAction for index 1 and opens the offline map selection screen for any other index.
     */
    override fun onBindSectionHeader(
        holder: ViewHolder?, position: Int, section: QMUISection<LayerSectionHeader, LayerSectionItem>?
    ) {

        val option = section?.header?.option
        holder?.name()?.text = option?.name
        // INVISIBLE rather than GONE keeps the arrow's space, so the header's other views do not
        // shift when a section is empty.
        holder?.startIcon()?.visibility = if ((section?.itemCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        holder?.endIcon()?.setImageResource(R.drawable.ic_baseline_add_circle_24)
        holder?.visible()?.visibility = View.GONE
        // The tint is applied after setImageResource so that it lands on the newly set drawable.
        holder?.endIcon()?.drawable?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.main_color)) }
        holder?.endIcon()?.visibility = if (option?.index == 0) View.GONE else View.VISIBLE
        holder?.tip()?.visibility = View.GONE
        holder?.startIcon()?.rotation = if (section?.isFold() == true) 0F else 90F

        // Each bind replaces the listener, so a click uses the option captured by the latest bind
        // of this holder.
        holder?.endIcon()?.setOnClickListener {
            if (option?.index == 1)
                customAddAction?.invoke()
            else
                context.startActivity(CommonHolderActivity.of(context, OfflineMapSelectPresenter::class.java))
        }

    }

    /**
     * Work runs in a fixed order: default control visibility for the section index, the row texts,
     * syncing the map with the item, the click listeners, and finally the eye icon. The icon is
     * set last so it reflects isVisible after the sync has settled it.
     */
    override fun onBindSectionItem(
        holder: ViewHolder?, position: Int, section: QMUISection<LayerSectionHeader, LayerSectionItem>?, itemIndex: Int
    ) {
        val option = section?.getHeader()?.option
        val itemOption = section?.getItemAt(itemIndex)?.option

        // These are defaults. Section 2 rows override them below according to download state.
        holder?.layerDelete()?.visibility = if (option?.index == 0) View.GONE else View.VISIBLE
        holder?.layerZoom()?.visibility = if (option?.index == 0) View.GONE else View.VISIBLE
        holder?.layerLoadingContainer()?.visibility = if (option?.index == 2) View.VISIBLE else View.GONE
        holder?.layerCodeMore()?.visibility = if (option?.index == 2) View.VISIBLE else View.GONE
        holder?.layerCancelAction()?.visibility = View.GONE

        if (option?.index == 1) {
            // For example, minZoom 3 and maxZoom 18 display as "(3级, 18级)".
            holder?.layerZoom()?.text = "(${itemOption?.minZoom}级, ${itemOption?.maxZoom}级)"

        }

        /* Offline */
        if (option?.index == 2) {
            // Every item in section 2 must be a LayerOfflineOption; otherwise this cast throws
            // ClassCastException.
            val offlineOption = itemOption as LayerOfflineOption
            if (offlineOption.isLocalData) {
                holder?.layerName()?.text = "[本地] ${offlineOption.name}"
            } else {
                holder?.layerName()?.text = "[云上] ${offlineOption.name}"
            }
            // A zoom of -1 is shown as "--". For example, min -1 and max 16 display as "(--级,
            // 16级)".
            holder?.layerZoom()?.text = "(${if (offlineOption.minZoom == -1) "--" else offlineOption.minZoom}级, " +
                    "${if (offlineOption.maxZoom == -1) "--" else offlineOption.maxZoom}级)"

            // A row is ready once it is downloaded and is either cloud data or local data whose
            // transfer is complete. Ready rows show the locate and delete buttons. Other rows show
            // the loading text, worded for local or cloud data, and the cancel button. INVISIBLE
            // keeps each hidden control's space in the row.
            if (offlineOption.isDownloaded && (!offlineOption.isLocalData || offlineOption.isTransferComp)) {
                holder?.layerCodeMore()?.visibility = View.VISIBLE
                holder?.layerDelete()?.visibility = View.VISIBLE
                holder?.layerLoadingContainer()?.visibility = View.INVISIBLE
                holder?.layerCancelAction()?.visibility = View.INVISIBLE
            } else {
                holder?.layerCodeMore()?.visibility = View.INVISIBLE
                holder?.layerDelete()?.visibility = View.INVISIBLE
                holder?.layerLoadingContainer()?.visibility = View.VISIBLE
                if (offlineOption.isLocalData) {
                    holder?.layerLoadingText()?.text = "转化中..."
                } else {
                    holder?.layerLoadingText()?.text = "下载中..."
                }
                holder?.layerCancelAction()?.visibility = View.VISIBLE
            }
        } else
            holder?.layerName()?.text = itemOption?.name

        // isPageClick marks a toggle made on the page. This branch pushes isVisible to the map,
        // saves it and clears the flag, so later rebinds of the same item fall to the else branch.
        // The label lets the early returns leave only this block.
        if (itemOption?.isPageClick == true) run pageClick@{
            if (itemOption.isVisible) {
                // An offline layer that is still downloading, or local data not yet transferred,
                // cannot be shown. isVisible is reset and the rest of this block is skipped, so
                // nothing is saved and isPageClick stays set.
                if (option?.index == 2 && !(itemOption as LayerOfflineOption).isDownloaded) {
                    Toast.makeText(context, "卫片还在下载中", Toast.LENGTH_LONG).show()
                    (itemOption as LayerOfflineOption).isVisible = false
                    return@pageClick
                } else if (option?.index == 2 && (itemOption as LayerOfflineOption).isLocalData && !itemOption.isTransferComp) {
                    Toast.makeText(context, "本地离线卫片正在转化中", Toast.LENGTH_LONG).show()
                    (itemOption as LayerOfflineOption).isVisible = false
                    return@pageClick
                }

                // Adds the layer to the style if it is not there yet; otherwise it just makes the
                // layer visible.
                showOrAddLayer(itemOption)
            } else {
                hiddenLayer(itemOption)
            }
            // Saved after the map change, so later rebinds restore the same state from
            // selectedLayerOptions.
            savaSelectLayer(itemOption)
            itemOption.isPageClick = false
        } else {
            // Without a pending click, the saved id list decides the state. isVisible is
            // overwritten to match, so the eye icon below agrees with the map.
            if (LayerMapPage.selectedLayerOptions.contains(itemOption?.layerId)) {
                showOrAddLayer(itemOption)
                itemOption?.isVisible = true
            } else {
                hiddenLayer(itemOption)
                itemOption?.isVisible = false
            }
        }

        // Section 0 hides this button. For section 2, notifyItemChanged runs as soon as the dialog
        // opens, before the user confirms or cancels.
        holder?.layerDelete()?.onClick {
            if (option?.index == 1)
                // No itemOption is passed, so confirming only edits the custom layer list and
                // deletes no file.
                deleteAlertDialog("提示", "确定删除自定义卫片？", 1, itemIndex, position)
            if (option?.index == 2) {
                deleteAlertDialog("警告", "删除缓存在设备本地的离线卫片，再次使用需要重新下载，确定删除吗？",2, itemIndex, position, itemOption)
                notifyItemChanged(position)
            }
        }

        // The cast relies on this button being made visible only in section 2 rows.
        holder?.layerCodeMore()?.onClick {
            flyToOfflineMapCenter(itemOption as LayerOfflineOption)
        }

        holder?.layerCancelButton()?.onClick {
            deleteAlertDialog("警告", "取消缓存在设备本地的离线卫片，再次使用需要重新下载，确定删除吗？",2, itemIndex, position, itemOption)
            notifyItemChanged(position)
        }

        // When hidden, the locate button is disabled and the row is drawn at half opacity.
        holder?.layerCheck()?.setImageResource(if (itemOption?.isVisible == true) R.drawable.eye_open_all else R.drawable.eye_close_all)
        holder?.layerCodeMore()?.isEnabled = itemOption?.isVisible == true
        holder?.layerCodeContainer()?.alpha = if (itemOption?.isVisible == true) 1f else 0.5f

    }

    /* 添加网络图层  */
    private fun addLayer(layerBaseItemOption: LayerBaseItemOption) {
        // The tile set id is sourceId plus "-tileset", with the option's single URL and zoom
        // range. The raster source uses 256-pixel tiles.
        mapboxMap.getStyle { style ->
            val tileset =
                TileSet.Builder(
                    layerBaseItemOption.sourceId + "-tileset",
                    listOf(layerBaseItemOption.sourceUrl)
                )
                    .maxZoom(layerBaseItemOption.maxZoom).minZoom(layerBaseItemOption.minZoom)
                    .build()

            val newLandSource = style.let {
                it as MapboxStyleManager
                RasterSource.Builder(layerBaseItemOption.sourceId)
                    .tileSet(tileset)
                    .tileSize(256L)
                    .build()
            }

            // The source goes in before the layer that refers to it by sourceId.
            style.addSource(newLandSource)
            val rasterLayer = RasterLayer(layerBaseItemOption.layerId, layerBaseItemOption.sourceId)

            // If "tunnel-street-minor-low" exists, the layer goes below it. Otherwise
            // "tdtRoute-web-map-layer" goes above "satellite" and every other layer goes below
            // "satellite".
            if (style.getLayer("tunnel-street-minor-low") != null) {
                style.addLayerBelow(rasterLayer, "tunnel-street-minor-low")
            } else if (layerBaseItemOption.layerId == "tdtRoute-web-map-layer") {
                style.addLayerAbove(rasterLayer, "satellite")
            } else {
                style.addLayerBelow(rasterLayer, "satellite")
            }
        }
        layerBaseItemOption.isVisible = true
    }

    /* 显示或隐藏图层 */
    private fun showAndHideLayer(layerBaseItemOption: LayerBaseItemOption?, isVisible: Boolean) {
        var layer: Layer? = null
        // "mapbox-web-map-layer" has no style layer under its own id; toggling it acts on the
        // "satellite" layer. A null option, null layerId or missing layer leaves the map
        // unchanged.
        if (layerBaseItemOption?.layerId == "mapbox-web-map-layer") {
            layer = mapboxMap.styleDeprecated?.getLayer("satellite")
        } else
            layerBaseItemOption?.let { id ->
                id.layerId?.let {
                    layer = mapboxMap.styleDeprecated?.getLayer(it)
                }
            }

        if (layer != null) {
            isLayerVisible(layer!!, isVisible)
        }
    }

    /* 显示或添加 */
    private fun showOrAddLayer(itemOption: LayerBaseItemOption?) {
        // itemOption must be non-null here. If the layer already exists it is only made visible.
        // Otherwise the builder is chosen in this order: ids containing "offline" use the MBTiles
        // path, then options needing reprojection use the reprojection path, and everything else
        // uses the plain tile URL path.
        if (mapboxMap.styleDeprecated?.styleLayerExists(itemOption!!.layerId) == true) {
            showAndHideLayer(itemOption, true)
        } else {
            if (itemOption?.layerId?.contains("offline") == true) {
                addOfflineLayer(itemOption as LayerOfflineOption)
            } else if (itemOption?.needReproject() == true) {
                addReprojectLayer(itemOption)
            } else
                addLayer(itemOption!!)
        }
    }

    /* 隐藏图层 */
    private fun hiddenLayer(itemOption: LayerBaseItemOption?) {
        // Only layers already in the style are touched; hiding a layer that was never added does
        // nothing.
        if (mapboxMap.styleDeprecated?.styleLayerExists(itemOption!!.layerId) == true) {
            showAndHideLayer(itemOption, false)
        }
    }

    /* 保存选择项目 */
    private fun savaSelectLayer(itemOption: LayerBaseItemOption?) {
        // Works on a copy and assigns a new list back. A visible option is added once, with no
        // duplicates, and anything else is removed. For example, ["a"] with "b" visible becomes
        // ["a", "b"], then back to ["a"] once "b" is hidden.
        val layerIds: MutableList<String> = ArrayList(LayerMapPage.selectedLayerOptions)
        if (itemOption != null && itemOption.isVisible) {
            if (!layerIds.contains(itemOption.layerId))
                layerIds.add(itemOption.layerId)
        } else
            if (layerIds.contains(itemOption?.layerId))
                layerIds.remove(itemOption?.layerId)
        LayerMapPage.selectedLayerOptions = layerIds
    }

    /* 删除警告窗口 */
    internal fun deleteAlertDialog(title: String, content: String, headerIndex: Int, itemIndex: Int, position: Int, itemOption: LayerBaseItemOption? = null) {
        // Cancel only dismisses the dialog. Confirm either edits the custom list for headerIndex 1
        // or hands the delete to the click block, and deletes the option's database file when an
        // option is given.
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle(title)
            .setMessage(content)
            .addAction("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .addAction("确认") { dialog, _ ->
                if (headerIndex == 1) {
                    val newMCustomLayerList = LayerMapPage.mCustomLayerData
                    // The list entry sits one past the section's item index, so itemIndex 0
                    // removes element 1.
                    newMCustomLayerList.removeAt(itemIndex + 1)
                    LayerMapPage.mCustomLayerData = newMCustomLayerList
                    // setData rebuilds every section from LayerMapPage, so the adapter reflects
                    // the shortened list.
                    setData(LayerMapPage.initStickAdapterData())
                    notifyItemRemoved(position)
                } else {
                    btnClickBlock.offlineMapItemDeleteBlock(itemIndex, position)
                    if (itemOption != null)
                        // The cast requires a LayerOfflineOption. File.delete reports failure only
                        // through its ignored return value.
                        File((itemOption as LayerOfflineOption).dbPath).delete()
                }
                dialog.dismiss()
            }
            .create(R.style.QMUI_Dialog).show()

    }

    /* 添加离线地图图层 */
    private fun addOfflineLayer(offlineOption: LayerOfflineOption) {
        try {
            // Dashes are removed to form the source id; for example, "offline-a-1" becomes
            // "offlinea1".
            val id = offlineOption.layerId.replace("-", "")
            val newSource = MBTilesSource(context, offlineOption, id)
            // The source is activated before its url is put into the tile set, whose id is the
            // option's mbVersion.
            newSource.activate()

            val offlineTileSet = TileSet.Builder(offlineOption.mbVersion, listOf(newSource.url))
                .minZoom(offlineOption.minZoom)
                .maxZoom(offlineOption.maxZoom)
                .build()

            // Vector files get a vector source drawn by a line layer. Raster files get a 256-pixel
            // raster source and a raster layer.
            val offlineMbSource = if (newSource.isVector)
                vectorSource(offlineOption.sourceId) { tileSet(offlineTileSet) }
            else
                rasterSource(offlineOption.sourceId) {
                    tileSet(offlineTileSet)
                    tileSize(256L)
                }

            val routingLayer = if (newSource.isVector)
                lineLayer(offlineOption.layerId, offlineOption.sourceId) {}
            else
                rasterLayer(offlineOption.layerId, offlineOption.sourceId) {}

            mapboxMap.getStyle { style ->
                if (style is MapboxStyleManager) {
                    style.addSource(offlineMbSource)
                    when {
                        style.getLayer("tdtRoute-web-map-layer") != null -> {
                            style.addLayerBelow(routingLayer, "tdtRoute-web-map-layer")
                        }
                        style.getLayer("satellite") != null -> {
                            style.addLayerAbove(routingLayer, "satellite")
                        }
                        else -> {
                            style.addLayer(routingLayer)
                        }
                    }
                }
            }
            offlineOption.isVisible = true

            /* 获取图层列表 */
            Log.d("layerList", mapboxMap.styleDeprecated?.styleLayers.toString())

        } catch (e: MBTilesSourceException.CouldNotReadFileException) {
            // Only this read failure is caught. When it occurs, nothing is added and isVisible
            // keeps its previous value.
            Log.e("-----", "Database Read Error", e)
        }
    }

    /* 定位到离线图层中心 */
    private fun flyToOfflineMapCenter(offlineOption: LayerOfflineOption) {
        // Nothing happens unless the layer is in the style. Bounds and center are parsed once and
        // cached in the option. A leading non-digit trims the first and last characters, so
        // "[100,20,110,30]" yields bounds 100, 20, 110, 30 and center (105, 25).
        if (mapboxMap.styleDeprecated?.getLayer(offlineOption.layerId) != null) {
            if (offlineOption.bounds.isEmpty()) {
                var boundsText = offlineOption.boundsString.trim()
                if (!boundsText.first().isDigit())
                    boundsText = boundsText.substring(1, boundsText.length - 1)
                boundsText.split(",").forEach {
                    offlineOption.bounds.add(it.toDouble())
                }
                offlineOption.center.add((offlineOption.bounds[0] + offlineOption.bounds[2]) / 2)
                offlineOption.center.add((offlineOption.bounds[1] + offlineOption.bounds[3]) / 2)
            }

            // For example, minZoom 5 and maxZoom 17 give 5 + floor(12 / 3) = 9.
            val cameraZoom = offlineOption.minZoom +
                    kotlin.math.floor((abs(offlineOption.maxZoom - offlineOption.minZoom) / 3).toDouble())

            // The padding is 50 top, 20 left, 50 bottom and 20 right, and the flight lasts 2000
            // ms.
            mapboxMap.flyTo(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(offlineOption.center[0], offlineOption.center[1]))
                    .zoom(cameraZoom)
                    .padding(EdgeInsets(50.0, 20.0, 50.0, 20.0))
                    .build(),
                MapAnimationOptions.Builder().duration(2000L).build()
            )
        }
    }


    /**
     * One holder class serves both header and item rows. Each accessor calls findViewById on every
     * call with nothing cached, so it only finds views present in this holder's inflated layout.
     */
    class ViewHolder(val view: View) : QMUIStickySectionAdapter.ViewHolder(view) {
        /* 父布局 */
        fun startIcon(): ImageView = view.findViewById(R.id.start_icon) //分组标题前的展开图标
        fun endIcon(): ImageView = view.findViewById(R.id.end_icon) //分组标题的【添加】图标
        fun tip(): TextView = view.findViewById(R.id.type_tree_tip) //分组标题的提示TextView
        fun name(): TextView = view.findViewById(R.id.type_tree_name) //分组标题
        fun visible(): ImageView = view.findViewById(R.id.route_check) //分组标题显示/隐藏开关

        /* 子布局  */
        fun layerCheck(): ImageView = view.findViewById(R.id.terrain_check) //图层显示/隐藏图标
        fun layerName(): TextView = view.findViewById(R.id.layer_name) //地图layer name
        fun layerZoom(): TextView = view.findViewById(R.id.layer_zoom_range) //缩放范围
        fun layerCopy(): ImageView = view.findViewById(R.id.copy_icon) //页面【复制】按钮
        fun layerShare(): ImageView = view.findViewById(R.id.share_icon) //页面【分享】按钮
        fun layerEdit(): ImageView = view.findViewById(R.id.edit_icon) //页面【编辑】按钮
        fun layerDelete(): ImageView = view.findViewById(R.id.delete_icon) //页面【删除】按钮
        fun layerCodeMore(): ImageView = view.findViewById(R.id.terrain_more) //定位到图层中心按钮
        fun layerCodeContainer(): View = view.findViewById(R.id.layer_container) // 图层信息容器
        fun layerLoadingContainer(): View = view.findViewById(R.id.loading_view) // 下载or转化容器
        fun layerLoadingText(): TextView = view.findViewById(R.id.loading_text) // 下载or转化文字
        fun layerCancelAction(): View = view.findViewById(R.id.cancel_action) // 取消操作容器
        fun layerCancelButton(): View = view.findViewById(R.id.btn_cancel) // 取消按钮

    }

    /**
     * Headers use item_route_list, with the main background colour and the title in main_color.
     */
    override fun onCreateSectionHeaderViewHolder(
        viewGroup: ViewGroup
    ): ViewHolder {
        val headerView: View =
            LayoutInflater.from(context).inflate(R.layout.item_route_list, viewGroup, false)
        headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_background_color))
        val holder = ViewHolder(headerView)
        holder.name().setTextColor(ContextCompat.getColor(context, R.color.main_color))
        return holder
    }

    /**
     * Items use item_offline_download on a white background. onBindSectionItem looks up its
     * controls in this layout.
     */
    override fun onCreateSectionItemViewHolder(
        viewGroup: ViewGroup
    ): ViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.item_offline_download, viewGroup, false)
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        return ViewHolder(itemView)
    }

    /**
     * The loading and custom holders wrap an empty View with none of the accessor ids.
     */
    override fun onCreateSectionLoadingViewHolder(
        viewGroup: ViewGroup
    ): ViewHolder {
        val loadingView = View(context)
        return ViewHolder(loadingView)
    }

    override fun onCreateCustomItemViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ViewHolder {
        val itemView: View = View(context)
        return ViewHolder(itemView)
    }

    /* 添加重投影图层 */
    private fun addReprojectLayer(option: LayerBaseItemOption) {
        try {
            val id = option.layerId.replace("-", "")
            // The reprojection source is given a database path in the app's files directory, named
            // by the dash-less id; for example, "a-b" uses filesDir/ab.db.
            val newSource = TilesReprojectSource(option, context.filesDir.absolutePath + "/$id.db")
            newSource.activate()

            // Unlike the offline path, the tile set id is sourceId plus "-tileset" and the raster
            // tile size comes from option.tileSize. Layer placement follows the same order as for
            // offline layers.
            val offlineTileSet = TileSet.Builder(option.sourceId + "-tileset", listOf(newSource.url))
                .minZoom(option.minZoom)
                .maxZoom(option.maxZoom)
                .build()

            val offlineMbSource = if (newSource.isVector)
                vectorSource(option.sourceId) { tileSet(offlineTileSet) }
            else
                rasterSource(option.sourceId) {
                    tileSet(offlineTileSet)
                    tileSize(option.tileSize)
                }

            val routingLayer = if (newSource.isVector)
                lineLayer(option.layerId, option.sourceId) {}
            else
                rasterLayer(option.layerId, option.sourceId) {}

            mapboxMap.getStyle { style ->
                if (style is MapboxStyleManager) {
                    style.addSource(offlineMbSource)
                    when {
                        style.getLayer("tdtRoute-web-map-layer") != null -> {
                            style.addLayerBelow(routingLayer, "tdtRoute-web-map-layer")
                        }
                        style.getLayer("satellite") != null -> {
                            style.addLayerAbove(routingLayer, "satellite")
                        }
                        else -> {
                            style.addLayer(routingLayer)
                        }
                    }
                }
            }
            option.isVisible = true

            /* 获取图层列表 */
            Log.d("layerList", mapboxMap.styleDeprecated?.styleLayers.toString())

        } catch (e: MBTilesSourceException.CouldNotReadFileException) {
            // Only this read failure type is caught. Any other exception from the reprojection
            // source propagates to the caller.
            Log.e("-----", "Database Read Error", e)
        }
    }

    /**
     * Must be called before any offline delete or cancel is confirmed.
     */
    fun setClickBlock(block: LayerClickBlock) {
        this.btnClickBlock = block
    }

    /**
     * Passing null makes the section 1 add icon do nothing.
     */
    fun setCustomClickBlock(block: (() -> Unit)?) {
        this.customAddAction = block
    }

}
