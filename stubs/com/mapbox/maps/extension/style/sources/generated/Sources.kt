// Stand-in for the Mapbox Maps SDK v11 (style sources), a renderer that can't be had here; it
// draws nothing. GeoJSON sources hold their features; tiled sources hold their settings.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    @Volatile private var data: List<Feature> = builder.features
    init {
        properties.putAll(builder.properties)
    }

    /**
     * This replaces the features at once and ignores dataId. The SDK parses the data off the main
     * thread and tags its loaded event with dataId.
     */
    fun featureCollection(value: FeatureCollection, dataId: String = "") = apply { setFeatures(value.features().orEmpty()) }

    fun feature(value: Feature, dataId: String = "") = apply { setFeatures(listOf(value)) }

    internal fun currentFeatures(): List<Feature> = data

    internal fun setFeatures(features: List<Feature>) {
        data = features.toList()
    }

    override fun features(): List<Feature> = data

    class Builder(val sourceId: String) {
        internal var features: List<Feature> = emptyList()
        internal val properties = HashMap<String, Any>()
        fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
        fun feature(value: Feature) = apply { features = listOf(value) }
        fun tolerance(value: Double) = apply { properties["tolerance"] = value }
        fun cluster(value: Boolean) = apply { properties["cluster"] = value }
        fun maxzoom(value: Long) = apply { properties["maxzoom"] = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()

class VectorSource private constructor(builder: Builder) : Source(builder.sourceId) {
    init {
        properties.putAll(builder.properties)
    }

    class Builder(val sourceId: String) {
        internal val properties = HashMap<String, Any>()
        fun url(value: String) = apply { properties["url"] = value }
        fun volatile(value: Boolean) = apply { properties["volatile"] = value }
        fun tileSet(value: TileSet) = apply { properties["tileSet"] = value }
        fun build() = VectorSource(this)
    }
}

fun vectorSource(id: String, block: VectorSource.Builder.() -> Unit): VectorSource = VectorSource.Builder(id).apply(block).build()

class RasterSource private constructor(builder: Builder) : Source(builder.sourceId) {
    init {
        properties.putAll(builder.properties)
    }

    class Builder(val sourceId: String) {
        internal val properties = HashMap<String, Any>()
        fun tileSet(value: TileSet) = apply { properties["tileSet"] = value }
        fun tileSize(value: Long) = apply { properties["tileSize"] = value }
        fun tileSize(value: Int) = tileSize(value.toLong())
        fun build() = RasterSource(this)
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource = RasterSource.Builder(id).apply(block).build()

enum class Encoding(val value: String) { MAPBOX("mapbox") }

class RasterDemSource private constructor(builder: Builder) : Source(builder.sourceId) {
    init {
        properties.putAll(builder.properties)
    }

    class Builder(val sourceId: String) {
        internal val properties = HashMap<String, Any>()
        fun tiles(value: List<String>) = apply { properties["tiles"] = value }
        fun url(value: String) = apply { properties["url"] = value }
        fun tileSize(value: Long) = apply { properties["tileSize"] = value }
        fun encoding(value: Encoding) = apply { properties["encoding"] = value }
        fun minzoom(value: Long) = apply { properties["minzoom"] = value }
        fun maxzoom(value: Long) = apply { properties["maxzoom"] = value }
        fun build() = RasterDemSource(this)
    }
}

fun rasterDemSource(id: String, block: RasterDemSource.Builder.() -> Unit): RasterDemSource = RasterDemSource.Builder(id).apply(block).build()
