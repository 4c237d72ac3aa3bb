/*
 * Draws a project's area-data records on a Mapbox map and keeps them in step with local storage
 * and the server. initSource registers an AreaDataSource-backed GeoJSON source and renders a
 * number nameplate bitmap for each record. initLayer adds point, line, fill and icon layers that
 * all read that source, then colours them by type with a match expression built from the type
 * tree. Taps are resolved on background coroutines that report through callbacks. Edits write to
 * FormDataDao and AreaDataDBHelperManager, then call reloadVisibleBounds so the source refetches;
 * reload requires initSource to have run because formDataSource is lateinit.
 */
package com.th.bimdatas.map.module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.eq
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.localData.db.delete
import com.th.bimdatas.app.localData.db.insert
import com.th.bimdatas.databinding.LayoutMapAnnotationBinding
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.RelCategory
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.map.mapbox.MBUtils
import com.th.bimdatas.map.mapbox.plugins.bubble.BubbleLayout
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.utils.PackageUtils
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreaDataModule(context: Context, lifecycleOwner: LifecycleOwner) : BaseMapModule(context, lifecycleOwner) {
    val POINT_LAYER_ID = "AREA_POINT_LAYER_ID"
    val LINE_LAYER_ID = "AREA_LINE_LAYER_ID"
    val POlYGON_LAYER_ID = "AREA_POlYGON_LAYER_ID"
    val AREA_ICON_ID = "AREA_ICON_ID"
    val AREA_ICON_ID_1 = "AREA_ICON_ID_1"

    /**
     * Background scope for click lookups and colour rebuilds; unlike lifecycleScope it is not
     * bound to lifecycleOwner.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    internal var pointLayer: CircleLayer? = null
    internal var lineLayer: LineLayer? = null
    internal var polygonLayer: FillLayer? = null
    /**
     * This module supplies no highlight layer.
     */
    override fun getHighlightLayerBy(): LineLayer? {
        return null
    }

    private lateinit var formDataSource: AreaDataSource
    private var areaDataSource: GeoJsonSource? = null
    private var lineSource: GeoJsonSource? = null
    private var polygonSource: GeoJsonSource? = null
    /**
     * Called on the main thread when a tapped feature's AREA_DATA_ID matches a record in
     * relatedAreaList; while it is set and relationInvId is null, onMapClicked returns false
     * instead of deferring to the base class.
     */
    var areaDataClickBlock1: ((AreaDataModule, FormData) -> Unit)? = null
    var areaDataClickBlock: ((AreaDataModule, FormData) -> Unit)? = null
    /**
     * Used for tap lookups in onMapClicked and for choosing the enlarged icons in enLargeIconSize.
     */
    var relatedAreaList = arrayListOf<FormData>()
    /**
     * A non-null value makes onMapClicked return false for every tap.
     */
    var relationInvId: String? = null

    var clickForm: String? = null
        set(value) {
            // Returning on an unchanged value also means field and value are never both null
            // below, so udid cannot be null at the !! call.
            if (field == value) return
            // Only the part before the first "/" is matched. Setting "abc/1" from null enlarges
            // the icon whose AREA_DATA_ID is "abc" to 1.8. Setting it back to null falls back to
            // the old "abc/1", giving size 1.0, so the same icon shrinks back.
            val formId = value ?: field
            val udid = formId?.split("/")?.first()
            field = value
            val iconSize = if (value == null) 1.0 else 1.8
            style.getLayerAs<SymbolLayer>(AREA_ICON_ID)?.iconSize(
                Expression.match(get("AREA_DATA_ID"), literal(udid!!), literal(iconSize), literal(1.0))
            )
        }

    /**
     * Tap queries cover the point, line and fill layers; the two icon layers and the nameplate
     * layer are not listed.
     */
    override fun queryLayerIds(): List<String> {
        return listOf(POINT_LAYER_ID, LINE_LAYER_ID, POlYGON_LAYER_ID, AREA_SOURCE_ID)
    }

    override fun initLayer(style: Style) {
        super.initLayer(style)

        val pointLayer = circleLayer(POINT_LAYER_ID, AREA_SOURCE_ID) {
            circleRadius(5.0)
        }.apply {
            // The `$type` filter keeps only features of the given geometry type, so the three
            // layers can share one source without drawing each other's shapes.
            filter(
                eq {
                    literal("\$type")
                    literal("Point")
                }
            )
        }.also {
            this.pointLayer = it
        }

        val lineLayer =
            MBUtils.lineLayer(LINE_LAYER_ID, AREA_SOURCE_ID, Color.argb(255, 0x37, 0x94, 0xb3), lineOpacity = 1.0).apply {
                filter(
                    eq {
                        literal("\$type")
                        literal("LineString")
                    }
                )
            }.also {
                this.lineLayer = it
            }

        val polygonLayer =
            MBUtils.fillLayer(POlYGON_LAYER_ID, AREA_SOURCE_ID, Color.RED, 0.4, Color.RED).apply {
                filter(
                    eq {
                        literal("\$type")
                        literal("Polygon")
                    }
                )
            }.also {
                this.polygonLayer = it
            }

        // The two icon layers split features on AREA_DATA_TYPE_ICON_ID "0" and "1"; the icon image
        // is named by the feature's AREA_DATA_TYPE_ID value, the same key the colour match uses.
        val pointLayerIcon = symbolLayer(AREA_ICON_ID, AREA_SOURCE_ID) {
            iconImage(get(AREA_DATA_TYPE_ID))
            iconAllowOverlap(true)
        }.apply {
            filter(
                eq {
                    literal("AREA_DATA_TYPE_ICON_ID")
                    literal("0")
                }
            )
        }

        val pointLayerIcon1 = symbolLayer(AREA_ICON_ID_1, AREA_SOURCE_ID) {
            iconImage(get(AREA_DATA_TYPE_ID))
            iconAllowOverlap(true)
        }.apply {
            filter(
                eq {
                    literal("AREA_DATA_TYPE_ICON_ID")
                    literal("1")
                }
            )
        }

        // Removing the nameplate layer first means a repeated initLayer does not try to add a
        // second layer with the same id.
        style.removeStyleLayer("AREADATA_NUM_NAMEPLATE_ID")
        val nameplateLayer =
            symbolLayer("AREADATA_NUM_NAMEPLATE_ID", AREA_SOURCE_ID) {
                // Icon images for this layer are registered in initSource under each record's
                // udid, so nameplates appear only for records with a non-empty number.
                iconImage(get("AREA_DATA_ID"))
                iconAllowOverlap(true)
            }.apply {
                // Nameplates are shown only at zoom 14 and above.
                minZoom(14.0)
            }

        val sm = style as MapboxStyleManager
        sm.addLayer(nameplateLayer)
        // Each layer is inserted directly under NAMEPLATE_ID, so later calls land above earlier
        // ones. From bottom to top the order is polygon, line, point, icon 0, icon 1, then
        // NAMEPLATE_ID. The area nameplate layer, added with addLayer, sits on top.
        sm.addLayerBelow(polygonLayer, "NAMEPLATE_ID")
        sm.addLayerBelow(lineLayer, "NAMEPLATE_ID")
        sm.addLayerBelow(pointLayer, "NAMEPLATE_ID")
        sm.addLayerBelow(pointLayerIcon, "NAMEPLATE_ID")
        sm.addLayerBelow(pointLayerIcon1, "NAMEPLATE_ID")

        // The colour expression is built on IO because it reads the database, then applied on
        // Main. If no type has a colour, the layers keep their initial colours.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                val colorProperty = getTypeColorProperty(style) ?: return@withContext
                withContext(Dispatchers.Main) {
                    setupLayerColor(colorProperty)
                }
            }
        }
    }

    override fun initSource(style: Style) {
        super.initSource(style)
        // The source must be in the style before the layers that name AREA_SOURCE_ID can draw from
        // it.
        formDataSource =
            AreaDataSource(AREA_SOURCE_ID, prj = prj, mapboxMap = mapboxMap).also {
                style.addSource(it.source)
            }

        // For each record with a number, a BubbleLayout is inflated, given the number and colour,
        // rendered to a bitmap, and added to the style under the record's udid. A record whose
        // bitmap fails to render simply gets no nameplate.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val datas = withContext(Dispatchers.IO) {
                FormDataDao.dao()?.getItems(prj.id)
            } ?: return@launch

            if (datas.isNotEmpty()) {
                for (data in datas) {
                    val number = data.number
                    if (number.isNullOrEmpty()) continue
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_map_nameplate, null)
                    val bubble = view as BubbleLayout
                    bubble.findViewById<TextView>(R.id.nameplate_title).text = data.number
                    bubble.setBubbleColor(ContextCompat.getColor(context, R.color.nameplate_num_color))
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = SymbolGenerator.generate(bubble)
                    } catch (e: Exception) {}
                    bitmap?.let {
                        style.addImage(data.udid, it)
                    }
                }
            }

        }
    }

    override fun reloadSource() {
        // Rebuilding through initSource creates a new AreaDataSource and re-renders all nameplate
        // images as well.
        style.removeStyleSource(AREA_SOURCE_ID)
        initSource(style)
    }

    override fun onMapClicked(features: List<Feature>): Boolean {
        // The tapped record is looked up and handled in the background (handleMapClick); the
        // lookup in relatedAreaList also reports through areaDataClickBlock1. The return value
        // below is decided at once, without waiting for either.
        coroutineScope.launch {
            handleMapClick(features)
        }
        coroutineScope.launch {
            // Only the first feature carrying AREA_DATA_ID is considered; taps on features without
            // it do nothing here.
            val udid = features.firstNotNullOfOrNull { it.getStringProperty("AREA_DATA_ID") } ?: return@launch
            val formData = relatedAreaList.firstOrNull { it.udid == udid } ?: return@launch
            withContext(Dispatchers.Main) {
                areaDataClickBlock1?.invoke(this@AreaDataModule, formData)
            }
        }

        // With no relation in progress, a set areaDataClickBlock1 claims the tap by returning
        // false; otherwise the base class decides.
        if (relationInvId == null) {
            if (areaDataClickBlock1 != null) return false
            return super.onMapClicked(features)
        }

        // 关联功能，直接返回数据
        return false
    }

    fun addGeometryToMap(geometry: Geometry, formData: FormData, typeTree: TypeTree? = null) {
        // Stores the record in the project's local geometry store; AddGeometryToMapHandler
        // receives both the record and this module.
        AreaDataDBHelperManager.manager(prj.id).insert(prj.id, formData, AddGeometryToMapHandler(formData, this))
    }

    fun reloadGeometryInMap(formData: FormData, typeTree: TypeTree?) {
        // Nothing happens when graphics is null or does not convert to a Mapbox geometry.
        // Otherwise the old stored entry is deleted before the new one is inserted, and the
        // visible bounds are refetched.
        formData.graphics?.let {
            val geometry = it.toMapBox()
            if (geometry != null) {
                AreaDataDBHelperManager.manager(prj.id).delete(prj.id, formData)
                addGeometryToMap(geometry, formData, typeTree)
                reloadVisibleBounds()
            }
        }
    }

    fun insertAreaData(
        typeId: String,
        subTypeId: String?,
        tplId: String?,
        geo: Geometry,
        routeId: String?,
        discoverStatus: Boolean = false
    ) : FormData {
        // The geometry is kept as WKT text in graphics.
        val wkt = geo.toWKT()
        val formData = FormData(typeId = typeId, prjId = prj.id, createBy = null).apply {
            typeId.let {
                this.typeId = it
            }
            subTypeId.let {
                this.subTypeId = it
            }
            graphics = wkt
            this.tplId = tplId
            prjId = prj.id
            // Creator id and name come from the current user and stay null when no user info is
            // available.
            this.createBy = BaseService.userInfo()?.id
            this.createUser = BaseService.userInfo()?.name
            this.createTime1 = System.currentTimeMillis().toString()
            this.routeId = routeId
            DK = discoverStatus
        }

        // The record is saved but not drawn; nothing here adds it to the map.
        FormDataDao.dao()?.insertAndBackup(formData)
        return formData
    }

    fun reloadVisibleBounds() {
        // Guards against calls made before initSource has assigned the lateinit source.
        if (::formDataSource.isInitialized) {
            formDataSource.reloadVisibleBounds()
        }
    }

    fun delete(formData: FormData, deleteGPK: Boolean = true) {
        // Passing false keeps the local geometry entry while still removing the record and its
        // values.
        if (deleteGPK) {
            AreaDataDBHelperManager.manager(prj.id).delete(prj.id, formData)
        }
        FormDataDao.dao()?.delete(formData)
        FormValueDao.dao()?.deleteBy(formData.udid)

        // DK records are deleted on the server through deleteGeoFormData, all others through
        // deleteFormData. Both results are discarded and the map reload does not wait for them.
        if (formData.DK) {
            HomeService.deleteGeoFormData(formData).subscribe({ }, { })
        } else {
            HomeService.deleteFormData(formData).subscribe({ }, { })
        }

        reloadVisibleBounds()
    }

    fun reload(prj: PrjListItem) {
        // Colours are rebuilt asynchronously for the new project, while the source is repointed
        // and refetched at once, so the two steps can finish in either order.
        this.prj = prj
        setupLayerColor()
        formDataSource.resetPrj(prj)
        formDataSource.reloadVisibleBounds()
    }

    fun visible(visible: Boolean) {
        // AREA_ICON_ID_1 and the nameplate layer are not toggled here.
        visibleLayer(POINT_LAYER_ID, visible)
        visibleLayer(LINE_LAYER_ID, visible)
        visibleLayer(POlYGON_LAYER_ID, visible)
        visibleLayer(AREA_ICON_ID, visible)
    }

    private fun setupLayerColor() {
        coroutineScope.launch {
            val colorProperty = getTypeColorProperty(style) ?: return@launch
            withContext(Dispatchers.Main) {
                setupLayerColor(colorProperty)
            }
        }
    }

    /**
     * Runs database queries, so it must be called off the main thread. Returns null when the type
     * DAO or type list is missing, or when no type has a colour.
     */
    internal fun getTypeColorProperty(style: Style): Expression? {
        val typeDao = AppDatabase.db()?.typeTreeDao() ?: return null
        var types = typeDao.getAllItem(prj.tplId) ?: return null
        var count = 0

        // 加入钻孔信息
        FormNodeDao.dao()?.getItems(StructureType.Table.rawValue)?.let { nodes ->
            val typeNodes = nodes.filter { e -> !e.iconFieldId.isNullOrBlank() || e.name == "钻孔" }
            val trees = typeNodes.map { e ->
                TypeTree(
                    id = if (e.name == "钻孔") "exploratory_boring" else e.uid,
                    icon = if (e.name == "钻孔") "exploratory_boring" else e.iconFieldId,
                    name = e.name,
                    parentId = e.nodeGroup
                )
            }
                .onEach {
                    it.DK = true
                }
            if (trees.isNotEmpty()) {
                val ls = types.toMutableList()
                ls.addAll(trees)
                types = ls
            }
        }

        // Maps a feature's AREA_DATA_TYPE_ID to its type colour. For example, type A with
        // "#00FF00" and type B with no colour give one stop, A to green, and count 1; features of
        // type B fall through to red.
        val propty = Expression.match {
            get {
                literal(AREA_DATA_TYPE_ID)
            }
            for (type in types) {
                val id = type.id ?: continue
                if (type.color.isNullOrEmpty()) continue
                stop {
                    literal(id)
                    literal(type.color ?: "#FF0000")
                }
                count++
            }
            // Any AREA_DATA_TYPE_ID value not listed above is drawn in this red.
            literal("#FF0000")
        }

        // With zero stops the expression would paint everything red, so null is returned and the
        // caller leaves colours unchanged.
        if (count > 0) {
            return propty
        }

        return null
    }

    internal fun addViewAnnotation(point: Point, length: Double? = null, area: Double? = null) {
        // Places a popup layout at the point, with allowOverlap so it is shown even when it
        // collides with others.
        val viewAnnotationManager = mapboxView.viewAnnotationManager
        val viewAnnotationOptions = viewAnnotationOptions {
            allowOverlap(true)
            annotatedFeature(AnnotatedFeature(point))
        }

        val view = viewAnnotationManager.addViewAnnotation(R.layout.layout_map_annotation, viewAnnotationOptions)
        val binding = LayoutMapAnnotationBinding.bind(view)

        length?.let {
            // The "0.#" pattern keeps at most one decimal, so 12.345 is shown as 12.3.
            binding.lengthView.text = "周长：${it.decimalFormat("0.#")}m"
            binding.lengthView.visibility = View.VISIBLE
        }

        area?.let {
            binding.areaView.text = "面积：${it.decimalFormat("0.#")}㎡"
            binding.areaView.visibility = View.VISIBLE
        }

        // The close control appears only when there is a measurement to show.
        if (length != null || area != null) {
            binding.closeView.visibility = View.VISIBLE
        }

        // Tapping anywhere on the popup removes just this annotation.
        binding.containerView.onClick {
            mapboxView.viewAnnotationManager.removeViewAnnotation(view)
        }
    }

    fun clearAnnotation() {
        // Removes every view annotation on this map view, not only those added by
        // addViewAnnotation.
        mapboxView.viewAnnotationManager.removeAllViewAnnotations()
    }

    fun updateFeature(formData: FormData) {
        reloadGeometryInMap(formData, null)
    }

    fun checkNewVersion(prjItem: PrjListItem, completion: () -> Unit) {
        // When the installed package code is at or above the fixed threshold, it returns without
        // syncing and without calling completion.
        if (PackageUtils.packageCode(THApplication.context) >= 0x3c) return

        QMUITipUtils.dismiss()
        // The completion runs only on a successful sync, after the bounds reload; the failure
        // callback does nothing.
        DataCenter.syncAreaData(context, prjItem, {
            reloadVisibleBounds()
            completion()
        }, { })
    }

    fun enLargeIconSize() {
        // Builds a fresh size expression that replaces any previous one. clickForm, or an empty
        // string, gets 1.8. When relatedAreaList is not empty, each related record whose category1
        // is Object and has graphics also gets 1.8. Every other icon falls back to 1.0.
        style.getLayerAs<SymbolLayer>(AREA_ICON_ID)?.iconSize(Expression.match {
            get("AREA_DATA_ID")
            if (relatedAreaList.isEmpty()) {
                stop {
                    literal(clickForm ?: "")
                    literal(1.8)
                }
            } else {
                stop {
                    literal(clickForm ?: "")
                    literal(1.8)
                }
                val lis = arrayListOf<FormData>()
                relatedAreaList.forEach {
                    if (it.category1 != RelCategory.Object.value) {
                        return@forEach
                    }

                    if (!it.graphics.isNullOrEmpty()) {
                        lis.add(it)
                    }
                }
                for (related in lis) {
                    literal(related.udid)
                    literal(1.8)
                }
            }

            literal(1.0)
        })
    }

    fun enLargeIconSize(formId: String) {
        // Enlarges only formId. It replaces the whole size expression, so sizes set through
        // clickForm or the other overload are reset to 1.0.
        style.getLayerAs<SymbolLayer>(AREA_ICON_ID)?.iconSize(
            Expression.match(get("AREA_DATA_ID"), literal(formId), literal(1.8), literal(1.0))
        )
    }
}
