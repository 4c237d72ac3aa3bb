/*
 * Serves tiles from an offline .mbtiles SQLite file. The companion's readablePath opens the file
 * read-only once, before the base class gets the path, so an unreadable file fails at
 * construction. tileFormat reads the metadata table again on each call, and getTile completes
 * every request with null.
 */
package com.th.bimdatas.app.offlineMap.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.th.bimdatas.app.layer.model.LayerOfflineOption
import com.th.bimdatas.reprojection.tiles.server.TilesBaseSource

/**
 * 离线 .mbtiles 文件作为地图数据源: 瓦片由 TilesInterceptorServer 从文件的 tiles 表读出 (行号与下载时一样为 XYZ 的 y),
 * 格式取自文件 metadata 的 format; 文件读不出时抛出 CouldNotReadFileException
 */
class MBTilesSource(context: Context, option: LayerOfflineOption, id: String? = null) :
    TilesBaseSource(readablePath(option.dbPath), id) {

    private val dbPath = option.dbPath

    /**
     * Opens the file again on every call instead of caching the value; a file with no format row
     * falls back to png.
     */
    override fun tileFormat(): String = metadata(dbPath, "format") ?: "png"

    // 文件里没有的瓦片
    override fun getTile(z: Int, x: Long, y: Long, completion: (ByteArray?) -> Unit) {
        completion(null)
    }

    companion object {
        /**
         * Opens the file read-only and closes both the cursor and the database through use;
         * returns the first matching value, or null when no row has that name.
         */
        private fun metadata(path: String, name: String): String? =
            SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("select value from metadata where name = ?", arrayOf(name)).use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            }

        /**
         * Any RuntimeException from opening or querying, such as an SQLiteException for a missing
         * file or a file without a metadata table, becomes CouldNotReadFileException. A readable
         * file with no format row still passes and returns the path unchanged.
         */
        private fun readablePath(path: String): String {
            try {
                metadata(path, "format")
            } catch (e: RuntimeException) {
                throw MBTilesSourceException.CouldNotReadFileException()
            }
            return path
        }
    }
}
