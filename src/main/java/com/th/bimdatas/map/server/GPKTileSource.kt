/*
 * Reads map tiles from one table of an external GeoPackage file and serves them at zoom levels 4
 * through 20.
 */
package com.th.bimdatas.map.server

import android.content.Context
import com.th.bimdatas.db.geopackage.GPKManager

class GPKTileSource(
    private val context: Context,
    override val id: String,
    val tableName: String,
    val filePath: String,
    override var isVector: Boolean = false,
    override var format: String = "jpg"
) : BaseTilesSource(context, id) {
    override val maxZoom: String = "20"
    override val minZoom: String = "4"

    /**
     * Calls GPKManager.openExternal on every request and returns null when no tile matches.
     */
    override fun getTile(z: Int, x: Int, y: Int): ByteArray? = GPKManager.openExternal(filePath).queryTile(tableName, x.toLong(), y.toLong(), z.toLong())?.tileData
}
