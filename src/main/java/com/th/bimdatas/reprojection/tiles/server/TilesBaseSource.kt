/*
 * Serves map tiles for one source from a local SQLite file laid out like MBTiles, and falls back
 * to a subclass fetch for tiles not stored there. Construction opens or creates the database and
 * makes sure the tiles table exists. The subclass supplies the format on first read, and that
 * format decides whether the source is vector or raster. Activating registers the source by id
 * with TilesInterceptorServer and starts the server if needed; deactivating the last source stops
 * it, and url gives the matching localhost template.
 */
package com.th.bimdatas.reprojection.tiles.server

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.th.bimdatas.THApplication

import java.io.IOException
import java.util.Locale

abstract class TilesBaseSource(filePath: String, id: String? = null) {
    companion object {
        /**
         * The format setter compares against these lists case-insensitively and rejects any other
         * extension.
         */
        val validVectorFormats = listOf("pbf", "mvt")
        val validRasterFormats = listOf("jpg", "png")
    }

    /**
     * Called only when the local table has no row for the tile; the completion may receive null.
     */
    abstract fun getTile(z: Int, x: Long, y: Long, completion: (ByteArray?)->Unit)
    abstract fun tileFormat(): String

    private val db: SQLiteDatabase
    private val tableName: String

    val url: String
        get() = "http://localhost:${TilesInterceptorServer.port}/$id/{z}/{x}/{y}.$format"
    /**
     * Without an explicit id, the file name up to its first dot is used, so /maps/city.v2.mbtiles
     * gives "city".
     */
    var id: String = id ?: filePath.substringAfterLast("/").substringBefore(".")

    /**
     * Stays false until format is first read or set.
     */
    var isVector = false
    var format: String = ""
        get() {
            // Blank means the format is not yet known, so the first read asks the subclass and
            // stores the result through the setter.
            if (field.isBlank()) {
                format = tileFormat()
            }
            return field
        }
        set(value) {
            field = value
            // A format outside both lists, such as "webp", throws UnsupportedFormatException.
            isVector = format.lowercase(Locale.ROOT).run {
                when {
                    validVectorFormats.contains(this) -> true
                    validRasterFormats.contains(this) -> false
                    else -> throw TilesBaseSourceException.UnsupportedFormatException()
                }
            }
        }

    fun getTileOrCache(z: Int, x: Long, y: Long, completion: (ByteArray?)->Unit) {
        // Tiles are matched on the exact z, x and y given; y is not flipped before the lookup.
        val tile = db.query(tableName, null, "zoom_level = ? AND tile_column = ? AND tile_row = ?", arrayOf(z.toString(), x.toString(), y.toString()), null, null, null).use {
            if (it.count == 0) {
                null
            } else {
                it.moveToFirst()
                it.getBlob(it.getColumnIndex("tile_data"))
            }
        }

        // A stored tile reaches completion synchronously; a miss defers to getTile, and fetched
        // tiles are not written back here.
        if (tile == null) {
            getTile(z, x, y, completion)
        } else {
            completion(tile)
        }

    }

    /**
     * 设置此数据资源以提供到拦截器服务器的图块
     */
    fun activate() {
        // Registering under an id already in use replaces the earlier source.
        TilesInterceptorServer.sources[id] = this
        if (!TilesInterceptorServer.isRunning) {
            TilesInterceptorServer.start()
        }
    }

    /**
     * 取消激活此数据资源
     */
    @Throws(IOException::class)
    fun deactivate() {
        TilesInterceptorServer.sources.remove(id)
        // The server stops only when this was the last registered source.
        if (TilesInterceptorServer.isRunning && TilesInterceptorServer.sources.isEmpty()) {
            TilesInterceptorServer.stop()
        }
    }

    /**
     * 获取数据源，如果无法获取，则返回异常
     */
    init {
        try {
            // Opens the file, creating it if absent; any RuntimeException while opening becomes
            // CouldNotReadFileException.
            db = SQLiteDatabase.openOrCreateDatabase(filePath, null)!!
        } catch (e: RuntimeException) {
            throw TilesBaseSourceException.CouldNotReadFileException()
        }
        // Must be set before createTable, which builds its SQL from it.
        tableName = "tiles"

        try{
            // 确保瓦片表存在
            createTable()
        }catch (e: TilesBaseSourceException){
            val message = e.localizedMessage
            print(message)
        }

    }

    /**
     * 创建表
     */
    private fun createTable(){
        THApplication.context.getDatabasePath("aaa")
        // An existing tiles table, as in an MBTiles file, is left untouched; only a missing one is
        // created, with the MBTiles columns plus an autoincrement id.
        if(!tableIsExist()) {
            //创建与mbtiles相同的table
           val sqlTable = "CREATE TABLE IF NOT EXISTS $tableName(id " +
                   "INTEGER PRIMARY KEY AUTOINCREMENT,zoom_level INTEGER NOT NULL," +
                   "tile_column INTEGER NOT NULL," +
                   "tile_row INTEGER NOT NULL," +
                   "tile_data BLOB);"
            db.execSQL(sqlTable)
        }
    }


    /**
     * 判断表是否存在
     * @return true为表已在数据库中存在
     */
    private fun tableIsExist(): Boolean {
        // Counts sqlite_master entries of type table with this name; a failed query also yields
        // false, which then only leads to a CREATE TABLE IF NOT EXISTS.
        var result = false
        var cursor: Cursor? = null
        try {
            val sql =
                "select count(*) from Sqlite_master where type ='table' and name = '$tableName'"
            cursor = db.rawQuery(sql, null)
            if (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                if (count > 0) {
                    result = true
                }
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return result
    }


}
