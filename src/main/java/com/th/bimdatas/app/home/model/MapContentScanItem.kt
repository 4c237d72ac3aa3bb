/*
 * Map tile source settings with defaults: 256 by 256 tiles, levels 0 to 18, WebMercator grid, JPG
 * tiles; minLevel's setter is private.
 */
package com.th.bimdatas.app.home.model

import java.io.Serializable

class MapContentScanItem : Serializable {
    val name: String = ""
    var minLevel = 0
        private set
    val geoGridType: String = GeoGridType.WebMercator.value
    val tileWidth: Int = 256
    val tileHeight: Int = 256
    val maxLevel: Int = 18
    val urlPath: String = ""
    val tileType: String = TileType.JPG.value
    val subDomain: List<String> = emptyList()
}
