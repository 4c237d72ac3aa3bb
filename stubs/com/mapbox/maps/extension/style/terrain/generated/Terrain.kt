// Stand-in for the Mapbox Maps SDK v11 (style terrain), a renderer that can't be had here; it
// draws nothing. The style keeps the terrain set on it: its raster-dem source and exaggeration.
package com.mapbox.maps.extension.style.terrain.generated

import com.mapbox.maps.MapboxStyleManager

class Terrain(val sourceId: String) {
    var exaggeration: Double = 1.0
        private set

    fun exaggeration(exaggeration: Double) = apply { this.exaggeration = exaggeration }
}

fun terrain(sourceId: String, block: Terrain.() -> Unit = {}): Terrain = Terrain(sourceId).apply(block)

fun MapboxStyleManager.setTerrain(terrain: Terrain) {
    this.terrain = terrain
}

fun MapboxStyleManager.getTerrain(): Terrain? = terrain

fun MapboxStyleManager.removeTerrain() {
    terrain = null
}
