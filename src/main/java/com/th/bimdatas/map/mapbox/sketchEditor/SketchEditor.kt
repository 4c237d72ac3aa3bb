/*
 * Runs an interactive sketch session on a Mapbox map. The user places, selects, drags, undoes and
 * redoes vertices for a point, polyline or polygon, or traces a freehand line or polygon with a
 * finger, and the session hands back the finished geometry. onMapReady must run first: it stores
 * the map, creates four GeoJSON sources with their layers and a circle annotation manager, and the
 * other methods use all of these without checks. start then routes input either through map click
 * listeners for the tap modes or through a touch listener feeding a GestureDetector for the
 * freehand modes. Each new position goes through addPoint, which updates the vertex, line and fill
 * lists for the current mode and pushes them into the sources, together with bitmap labels for
 * lengths and areas. completion or drawCompletion turns the lists into a Geometry, gives map
 * clicks back to the caller's listener and clears everything; close does the same without a
 * result.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationLongClickListener
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.map.mapbox.SketchMode
import com.th.bimdatas.map.module.SymbolGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColor
import java.util.Stack
import kotlin.math.abs

/**
 * Holds one sketch session at a time. creationMode picks which lists a new position feeds: Point
 * keeps a single vertex, Polyline and Polygon keep tappable vertices plus line and fill lists
 * derived from them, and the freehand modes only append to the line or fill list. The class is
 * also the map click, map long-click and view touch listener, and start, completion and close
 * switch it into and out of those roles.
 */
class SketchEditor(private var creationMode: SketchMode): OnMapClickListener, OnMapLongClickListener, View.OnTouchListener {
    /**
     * Four sources, one per layer, created in onMapReady. Every reload method writes a whole
     * FeatureCollection into one of them, so any call before onMapReady throws on an uninitialised
     * lateinit.
     */
    private lateinit var circleSource: GeoJsonSource
    private lateinit var lineSource: GeoJsonSource
    private lateinit var fillSource: GeoJsonSource
    private lateinit var measureSource: GeoJsonSource
    /**
     * Public so SketchGestureListener can convert screen pixels to coordinates.
     */
    lateinit var mapboxMap: MapboxMap
    private lateinit var mapboxMapView: MapView
    private lateinit var style: Style
    private lateinit var annotationPlugin: AnnotationPlugin
    private lateinit var circleAnnotationManager: CircleAnnotationManager
    /**
     * Source and layer ids shared between the init code and the queries. searchPoint queries
     * CIRCLE_LAYER_ID and initLayer anchors layers on these ids, so renaming one means changing
     * all its uses together.
     */
    private val CIRCLE_SOURCE_ID = "circle-source-id"
    private val FILL_SOURCE_ID = "fill-source-id"
    private val LINE_SOURCE_ID = "line-source-id"
    private val CIRCLE_LAYER_ID = "circle-layer-id"
    private val FILL_LAYER_ID = "fill-layer-polygon-id"
    private val LINE_LAYER_ID = "line-layer-id"
    private val MEASURE_SOURCE_ID = "measure-text-source-id"
    private val MEASURE_LAYER_ID = "measure-layer-text-id"
    /**
     * Positions of the fill ring without the closing point; reloadPolygonSource appends the first
     * point when it builds the polygon.
     */
    private var fillLayerPointList: ArrayList<Point> = arrayListOf()
    /**
     * Positions drawn as the line. In Polyline and Polygon modes it is rebuilt from
     * circleLayerFeatureList on every add; FreehandPolyline appends to it directly.
     */
    private var lineLayerPointList: ArrayList<Point> = arrayListOf()
    /**
     * Vertex features in vertex order for the tap modes. reloadPointSource stamps each one with an
     * id equal to its index and with a color, and the tap and drag handlers read these back. The
     * indexes therefore hold only until the list changes and the next reload runs.
     */
    var circleLayerFeatureList: ArrayList<Feature> = arrayListOf()
    /**
     * Features for the label layer. Each carries a tid property that names a style image added
     * under the same key.
     */
    private var textLayerFeatureList: ArrayList<Feature> = arrayListOf()
    private var circleLayer: CircleLayer? = null
    /**
     * pointUndoStack is used only by Point mode and holds each single point that was replaced. The
     * redo stacks take the positions removed by undo, one stack per list, so redo refills each
     * list from its own stack.
     */
    private val pointUndoStack = Stack<Point>()
    private val pointRedoStack = Stack<Point>()
    private val lineRedoStack = Stack<Point>()
    private val polygonRedoStack = Stack<Point>()
    /**
     * Index of the tapped vertex. It is drawn in a different color, and new tap-placed vertices
     * are inserted at this index instead of appended. clearEntireMap resets it to null.
     */
    private var selectedPointIndex: Int? = null
    /**
     * Callback given to start. drawCompletion invokes it with the finished geometry and
     * redrawClose invokes it with null.
     */
    private var drawCompletionBlock: ((Geometry?) -> Unit)? = null
    /**
     * Set by reDraw so that close knows to report null to the completion callback.
     */
    var isRedraw = false
    private lateinit var gestureDetector: GestureDetector

    /**
     * The detector uses the application context and has long press turned off, so a press held
     * still never reaches onLongPress; onShowPress still fires.
     */
    init {
        this.gestureDetector = GestureDetector(THApplication.context, SketchGestureListener(this))
        this.gestureDetector.setIsLongpressEnabled(false)
    }
    var mode: SketchedMode = SketchedMode.DRAW

