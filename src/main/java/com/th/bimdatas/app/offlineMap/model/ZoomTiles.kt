/*
 * Groups one zoom level's tile codes with a URL and download state; each id defaults to a random
 * UUID.
 */
package com.th.bimdatas.app.offlineMap.model

import java.util.UUID

data class ZoomTiles(
    var zoomLevel: Int,
    var codes: Set<Code>,
    var url: String,
    val id: String = UUID.randomUUID().toString(),
    var isDownloaded: Boolean = false,
    var statusChangeBlock: ((Boolean) -> Unit)? = null,
)
