/*
 * Reuses Mapbox GeoJSON Features and Points to cut allocation during terrain drawing. Each obtain
 * method pops a pooled Feature of the matching geometry type and rewrites its coordinate list in
 * place, or builds a new one when the deque is empty. The tileId overloads also record the result
 * under that tile, so recycle(tileId) can later return the whole tile's features. recycle(feature)
 * strips the terrain properties and clears the coordinates before pooling. A shared instance is
 * exposed as default.
 */
package com.th.bimdatas.app.terrain.pool

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode

class GraphicPool{

    /**
     * When more than 50 tiles are cached, recycle(tileId) stops pooling features and only drops
     * the tile's entry.
     */
    private val MAX_POOL_TILE_SIZE:Int = 50

    /**
     * The cap is checked per feature deque in recycle(feature).
     */
    private val MAX_POOL_SIZE:Int = 5000

    /**
     * These bare Point geometries are used only by obtain(x, y) and recycle(point), apart from the
     * Feature deques.
     */
    private val pointQueue = ConcurrentLinkedDeque<Point>()
    private val multiPointQueue = ConcurrentLinkedDeque<MultiPoint>()
    private val lineQueue = ConcurrentLinkedDeque<LineString>()
    private val multiLineQueue = ConcurrentLinkedDeque<MultiLineString>()
    private val polygonQueue = ConcurrentLinkedDeque<Polygon>()

    /**
     * recycle(feature) routes each feature into the deque that matches its geometry type.
     */
    private val pointFeatureQueue = ConcurrentLinkedDeque<Feature>()
    private val multiPointFeatureQueue = ConcurrentLinkedDeque<Feature>()
    private val lineFeatureQueue = ConcurrentLinkedDeque<Feature>()
    private val multiLineFeatureQueue = ConcurrentLinkedDeque<Feature>()
    private val polygonFeatureQueue = ConcurrentLinkedDeque<Feature>()
    private val multiPolygonFeatureQueue = ConcurrentLinkedDeque<Feature>()

    private val featureQueue = ConcurrentLinkedQueue<Feature>()

    /**
     * This map holds the features handed out under each tileId, in the order they were obtained.
     * getCache can also create empty entries here.
     */
    private val cache = ConcurrentHashMap<String,ArrayList<Feature>>()


    /**
     * Pops a pooled Point and resets its coordinates to [x, y], or creates a new Point when the
     * pool is empty. x is passed as the longitude and y as the latitude.
     */
    fun obtain(x:Double,y:Double):Point{
        return if(pointQueue.isNotEmpty()){
            val point = pointQueue.pop()
            point.coordinates().clear()
            point.coordinates().add(x)
            point.coordinates().add(y)
            point
        }else {
            Point.fromLngLat(x,y)
        }
    }

    /**
     * The coordinates are emptied here and refilled by obtain, so a Point must not still be in use
     * once it is recycled.
     */
    fun recycle(point:Point){
        point.coordinates().clear()
        pointQueue.push(point)
    }

    /**
     * Same result as obtainPoint(x, y), and the Feature is also appended to the tile's list; the
     * first feature for a tile creates that list.
     */
    fun obtainPoint(tileId:String,x:Double,y:Double):Feature{
        val it = obtainPoint(x,y)
        if (cache[tileId] == null){
            cache.put(tileId,arrayListOf(it))
        }else{
            cache[tileId]?.add(it)
        }
        return it
    }

    /**
     * A popped Feature whose geometry is not a Point is dropped, and a new one is built. Otherwise
     * the same object comes back with new coordinates, and it keeps any properties other than the
     * six keys that recycle removes.
     */
    fun obtainPoint(x:Double,y:Double):Feature{
        return if(pointFeatureQueue.isNotEmpty()){
            val item = pointFeatureQueue.pop()
            val point = item.geometry() as? Point
            if(point == null){
                Feature.fromGeometry(Point.fromLngLat(x,y))
            }else{
                point.coordinates().clear()
                point.coordinates().add(x)
                point.coordinates().add(y)
                item
            }
        }else {
            Feature.fromGeometry(Point.fromLngLat(x,y))
        }
    }

    /**
     * The tile overloads for the other geometry types follow the same pattern as
     * obtainPoint(tileId, x, y).
     */
    fun obtainMultiPoint(tileId:String,points:List<Point>):Feature{
        val it = obtainMultiPoint(points)
        if (cache[tileId] == null){
            cache.put(tileId,arrayListOf(it))
        }else{
            cache[tileId]?.add(it)
        }
        return it
    }

    /**
     * When a MultiPoint is reused, its list is refilled with the given Point references; the
     * Points themselves are shared, not copied.
     */
    fun obtainMultiPoint(points:List<Point>):Feature{
        return if(multiPointFeatureQueue.isNotEmpty()){
            val item = multiPointFeatureQueue.pop()
            val p = item.geometry() as? MultiPoint
            if(p == null){
                Feature.fromGeometry(MultiPoint.fromLngLats(points))
            }else{
                p.coordinates().clear()
                p.coordinates().addAll(points)
                item
            }
        }else {
            Feature.fromGeometry(MultiPoint.fromLngLats(points))
        }
    }

    fun obtainLine(tileId:String,points:List<Point>):Feature{
        val it = obtainLine(points)
        if (cache[tileId] == null){
            cache.put(tileId,arrayListOf(it))
        }else{
            cache[tileId]?.add(it)
        }
        return it
    }