    /** 启动*/
    fun start(geometry: Geometry?, creationMode: SketchMode, oldListener: OnMapClickListener,
        completion: ((Geometry?) -> Unit)?) {
        this.drawCompletionBlock = completion
        this.creationMode = creationMode
        // Freehand modes take raw touches through onTouch. Tap modes detach the touch listener and
        // register this object for map clicks. Removing this before adding it keeps it from being
        // registered twice across restarts, and oldListener is removed so a tap does not also
        // reach the caller's normal handler.
        if (creationMode == SketchMode.FreehandPolyline || creationMode == SketchMode.FreehandPolygon) {
            this.mapboxMapView.setOnTouchListener(this)
        } else {
            this.mapboxMapView.setOnTouchListener(null)
            mapboxMap.removeOnMapClickListener(this)
            mapboxMap.removeOnMapClickListener(oldListener)
            mapboxMap.addOnMapClickListener(this)
            mapboxMap.addOnMapLongClickListener(this)
        }
        // isStart is set before clearing so onMapClick accepts taps from now on. clearEntireMap
        // also empties the stacks the new mode uses, so nothing from a previous session can be
        // undone or redone into this one.
        this.isStart = true
        this.clearEntireMap()
        if (geometry == null) return
        // An existing geometry is replayed through addPoint one vertex at a time, so it is edited
        // exactly as if it had been tapped in. Only the outer ring of a polygon is read, with
        // every position as stored. A geometry of a type the mode does not expect still goes
        // through the current mode's branch of addPoint.
        if (geometry is Point) {
            addPoint(geometry)
        } else if (geometry is LineString) {
            for (point in geometry.coordinates()) {
                addPoint(point)
            }
        } else if (geometry is Polygon) {
            for (point in geometry.coordinates().first()) {
                addPoint(point)
            }
        }
    }
    /** 数据还原*/
    fun reload(creationMode: SketchMode, oldListener: OnMapClickListener) {
        // Starts an empty session in a new mode but keeps the current completion callback.
        start(null, creationMode, oldListener, drawCompletionBlock)
    }
    /** 重启*/
    fun reStart(geometry: Geometry? = null, oldListener: OnMapClickListener) {
        // Keeps the current mode. This overload passes a null callback, so a later drawCompletion
        // reports to no one.
        start(geometry, this.creationMode, oldListener, null)
    }
    fun reStart(geometry: Geometry? = null, oldListener: OnMapClickListener, completion: (Geometry?) -> Unit) {
        start(geometry, this.creationMode, oldListener, completion)
    }
    /** 重绘*/
    fun reDraw(geometry: Geometry?, oldListener: OnMapClickListener, completion: (Geometry?) -> Unit) {
        // The flag is raised before restarting so that a later close calls redrawClose and the
        // caller receives null.
        isRedraw = true
        reStart(geometry, oldListener, completion)
    }
    /** 重绘关闭*/
    fun redrawClose() {
        // Reports that the redraw ended without a result.
        this.drawCompletionBlock?.invoke(null)
        isRedraw = false
    }
    /** 中心点 增加点*/
    fun addition() {
        // Adds a vertex at the camera center, going through the same addPoint path as a tap.
        val point: Point = mapboxMap.cameraState.center
        addPoint(point)
    }
    /** 完成绘制*/
    fun drawCompletion(listener: OnMapClickListener) {
        // The session is torn down inside completion before the callback runs, so the callback
        // sees an editor that has already been reset.
        var geometry = completion(listener)
        this.drawCompletionBlock?.invoke(geometry)
        isRedraw = false
    }
    /** 完成绘制*/
    fun completion(listener: OnMapClickListener): Geometry? {
        var geometry: Geometry? = null
        // Hands map clicks back to the given listener and detaches the touch listener. The
        // geometry must be built before the clear() at the end, because clearEntireMap replaces
        // every list.
        mapboxMap.removeOnMapClickListener(this)
        mapboxMap.addOnMapClickListener(listener)
        this.mapboxMapView.setOnTouchListener(null)
        when (creationMode) {
            SketchMode.Unset -> {}
            SketchMode.Point -> {
                // Point mode keeps at most one vertex, so the first feature is the whole result.
                // The result is null when no point was placed.
                geometry = circleLayerFeatureList.firstOrNull()?.geometry()
            }
            SketchMode.Polyline -> {
                if (lineLayerPointList.isNotEmpty()) {
                    geometry = LineString.fromLngLats(lineLayerPointList)
                }
            }
            SketchMode.Polygon -> {
                if (fillLayerPointList.isNotEmpty()) {
                    // listOfList is the closed ring that reloadPolygonSource builds, and that
                    // method sets it only once the ring has three or more positions.
                    geometry = Polygon.fromLngLats(listOfList!!)
                }
            }
            SketchMode.FreehandPolyline -> {
                if (lineLayerPointList.isNotEmpty()) {
                    geometry = LineString.fromLngLats(lineLayerPointList)
                }
            }
            SketchMode.FreehandPolygon -> {
                if (fillLayerPointList.isNotEmpty()) {
                    geometry = Polygon.fromLngLats(listOfList!!)
                }
            }
            else -> {}
        }
        // isStart is cleared before clear() so that later taps are ignored and onMapClick
        // unregisters itself.
        this.isStart = false
        this.clear()
        return geometry
    }
    /** 检查数据的有效性*/
    fun check(): Boolean {
        // Checks the vertex count for the mode before completion. When there are too few it shows
        // a short toast and returns false: Point needs one point, the line modes need two
        // positions and the polygon modes need three. Polygon mode counts tapped vertices while
        // FreehandPolygon counts fill positions, matching the list each mode fills.
        when (creationMode) {
            SketchMode.Unset -> {
                ToastUtils.showShort("未知图形类型")
                return false
            }
            SketchMode.Point -> {
                if (circleLayerFeatureList.isEmpty()) {
                    ToastUtils.showShort("点图形至少需要一个点")
                    return false
                }
            }
            SketchMode.Polyline -> {
                if (lineLayerPointList.size < 2) {
                    ToastUtils.showShort("线图形至少需要两个点")
                    return false
                }
            }
            SketchMode.Polygon -> {
                if (circleLayerFeatureList.size < 3) {
                    ToastUtils.showShort("面图形至少需要三个点")
                    return false
                }
            }
            SketchMode.FreehandPolyline -> {
                if (lineLayerPointList.size < 2) {
                    ToastUtils.showShort("线图形至少需要两个点")
                    return false
                }
            }
            SketchMode.FreehandPolygon -> {
                if (fillLayerPointList.size < 3) {
                    ToastUtils.showShort("面图形至少需要三个点")
                    return false
                }
            }
            else -> {}
        }
        return true
    }
    /** 撤销*/
    fun undo() {
        // Each mode moves the last position of every list it keeps onto that list's redo stack, so
        // redo can put the lists back in step.
        when (creationMode) {
            SketchMode.Unset -> {
            }
            // Example: placing A and then B leaves [B] with A on pointUndoStack. Undo pushes B
            // onto pointRedoStack and restores A; redo pushes A back onto pointUndoStack and
            // restores B.
            SketchMode.Point -> {
                (circleLayerFeatureList.firstOrNull()?.geometry() as? Point)?.let { pointRedoStack.push(it) }
                if (pointUndoStack.isNotEmpty()) {
                    // The current point is already on pointRedoStack, so the list is emptied first
                    // and addPointToPointLayer does not push it onto pointUndoStack again.
                    circleLayerFeatureList.clear()
                    addPointToPointLayer(pointUndoStack.pop())
                }
            }
            SketchMode.Polyline -> {
                // Removes the last vertex, not the selected one, then redraws the markers and
                // rebuilds the distance labels.
                circleLayerFeatureList.lastOrNull()?.let {
                    pointRedoStack.push(it.geometry() as Point)
                    circleLayerFeatureList.remove(it)
                    reloadPointSource()
                    reloadMeasureSource()
                }
                lineLayerPointList.lastOrNull()?.let {
                    lineRedoStack.push(it)
                    lineLayerPointList.remove(it)
                    reloadLineSource()
                }
            }
            SketchMode.Polygon -> {
                // Polygon mode keeps three parallel lists, so each one loses its last position and
                // is redrawn.
                circleLayerFeatureList.lastOrNull()?.let {
                    pointRedoStack.push(it.geometry() as Point)
                    circleLayerFeatureList.remove(it)
                    reloadPointSource()
                }
                lineLayerPointList.lastOrNull()?.let {
                    lineRedoStack.push(it)
                    lineLayerPointList.remove(it)
                    reloadLineSource()
                }
                fillLayerPointList.lastOrNull()?.let {
                    polygonRedoStack.push(it)
                    fillLayerPointList.remove(it)
                    reloadPolygonSource()
                }
            }
            SketchMode.FreehandPolyline -> {
                // Freehand undo removes one sampled position per call, so undoing a whole stroke
                // takes as many calls as the stroke recorded positions.
                lineLayerPointList.lastOrNull()?.let {
                    lineRedoStack.push(it)
                    lineLayerPointList.remove(it)
                    reloadLineSource()
                }
            }
            SketchMode.FreehandPolygon -> {
                fillLayerPointList.lastOrNull()?.let {
                    polygonRedoStack.push(it)
                    fillLayerPointList.remove(it)
                    reloadPolygonSource()
                }
            }
            else -> {}
        }
    }
    /** 重做*/
    fun redo() {
        // Mirrors undo: each list takes back the top of its own redo stack. Adding new positions
        // does not touch the redo stacks, so a redo after further drawing appends the older
        // positions at the end.
        when (creationMode) {
            SketchMode.Unset -> {
            }
            // The current point moves to pointUndoStack so a following undo can return to it.
            SketchMode.Point -> {
                (circleLayerFeatureList.firstOrNull()?.geometry() as? Point)?.let { pointUndoStack.push(it) }
                if (pointRedoStack.isNotEmpty()) {
                    circleLayerFeatureList.clear()
                    addPointToPointLayer(pointRedoStack.pop())
                }
            }
            SketchMode.Polyline ->{
                // Rebuilding the whole label set through reloadMeasureSource keeps the distance
                // labels numbered by position.
                if (pointRedoStack.isNotEmpty()) {
                    pointRedoStack.pop().let {
                        circleLayerFeatureList.add(Feature.fromGeometry(it))
                        reloadPointSource()
                        reloadMeasureSource()
                    }
                }
                if (lineRedoStack.isNotEmpty()) {
                    lineRedoStack.pop().let {
                        lineLayerPointList.add(it)
                        reloadLineSource()
                    }
                }
            }
            SketchMode.Polygon -> {
                if (pointRedoStack.isNotEmpty()) {
                    pointRedoStack.pop().let {
                        circleLayerFeatureList.add(Feature.fromGeometry(it))
                        reloadPointSource()
                    }
                }
                if (lineRedoStack.isNotEmpty()) {
                    lineRedoStack.pop().let {
                        lineLayerPointList.add(it)
                        reloadLineSource()
                    }
                }
                if (polygonRedoStack.isNotEmpty()) {
                    polygonRedoStack.pop().let {
                        fillLayerPointList.add(it)
                        reloadPolygonSource()
                    }
                }
            }
            SketchMode.FreehandPolyline -> {
                if (lineRedoStack.isNotEmpty()) {
                    lineRedoStack.pop().let {
                        lineLayerPointList.add(it)
                        reloadLineSource()
                    }
                }
            }
            SketchMode.FreehandPolygon -> {
                if (polygonRedoStack.isNotEmpty()) {
                    polygonRedoStack.pop().let {
                        fillLayerPointList.add(it)
                        reloadPolygonSource()
                    }
                }
            }
            else -> {}
        }
    }
    /** 关闭和重置*/
    fun close(listener: OnMapClickListener) {
        // Reports null first when this session was a redraw. It then hands clicks back to listener
        // and resets the session without producing a geometry.
        if (isRedraw) redrawClose()
        isStart = false
        mapboxMap.removeOnMapClickListener(this)
        mapboxMap.addOnMapClickListener(listener)
        this.mapboxMapView.setOnTouchListener(null)
        this.clear()
    }

