/*
 * Holds nullable text metadata for a tile set; only tileSize is numeric, defaulting to 256.
 */
package com.th.bimdatas.app.offlineMap.model

data class MBTileMetadata(
    var name: String?,
    var bounds: String?,
    var center: String?,
    var minzoom: String?,
    var maxzoom: String?,
    var description: String? = "",
    var attribution: String? = "",
    var version: String?,
    var format: String?,
    var jsonString: String? = "",
    var tileSize: Int = 256
)
