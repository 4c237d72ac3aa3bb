/*
 * Describes one stored offline map database; download completion is nullable and defaults to
 * false.
 */
package com.th.bimdatas.app.offlineMap.model

data class OfflineMapItem(
    var dbName: String?,
    var dbPath: String?,
    var dbDir: String?,
    var crateTime: String?,
    var isDownloadComplete: Boolean? = false
)