    /** 清除*/
    fun clear() {
        // Empties every stack whatever the mode, then clears the lists, sources and annotations.
        pointUndoStack.clear()
        pointRedoStack.clear()
        lineRedoStack.clear()
        polygonRedoStack.clear()
        clearEntireMap()
    }
    /** 加载地图*/
    fun onMapReady(mapboxMap: MapboxMap, mapboxMapView: MapView, style: Style) {
        // Must run once the style is loaded and before any other method, because it fills the
        // lateinit fields the rest of the class uses. Layers are added before sources, and in an
        // order that lets each addLayerBelow or addLayerAbove find its anchor layer.
        this.mapboxMap = mapboxMap
        this.mapboxMapView = mapboxMapView
        this.style = style
        initLayer(style)
        initSource(style)
        initCircleAnnotationManager()
    }
    /** 添加一个点*/
    private fun addPoint(mapTargetPoint: Point): Boolean {
        // Sends one position to the lists the mode uses. Point only replaces the vertex, Polyline
        // also updates the line, Polygon updates the line and the fill, and the freehand modes
        // skip vertices entirely. The result is true in every branch.
        when (creationMode) {
            SketchMode.Unset -> {
                return true
            }
            SketchMode.Point -> {
                addPointToPointLayer(mapTargetPoint)
            }
            SketchMode.Polyline -> {
                addPointToPointLayer(mapTargetPoint)
                addPointToLineLayer(mapTargetPoint)
            }
            SketchMode.Polygon -> {
                addPointToPointLayer(mapTargetPoint)
                addPointToLineLayer(mapTargetPoint)
                addPointToPolygonLayer(mapTargetPoint)
            }
            SketchMode.FreehandPolyline -> {
                addPointToLineLayer(mapTargetPoint)
            }
            SketchMode.FreehandPolygon -> {
                addPointToPolygonLayer(mapTargetPoint)
            }
            else -> {}
        }
        return true
    }
    /** 更新图层 数据*/
    private fun reloadSource(): Boolean {
        // Rebuilds the line and fill lists from the vertex features and redraws them; the drag
        // handler calls it after a vertex moves. Point mode only redraws the markers.
        when (creationMode) {
            SketchMode.Unset -> {
                return true
            }
            SketchMode.Point -> {
                reloadPointSource()
            }
            SketchMode.Polyline -> {
                lineLayerPointList.clear()
                lineLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
                reloadLineSource()
                reloadMeasureSource()
            }
            SketchMode.Polygon -> {
                lineLayerPointList.clear()
                lineLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
                reloadLineSource()
                fillLayerPointList.clear()
                fillLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
                reloadPolygonSource()
                reloadMeasureSource()
            }
            SketchMode.FreehandPolyline -> {
                lineLayerPointList.clear()
                lineLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
                reloadLineSource()
            }
            SketchMode.FreehandPolygon -> {
                fillLayerPointList.clear()
                fillLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
                reloadPolygonSource()
            }
            else -> {}
        }
        return true
    }
    /** 测量长度*/
    private fun reloadMeasureSource() {
        // Rebuilds every distance label from scratch, for Polyline mode only. Each vertex after
        // the first gets a label made of its index and the length of the path from the first
        // vertex up to it. With vertices 100 m and then 50 m apart, the second vertex reads 1:100m
        // and the third reads 2:150m.
        if (creationMode == SketchMode.Polyline) {
            if (circleLayerFeatureList.size < 2) {
                return
            }
            textLayerFeatureList.clear()
            val pointList = circleLayerFeatureList.map { it.geometry() as Point }
            for ((index, point) in pointList.withIndex()) {
                if (index > 0) {
                    // 添加距离标注
                    TurfMeasurement.length(pointList.subList(0, index + 1), "meters").decimalFormat("0.#")?.let {
                        // The bitmap is registered under the vertex's longitude_latitude key, and
                        // the feature's tid carries the same key, which the symbol layer's
                        // iconImage reads. If no bitmap can be made, the feature is still added
                        // and shows no image.
                        measureText("$index:$it" + "m")?.let { image ->
                            style.addImage(point.longitude().toString() + "_" + point.latitude(),
                                image
                            )
                        }
                        val feature = Feature.fromGeometry(point)
                        feature.addStringProperty("tid", point.longitude().toString() + "_" + point.latitude())
                        textLayerFeatureList.add(feature)
                    }
                }
            }
            measureSource.featureCollection(FeatureCollection.fromFeatures(textLayerFeatureList))
        }
    }
    /** 向点图层添加点*/
    private fun addPointToPointLayer(point: Point) {
        // Point mode holds a single vertex. The current one goes onto pointUndoStack and the list
        // is emptied, so the new point always lands at index 0.
        if (creationMode == SketchMode.Point) {
            circleLayerFeatureList.firstOrNull()?.let {
                pointUndoStack.push(it.geometry() as Point)
            }
            circleLayerFeatureList.clear()
        }
        // A selected index at or past the end of the list falls back to appending. Example: with
        // three vertices and vertex 1 selected, the new point becomes vertex 1 and the old
        // vertices 1 and 2 shift to 2 and 3. The selection stays at index 1, now the new point.
        val selectedPointIndex = selectedPointIndex?.takeIf { it < circleLayerFeatureList.size } ?: -1
        if (selectedPointIndex == -1) {
            circleLayerFeatureList.add(Feature.fromGeometry(point))
        } else {
            circleLayerFeatureList.add(selectedPointIndex, Feature.fromGeometry(point))
        }
        reloadPointSource()
        // Polyline mode appends one label at the new point, labelled with the last index (size −
        // 1) and the length of the whole current path. It does not rebuild all labels the way
        // reloadMeasureSource does.
        if (creationMode == SketchMode.Polyline) {
            if (circleLayerFeatureList.size < 2) {
                return
            }
            val pointList = circleLayerFeatureList.map { it.geometry() as Point }
            TurfMeasurement.length(pointList, "meters").decimalFormat("0.#")?.let {
                measureText((circleLayerFeatureList.size - 1).toString() + ":" + it + "m")?.let { image ->
                    style.addImage(point.longitude().toString() + "_" + point.latitude(),
                        image
                    )
                }
                val feature = Feature.fromGeometry(point)
                feature.addStringProperty("tid", point.longitude().toString() + "_" + point.latitude())
                textLayerFeatureList.add(feature)
            }
            measureSource.featureCollection(FeatureCollection.fromFeatures(textLayerFeatureList))
        }
    }
    /** 更新点图层*/
    private fun reloadPointSource() {
        // Recreates every annotation from the vertex list. Each feature is stamped with its index
        // as id and with a color, one color for the selected vertex and another for the rest. Each
        // annotation's data holds the same index as a string for the click and drag handlers.
        // Deleting all annotations before creating new ones keeps exactly one annotation per
        // vertex.
        val circleAnnotationOptionList = mutableListOf<CircleAnnotationOptions>()
        circleLayerFeatureList.forEachIndexed { index, it ->
            if (selectedPointIndex != null && selectedPointIndex == index) {
                it.addNumberProperty("id", index)
                it.addStringProperty("color", "#00FFDD")
            } else {
                it.addNumberProperty("id", index)
                it.addStringProperty("color", "#FF0000")
            }
            val options = CircleAnnotationOptions.fromFeature(it)!!
            if (selectedPointIndex != null && selectedPointIndex == index) {
                options.withCircleColor("#00FFDD")
            } else {
                options.withCircleColor("#FF0000")
            }
            options.withData(JsonPrimitive(index.toString()))
            options.withDraggable(true)
            circleAnnotationOptionList.add(options)
        }
        circleAnnotationManager.deleteAll()
        circleAnnotationManager.create(circleAnnotationOptionList)
        // The circle layer carries the same features so that a tap can find a vertex.
        circleSource.featureCollection(FeatureCollection.fromFeatures(circleLayerFeatureList))
    }
    /** 向线图层添加点*/
    private fun addPointToLineLayer(point: Point) {
        if (creationMode == SketchMode.Polyline || creationMode == SketchMode.Polygon) {
            // Polyline and polygon rebuild the line from the full vertex list so that inserting at
            // a selected index keeps the line in vertex order. The freehand modes only append.
            lineLayerPointList.clear()
            lineLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
        } else if (creationMode == SketchMode.FreehandPolyline) {
            lineLayerPointList.add(point)
        }
        reloadLineSource()
    }
    /** 更新线图层*/
    private fun reloadLineSource() {
        // Polygon mode draws its outline as a closed loop by copying the list and appending the
        // first vertex, which leaves lineLayerPointList itself open. With fewer than two positions
        // the source is emptied, because a LineString needs at least two.
        var pointList = lineLayerPointList
        if (creationMode == SketchMode.Polygon) {
            pointList = java.util.ArrayList(lineLayerPointList)
            lineLayerPointList.firstOrNull()?.let {
                pointList.add(it)
            }
        }
        if (lineLayerPointList.size < 2) {
            val lineFeatureCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
            lineSource.featureCollection(lineFeatureCollection)
            return
        }
        val lineFeatureCollection = FeatureCollection.fromFeatures(
            arrayOf(
                Feature.fromGeometry(LineString.fromLngLats(pointList))
            )
        )
        lineSource.featureCollection(lineFeatureCollection)
    }
    /** 向面图层添加点*/
    private fun addPointToPolygonLayer(point: Point) {
        // Polygon mode mirrors the vertex list so that inserted vertices keep their place in the
        // ring; FreehandPolygon appends.
        if (creationMode == SketchMode.Polygon) {
            fillLayerPointList.clear()
            fillLayerPointList.addAll(circleLayerFeatureList.map { it.geometry() as Point })
        } else {
            fillLayerPointList.add(point)
        }
        reloadPolygonSource()
    }
    /** 更新面图层*/
    private fun reloadPolygonSource() {
        // The ring is closed by repeating the first position, so three positions give four ring
        // points, the smallest count that passes the check below. With two positions the ring has
        // three points, and both the fill and the labels are emptied.
        val pointList = java.util.ArrayList(fillLayerPointList)
        fillLayerPointList.firstOrNull()?.let {
            pointList.add(it)
        }
        if (pointList.size < 4) {
            fillSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
            measureSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
            return
        }
        // Kept in listOfList for completion and getPolygonPixel.
        listOfList = arrayListOf(pointList)
        val polygon: Polygon = Polygon.fromLngLats(listOfList!!)
        val allFeatures = ArrayList<Feature>()
        allFeatures.add(Feature.fromGeometry(polygon))
        val polygonFeatureCollection = FeatureCollection.fromFeatures(allFeatures)
        fillSource.featureCollection(polygonFeatureCollection)
        // Previous labels are dropped so the polygon shows a single label. It sits at the point
        // TurfMeasurement.center returns for the collection and shows the perimeter in meters
        // above the area in square meters.
        textLayerFeatureList.clear()
        measureSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        // 计算中心点
        val center = TurfMeasurement.center(polygonFeatureCollection).geometry() as Point
        // 计算周长
        val length = TurfMeasurement.length(polygon, "meters").decimalFormat("0.#")
        // 计算面积
        val area = TurfMeasurement.area(polygonFeatureCollection).decimalFormat("0.#")
        // Each part is added only when formatting returned text, so a missing perimeter still
        // leaves the area line.
        var text = ""
        if (!length.isNullOrEmpty()) {
            text += length + "m\n"
        }
        if (!area.isNullOrEmpty()) {
            text += area + "㎡"
        }
        measureText(text)?.let {
            style.addImage(center.longitude().toString() + "_" + center.latitude(),
                it
            )
        }
        val feature = Feature.fromGeometry(center)
        feature.addStringProperty("tid", center.longitude().toString() + "_" + center.latitude())
        textLayerFeatureList.add(feature)

        measureSource.featureCollection(FeatureCollection.fromFeatures(textLayerFeatureList))
    }
    /** 初始化图层*/
    private fun initLayer(style: Style) {
        // Order matters: line is placed below circle and fill below line, so circle must be added
        // first, and measure goes directly above line. From bottom to top the stack is fill, line,
        // measure, circle.
        initCircleLayer(style)
        initLineLayer(style)
        initFillLayer(style)
        initMeasureLayer(style)
    }
    /** 初始化源数据*/
    private fun initSource(style: Style) {
        fillSource = initFillSource(style)
        lineSource = initLineSource(style)
        circleSource = initCircleSource(style)
        measureSource = initMeasureSource(style)
    }
    /** 初始化点图层源*/
    private fun initCircleSource(loadedMapStyle: Style): GeoJsonSource {
        val emptyFeatureCollection: FeatureCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val circleSource: GeoJsonSource = GeoJsonSource.Builder(CIRCLE_SOURCE_ID)
            .featureCollection(emptyFeatureCollection)
            .build()
        loadedMapStyle.addSource(circleSource)
        return circleSource
    }
    /** 初始化点图层*/
    private fun initCircleLayer(loadedMapStyle: Style) {
        // Circle color is read from each feature's color property, which reloadPointSource sets.
        circleLayer = circleLayer(CIRCLE_LAYER_ID, CIRCLE_SOURCE_ID) {
            circleColor(get("color"))
        }
        loadedMapStyle.addLayer(circleLayer!!)
    }
    /** 初始化面图层源*/
    private fun initFillSource(loadedMapStyle: Style): GeoJsonSource {
        val emptyFeatureCollection: FeatureCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val fillSource: GeoJsonSource = geoJsonSource(FILL_SOURCE_ID) {
            featureCollection(emptyFeatureCollection)
        }
        loadedMapStyle.addSource(fillSource)
        return fillSource
    }
    /** 初始化测量标注*/
    private fun initMeasureSource(loadedMapStyle: Style): GeoJsonSource {
        val emptyFeatureCollection: FeatureCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val fillSource: GeoJsonSource = geoJsonSource(MEASURE_SOURCE_ID) {
            featureCollection(emptyFeatureCollection)
        }
        loadedMapStyle.addSource(fillSource)
        return fillSource
    }
    /** 初始化面图层*/
    private fun initFillLayer(loadedMapStyle: Style) {
        // 多边形, 在线的下面, 防止线图层被覆盖
        val fillLayer: FillLayer = fillLayer(FILL_LAYER_ID, FILL_SOURCE_ID) {
            fillColor("#678AA9")
            fillOpacity(0.5)
        }
        loadedMapStyle.addLayerBelow(fillLayer, LINE_LAYER_ID)
    }
    /** 初始化线图层源*/
    private fun initLineSource(loadedMapStyle: Style): GeoJsonSource {
        val emptyFeatureCollection: FeatureCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val lineSource: GeoJsonSource = geoJsonSource(LINE_SOURCE_ID) {
            featureCollection(emptyFeatureCollection)
        }
        loadedMapStyle.addSource(lineSource)
        return lineSource
    }
    /** 初始化线图层*/
    private fun initLineLayer(loadedMapStyle: Style) {
        // 线, 在点的下面, 防止点被覆盖
        val lineLayer = lineLayer(LINE_LAYER_ID, LINE_SOURCE_ID) {
            // The dash pattern is 1 on, 3 off, in units of line width. lineGapWidth 1 makes the
            // stroke draw as a casing on both sides of a 1-pixel gap.
            lineGapWidth(1.0)
            lineBlur(0.0)
            lineOffset(1.0)
            lineWidth(2.0)
            lineColor("#678AA9")
            lineDasharray(listOf<Double>(1.0, 3.0))
        }
        loadedMapStyle.addLayerBelow(lineLayer, CIRCLE_LAYER_ID)
    }
    /** 初始化测量图层*/
    private fun initMeasureLayer(loadedMapStyle: Style) {
        // 测量标注, 在线的上面
        val measureLayer = symbolLayer(MEASURE_LAYER_ID, MEASURE_SOURCE_ID) {
            // Each label's icon is the style image named by the feature's tid. Overlap is allowed
            // so that labels on vertices close together are all shown.
            iconImage(get("tid"))
            iconAllowOverlap(true)
        }
        loadedMapStyle.addLayerAbove(measureLayer, LINE_LAYER_ID)
    }
    /** 初始化注释管理器*/
    private fun initCircleAnnotationManager() {
        annotationPlugin = mapboxMapView.annotations
        circleAnnotationManager = annotationPlugin.createCircleAnnotationManager()
        // Tapping an annotation selects its vertex using the index stored in its data. The
        // listener returns false so the tap is not marked as consumed.
        circleAnnotationManager.addClickListener(OnCircleAnnotationClickListener { circleAnnotation ->
            var index = circleAnnotation.data?.asString?.toIntOrNull()
            if (index != null) {
                selectedPointIndex = index
                reloadPointSource()
            }
            false
        })
        // Makes the pressed annotation draggable, which reloadPointSource already sets on every
        // annotation.
        circleAnnotationManager.addLongClickListener(OnCircleAnnotationLongClickListener { circleAnnotation ->
            circleAnnotation.isDraggable = true
            false
        })
        circleAnnotationManager.addDragListener(object: OnCircleAnnotationDragListener {
            // When a drag ends, the vertex at the annotation's stored index is replaced by the
            // dropped position, and reloadSource rebuilds the line, fill and labels from the
            // vertex list. Indexes at or past the end of the list are ignored.
            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                val annotation = annotation as CircleAnnotation
                val index = annotation.data?.asString?.toIntOrNull()
                if (index != null) {
                    System.out.print(index)
                    if (index < circleLayerFeatureList.size) {
                        val feature = Feature.fromGeometry(annotation.point)
                        circleLayerFeatureList.removeAt(index)
                        circleLayerFeatureList.add(index, feature)
                        reloadSource()
                    }
                }
            }
            override fun onAnnotationDrag(annotation: Annotation<*>) {

            }
            override fun onAnnotationDragStarted(annotation: Annotation<*>) {

            }
        })
    }
    /** 清空地图*/
    private fun clearEntireMap() {
        // The lists are replaced by new objects rather than cleared, so a caller still holding the
        // previous circleLayerFeatureList keeps its old contents.
        this.fillLayerPointList = arrayListOf()
        this.circleLayerFeatureList = arrayListOf()
        this.lineLayerPointList = arrayListOf()
        this.textLayerFeatureList = arrayListOf()
        this.selectedPointIndex = null
        // The stacks cleared here include every one the current mode uses, so a restart brings
        // back no old points. clear() empties the rest.
        when (creationMode) {
            SketchMode.Unset -> {
            }
            SketchMode.Point -> {
                pointUndoStack.clear()
                pointRedoStack.clear()
                lineRedoStack.clear()
                polygonRedoStack.clear()
            }
            SketchMode.Polyline -> {
                pointUndoStack.clear()
                pointRedoStack.clear()
                lineRedoStack.clear()
                polygonRedoStack.clear()
            }
            SketchMode.Polygon -> {
                pointUndoStack.clear()
                pointRedoStack.clear()
                lineRedoStack.clear()
                polygonRedoStack.clear()
            }
            SketchMode.FreehandPolyline -> {
                lineRedoStack.clear()
            }
            SketchMode.FreehandPolygon -> {
                polygonRedoStack.clear()
            }
            else -> {}
        }
        // All four sources and every annotation are emptied. These are lateinit fields, so this
        // throws if onMapReady has not run.
        circleSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        lineSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        fillSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        measureSource.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        circleAnnotationManager.deleteAll()
    }


    // ============================================== point ==============================================

    /** 搜索点*/
    private fun searchPoint(point: Point, completion: (Feature?) -> Unit) {
        // The tap is converted to screen pixels on the calling thread. With no vertices the lookup
        // is skipped and completion receives null at once.
        val point = mapboxMap.pixelForCoordinate(point)
        if (circleLayerFeatureList.isEmpty()) {
            completion(null)
            return
        }
        // The query is launched on the Default dispatcher. The half-width of the square around the
        // tap is 0.5% of the view width, but at least 5 px: a 1080 px view gives 5.4 px (a 10.8 px
        // box), and a 720 px view gives 3.6, raised to 5.
        CoroutineScope(Dispatchers.Default).launch {
            // 以点击位置为中心的查询范围
            var searchExtent = mapboxMapView.width.toDouble() * 0.01 / 2
            searchExtent = Math.max(searchExtent, 5.0)
            val queryGeometry = ScreenBox(
                ScreenCoordinate(point.x - searchExtent, point.y - searchExtent),
                ScreenCoordinate(point.x + searchExtent, point.y + searchExtent)
            )
            // Only the circle layer is queried, and completion receives the first hit's feature or
            // null.
            mapboxMap.queryRenderedFeatures(
                RenderedQueryGeometry(queryGeometry),
                RenderedQueryOptions(listOf(CIRCLE_LAYER_ID), null)
            ) { result ->
                completion(result.value?.firstOrNull()?.queriedFeature?.feature)
            }
        }
    }
    /** 地图点击事件*/
    override fun onMapClick(point: Point): Boolean {
        // Once the session has ended, the editor unregisters itself and returns false so the click
        // passes on.
        if (!isStart) {
            mapboxMap.removeOnMapClickListener(this)
            return false
        }
        // A tap near a vertex selects it by the id stamped in reloadPointSource; a tap elsewhere
        // adds a vertex in the three tap modes. The click is reported as consumed before the
        // asynchronous lookup answers.
        searchPoint(point) {
            val feature = it
            if (feature == null) {
                // 未选中点 点击作用为添加点位
                if (creationMode == SketchMode.Point
                    || creationMode == SketchMode.Polyline
                    || creationMode == SketchMode.Polygon) {
                    addPoint(point)
                }
            } else {
                // 选中点
                var index = feature.getNumberProperty("id")?.toInt() ?: return@searchPoint
                selectedPointIndex = index
                reloadPointSource()
            }
        }
        return true
    }
    /** 地图长按事件*/
    override fun onMapLongClick(point: Point): Boolean {
        // A long press only logs the vertex found under the finger.
        searchPoint(point) {
            Log.d("+++点击", it?.geometry().toString())
        }
        return true
    }

    // ============================================== point ==============================================

    // ============================================== 手绘 ==============================================

    // 多边形坐标, 最后一个点为第一个点以闭合多边形
    private var listOfList: ArrayList<List<Point>>? = null
    /**
     * True between start and completion or close, and checked by onMapClick.
     */
    private var isStart = false
    /** 手势点击回调*/
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Every event goes to the gesture detector. A single-finger move the detector did not
        // handle is still consumed, so the map does not pan while the user traces. Other unhandled
        // events return false and fall through to the map view.
        if (event == null) return true
        var result = gestureDetector.onTouchEvent(event)
        // 未处理的单指移动事件也消费掉
        result = if (!result && event.action == MotionEvent.ACTION_MOVE && event.pointerCount == 1) {
            true
        } else {
            result
        }
        return result
    }

    /**
     * Turns gestures into freehand positions. Each one-finger scroll callback adds the current
     * finger position, and a confirmed tap or a shown press adds one position. isFling is set by
     * onFling and cleared by the other callbacks; while it is set, scroll events add no positions.
     */
    class SketchGestureListener(private val sketchEditor: SketchEditor) :
        GestureDetector.SimpleOnGestureListener() {
        // 是否处于 fling 中
        private var isFling = false
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e2.pointerCount == 1) {
                // 单点触控
                if (isFling) return true
                // Every scroll event adds one position, so the density of the traced line follows
                // the touch event rate.
                val point = sketchEditor.mapboxMap.coordinateForPixel(ScreenCoordinate(e2.x.toDouble(), e2.y.toDouble()))
                sketchEditor.addPoint(point)
                isFling = false
                return true
            }
            return false
        }
        override fun onSingleTapConfirmed(p0: MotionEvent): Boolean {
            isFling = false
            val point = sketchEditor.mapboxMap.coordinateForPixel(ScreenCoordinate(p0.x.toDouble(), p0.y.toDouble()))
            sketchEditor.addPoint(point)
            return true
        }
        override fun onContextClick(p0: MotionEvent): Boolean {
            isFling = false
            return super.onContextClick(p0)
        }
        override fun onShowPress(p0: MotionEvent) {
            isFling = false
            // A press held briefly before moving also drops a position where the finger went down.
            val point = sketchEditor.mapboxMap.coordinateForPixel(ScreenCoordinate(p0.x.toDouble(), p0.y.toDouble()))
            sketchEditor.addPoint(point)
        }
        override fun onDoubleTap(p0: MotionEvent): Boolean {
            isFling = false
            return false
        }
        override fun onDoubleTapEvent(p0: MotionEvent): Boolean {
            isFling = false
            return false
        }
        override fun onDown(p0: MotionEvent): Boolean {
            isFling = false
            return false
        }
        override fun onFling(
            p0: MotionEvent?,
            p1: MotionEvent,
            p2: Float,
            p3: Float
        ): Boolean {
            isFling = true
            return true
        }
        override fun onLongPress(p0: MotionEvent) {
            isFling = false
        }
    }

    // ============================================== 手绘 ==============================================

    private fun measureText(value: String): Bitmap? {
        // Renders a label as a bitmap: a TextView with a white background, 3 dp padding and 11 sp
        // black text is passed to SymbolGenerator.generate. Any exception is printed and null is
        // returned, so callers skip the image.
        @SuppressLint("SetTextI18n")
        val textView = TextView(THApplication.context).apply {
            setBackgroundColor(Color.WHITE)
            // 这里给一点内边距
            val padding = QMUIDisplayHelper.dp2px(THApplication.context, 3)
            setPadding(padding, padding, padding, padding)
            textSize = 11.0f
            textColor = Color.BLACK
            text = value
        }
        return try {
            SymbolGenerator.generate(textView)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Converts the last polygon ring built by reloadPolygonSource into screen pixels for the
     * current camera. It needs listOfList, which is set once a ring has three or more positions.
     * The optional callback receives the pixel bounding box as left, top, width and height, plus
     * the same rings.
     */
    fun getPolygonPixel(completion: ((Double, Double, Double, Double, List<List<ScreenCoordinate>>) -> Unit)? = null):List<List<ScreenCoordinate>> {
        val coordinates = Polygon.fromLngLats(listOfList!!).coordinates()
        var result = arrayListOf<List<ScreenCoordinate>>()
        if (coordinates.isNotEmpty()) {
            coordinates.forEach {
                if (it.isNotEmpty()) {
                    var list = arrayListOf<ScreenCoordinate>()
                    it.forEach { point ->
                        val result = mapboxMap.pixelForCoordinate(point)
                        list.add(result)
                    }
                    result.add(list)
                }
            }
        }
        completion?.let {
            // Turf bbox order is west, south, east, north, so origin is the south-west corner and
            // extreme is the north-east corner. Screen y grows downward, so extreme.y is the top
            // edge: corners at (100, 500) and (300, 200) give left 100, top 200, width 200 and
            // height 300.
            val bbox = TurfMeasurement.bbox(Polygon.fromLngLats(listOfList!!))
            val origin = mapboxMap.pixelForCoordinate(Point.fromLngLat(bbox[0], bbox[1]))
            val extreme = mapboxMap.pixelForCoordinate(Point.fromLngLat(bbox[2], bbox[3]))
            it.invoke(origin.x, extreme.y, abs(origin.x - extreme.x), abs(origin.y - extreme.y), result)
        }
        return result
    }
}
