/*
 * Base for map feature modules. onMapReady stores the map, view, style and project, then runs
 * initLayer before initSource, so both hooks can rely on the lateinit fields. A tap becomes a
 * rendered-feature query over a 100-pixel square, limited to the subclass's queryLayerIds; any
 * hits go to onMapClicked and may move the camera through fly. fly and flyDirect save the current
 * camera in cameraCache, and flyIdentity flies back to it. Subclasses supply the query layers, the
 * highlight layer and source reloading.
 */
package com.th.bimdatas.map.module

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.THApplication
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.mapbox.isLayerVisible
import com.th.bimdatas.map.mapbox.isNaN
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseMapModule(val context: Context, val lifecycleOwner: LifecycleOwner) : IMapModule {

    /**
     * These lateinit fields are set only in onMapReady; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: Style
        private set
    lateinit var mapboxView: MapView
        private set
    lateinit var mapboxMap: MapboxMap
        private set
    lateinit var prj: PrjListItem
        protected set
    protected var highlightLayer: LineLayer? = null
    private var highlightSource: GeoJsonSource? = null
    /**
     * Camera saved by the animated path of fly and by flyDirect; it stays null until one of them
     * runs.
     */
    private var cameraCache: CameraState? = null

    /**
     * Read and written through the Preference delegate under the given key, with null passed as
     * its second argument.
     */
    protected var userInfo: UserInfo? by Preference("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)

    /* 可以点击 true 激活点击事件 false 关闭点击事件 */
    var isClickable = true

    /**
     * The fields are assigned first because initLayer, initSource and subclass overrides read
     * them.
     */
    override fun onMapReady(mapboxMap: MapboxMap, mapView: MapView, style: Style, prj: PrjListItem) {
        this.mapboxMap = mapboxMap
        this.prj = prj
        mapboxView = mapView
        this.style = style

        initLayer(style)
        initSource(style)
    }

    override fun initSource(style: Style) {

    }

    /**
     * return 是否继续向下传递
     */
    override fun onMapClick(point: Point, function: ((result: Boolean) -> Unit)?): Boolean {
        // When clicks are disabled, no query runs and the callback is never invoked, yet the
        // method still returns true.
        if (isClickable) {
            val pixelForCoordinate = mapboxMap.pixelForCoordinate(point)
            // Half the side of the query box: a tap at pixel (200, 300) queries the box from (150,
            // 250) to (250, 350).
            val offset = 50.0
            // The query is asynchronous, so the result arrives in the lambda after this method has
            // already returned. The literal(true) filter keeps every feature in the listed layers.
            mapboxMap.queryRenderedFeatures(
                RenderedQueryGeometry(
                    ScreenBox(
                        ScreenCoordinate(pixelForCoordinate.x - offset, pixelForCoordinate.y - offset),
                        ScreenCoordinate(pixelForCoordinate.x + offset, pixelForCoordinate.y + offset), // 矩形
                    )
                ),
                RenderedQueryOptions(queryLayerIds(), literal(true))
            ) { expected ->
                val isClickedOnFeature = expected.value?.takeIf { f -> f.isNotEmpty() }?.map { it.queriedFeature.feature }
                // This is null both when the query fails and when it finds nothing.
                if (!isClickedOnFeature.isNullOrEmpty()) {
                    function?.invoke(true)
                    // onMapClicked returns true by default, so the camera flies to the tap point
                    // unless a subclass returns false.
                    if (onMapClicked(isClickedOnFeature)) {
                        fly(point)
                    }

                } else {// 如果没有点击要素 退出当前选择
                    function?.invoke(false)
                }
            }
        }
        return true
    }

    open fun onMapClicked(features: List<Feature>): Boolean = true

    abstract fun queryLayerIds(): List<String>

    /**
     * The highlight layer starts hidden; it stays null if the subclass provides none.
     */
    override fun initLayer(style: Style) {
        highlightLayer = getHighlightLayerBy()?.apply {
            isLayerVisible(false)
        }
    }

    /**
     * 隐藏或不隐藏图层
     */
    fun visibleLayer(layerId:String, visible:Boolean){
        // Does nothing when the style is not loaded or no layer has that id.
        mapboxMap.style?.getLayer(layerId)?.isLayerVisible(visible)
    }

    /**
     * Formats epoch milliseconds in the default locale's date-time style; on any exception it
     * returns the exception text instead.
     */
    private fun getDateTime(time: Long): String {
        return try {
            val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
            dateFormat.format(Date(time))
        } catch (e: Exception) {
            e.toString()
        }
    }

    abstract fun reloadSource()

    abstract fun getHighlightLayerBy(): LineLayer?

    fun fly(
        geometry: Geometry?, animation: Boolean = true, duration: Long = 800L, maxScreenPer: Float = 0.9f,
        zoom: Double? = null,
    ) {
        geometry ?: return
        // TurfMeasurement.center takes the centre of the geometry's bounding box.
        val center = TurfMeasurement.center(Feature.fromGeometry(geometry))

        if (!animation) {
            // Without animation, the camera jumps straight to the centre at zoom 18 by default,
            // and maxScreenPer is ignored.
            mapboxMap.setCamera(CameraOptions.Builder().center(center.geometry()!! as Point).zoom(zoom ?: 18.0).build())
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val mapboxMap = mapboxMap
            val point = center.geometry()!! as Point
            val pixelForCoordinate = mapboxMap.pixelForCoordinate(point)
            val camera = mapboxMap.cameraState.also {
                cameraCache = it
            }
            val y = pixelForCoordinate.y

            // This uses the full screen height, not the map view's height.
            val screenHeight = QMUIDisplayHelper.getScreenHeight(THApplication.context)

            val maxY = (screenHeight * maxScreenPer).toInt()
            // Shifts the camera so the target lands at screenHeight minus maxY from the top, at
            // the current zoom. Example: height 2000, maxScreenPer 0.9 gives maxY 1800; a target
            // at y 1500 gives an offset of 1300, so the target ends up at y 200.
            val finalOffset = maxY - screenHeight + y
            val previousCam = camera.center
            val previousCamPos = mapboxMap.pixelForCoordinate(previousCam)
            val newCamPos = ScreenCoordinate(previousCamPos.x, previousCamPos.y + finalOffset)
            val cameraCoordinate = mapboxMap.coordinateForPixel(newCamPos)

            mapboxMap.flyTo(
                CameraOptions.Builder().center(cameraCoordinate).zoom(zoom ?: camera.zoom).padding(camera.padding).build(),
                MapAnimationOptions.Builder().duration(duration).build()
            )
        }
    }

    fun flyDirect(
        geometry: Geometry?, zoom: Double? = null, padding: EdgeInsets? = null,
        duration: Long? = null,
    ) {
        geometry ?: return
        // Geometry with NaN coordinates is skipped instead of being sent to the camera.
        if (geometry.isNaN()) return
        val center = TurfMeasurement.center(Feature.fromGeometry(geometry)).geometry() ?: return
        cameraCache = mapboxMap.cameraState
        mapboxMap.flyTo(
            CameraOptions.Builder().center(center as Point).zoom(zoom ?: 18.0).padding(padding ?: mapboxMap.cameraState.padding).build(),
            MapAnimationOptions.Builder().duration(duration ?: 800L).build()
        )
    }

    /**
     * If cameraCache is null, every camera field is null and the flight leaves the camera where it
     * is.
     */
    fun flyIdentity(duration: Long = 800L) {
        mapboxMap.flyTo(
            CameraOptions.Builder().center(cameraCache?.center).zoom(cameraCache?.zoom).padding(cameraCache?.padding).build(),
            MapAnimationOptions.Builder().duration(duration).build()
        )
    }

    /**
     * These ids are instance properties, not companion constants, so they are read through a
     * module instance.
     */
    val KEY_FEATURE_ID = "KEY_FEATURE_ID"
    protected val HIGHLIGHT_LAYER_ID = "HIGHLIGHT_LAYER_ID"
    protected val HIGHLIGHT_SOURCE_ID = "HIGHLIGHT_SOURCE_ID"
}