    fun obtainLine(points:List<Point>):Feature{
        return if(lineFeatureQueue.isNotEmpty()){
            val item = lineFeatureQueue.pop()
            val p = item.geometry() as? LineString
            if(p == null){
                Feature.fromGeometry(LineString.fromLngLats(points))
            }else{
                p.coordinates().clear()
                p.coordinates().addAll(points)
                item
            }
        }else {
            Feature.fromGeometry(LineString.fromLngLats(points))
        }
    }

    fun obtainMultiLine(tileId:String,points:List<List<Point>>):Feature{
        val it = obtainMultiLine(points)
        if (cache[tileId] == null){
            cache.put(tileId,arrayListOf(it))
        }else{
            cache[tileId]?.add(it)
        }
        return it
    }

    /**
     * points is a list of lines, and each line is a list of Points.
     */
    fun obtainMultiLine(points:List<List<Point>>):Feature{
        return if(multiLineFeatureQueue.isNotEmpty()){
            val item = multiLineFeatureQueue.pop()
            val p = item.geometry() as? MultiLineString
            if(p == null){
                Feature.fromGeometry(MultiLineString.fromLngLats(points))
            }else{
                p.coordinates().clear()
                p.coordinates().addAll(points)
                item
            }
        }else {
            Feature.fromGeometry(MultiLineString.fromLngLats(points))
        }
    }

    fun obtainPolygon(tileId:String,points:List<List<Point>>):Feature{
        val it = obtainPolygon(points)
        if (cache[tileId] == null){
            cache.put(tileId,arrayListOf(it))
        }else{
            cache[tileId]?.add(it)
        }
        return it
    }

    /**
     * coordinates is a list of rings, and each ring is a list of Points; a reused Polygon has all
     * of its rings replaced.
     */
    fun obtainPolygon(coordinates:List<List<Point>>):Feature{
        return if(polygonFeatureQueue.isNotEmpty()){
            val item = polygonFeatureQueue.pop()
            val p = item.geometry() as? Polygon
            if(p == null){
                Feature.fromGeometry(Polygon.fromLngLats(coordinates))
            }else{
                p.coordinates().clear()
                p.coordinates().addAll(coordinates)
                item
            }
        }else{
            Feature.fromGeometry(Polygon.fromLngLats(coordinates))
        }
    }

    /**
     * Returns all of the tile's features to the pools only while at most 50 tiles are cached. The
     * size includes this tile, so with 51 entries nothing is pooled. In both cases the entry is
     * removed, so a second call for the same tile does nothing.
     */
    fun recycle(tileId:String){
        val features = cache[tileId]
        features?:return
        if (cache.size <= MAX_POOL_TILE_SIZE){
            for (item in features){
                recycle(item)
            }
        }
        cache.remove(tileId)
    }


    /**
     * Removes the six terrain property keys and then pools the feature by geometry type. A Point
     * keeps its coordinates until obtainPoint overwrites them, while every other type is cleared
     * first. Any geometry type not listed here is not pooled.
     */
    fun recycle(feature:Feature){
        feature.removeProperty("TERRAIN_DATA_ID")
        feature.removeProperty("TERRAIN_DATA_COLOR")
        feature.removeProperty("TERRAIN_DATA_TEXT")
        feature.removeProperty("TERRAIN_LAYER_ID")
        feature.removeProperty("TERRAIN_DATA_TEXT_SIZE")
        feature.removeProperty("TERRAIN_DATA_TEXT_ROTATION")
        when(val geometry = feature.geometry()){
            is Point -> {
                // The size is checked before the push, so a deque can grow to 5001 features; after
                // that, recycled features are simply dropped.
                if(pointFeatureQueue.size>MAX_POOL_SIZE)return
                pointFeatureQueue.push(feature)
            }
            is MultiPoint -> {
                if(multiPointFeatureQueue.size>MAX_POOL_SIZE)return
                geometry.coordinates().clear()
                multiPointFeatureQueue.push(feature)
            }
            is LineString -> {
                if(lineFeatureQueue.size>MAX_POOL_SIZE)return
                geometry.coordinates().clear()
                lineFeatureQueue.push(feature)
            }
            is MultiLineString -> {
                if(multiLineFeatureQueue.size>MAX_POOL_SIZE)return
                geometry.coordinates().clear()
                multiLineFeatureQueue.push(feature)
            }
            is Polygon -> {
                if(polygonFeatureQueue.size>MAX_POOL_SIZE)return
                geometry.coordinates().clear()
                polygonFeatureQueue.push(feature)
            }
            is MultiPolygon -> {
                if(multiPolygonFeatureQueue.size>MAX_POOL_SIZE)return
                geometry.coordinates().clear()
                multiPolygonFeatureQueue.push(feature)
            }
        }
    }

    /**
     * Returns the live list stored for the tile, creating an empty one first if needed. Features
     * added to this list will be pooled by recycle(tileId).
     */
    fun getCache(tileId: String):ArrayList<Feature>{
        if(cache[tileId] == null){
            cache[tileId] =  arrayListOf()
        }
        return cache[tileId]!!
    }

    companion object{
        /**
         * A single shared pool, created on first access under a lock.
         */
        val default by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  GraphicPool() }
    }
}
