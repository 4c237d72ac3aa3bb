/*
 * Writes map tiles and metadata into an MBTiles-style SQLite file at the given path. The
 * constructor opens or creates the database and its two tables. Callers then open a transaction,
 * insert through the lock-guarded methods, and finish with closeDb, which commits and closes.
 */
package com.th.bimdatas.app.offlineMap.utils

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.th.bimdatas.app.offlineMap.model.MBTileMetadata

class MBTilesExtractor(private val dbPath: String) {
    private val lock = Any()
    private lateinit var db: SQLiteDatabase

    init {
        prepareDb()
    }

    // 建立数据库
    private fun prepareDb() {
        try {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null)
            db.execSQL("create table if not exists tiles(zoom_level integer,tile_column integer,tile_row integer,tile_data blob)")
            db.execSQL("create table if not exists metadata(name text, value text)")
            db.execSQL("create unique index name on metadata(name)")
            db.execSQL("create unique index tile_index on tiles(zoom_level, tile_column, tile_row)")
        } catch (re: RuntimeException) {
            re.printStackTrace()
        }
    }

    fun insertMetaData(metadata: MBTileMetadata) {
        synchronized(lock) {
            val cls: Class<*> = metadata.javaClass
            val declaredFields = cls.declaredFields
            try {
                val initialValues = ContentValues()
                // Each declared field of the metadata object becomes one name/value row. A null
                // field value makes toString throw, and the catch then ends the loop with the
                // later fields unwritten.
                for (field in declaredFields) {
                    field.isAccessible = true
                    initialValues.put("name", field.name)
                    initialValues.put("value", field.get(metadata).toString())
                    // A repeated name hits the unique index; insert then returns -1 instead of
                    // throwing.
                    db.insert("metadata", null, initialValues)
                    initialValues.clear()
                }
            } catch (re: RuntimeException) {
                re.printStackTrace()
            }
        }
    }

    fun insertTile(zoomLevel: Int, x: Int, y: Int, data: ByteArray) {
        synchronized(lock) {
            try {
                val initialValues = ContentValues()
                initialValues.put("zoom_level", zoomLevel)
                initialValues.put("tile_column", x)
                initialValues.put("tile_row", y)
                initialValues.put("tile_data", data)
                // A repeated zoom/column/row hits the unique tile index, so insert returns -1 and
                // this tile is not stored.
                db.insert("tiles", null, initialValues)
                initialValues.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openDbTransaction() {
        db.beginTransaction()
    }

    fun closeDb() {
        // Requires openDbTransaction to have run first, since marking success outside a
        // transaction throws before the try is reached.
        db.setTransactionSuccessful()
        try {
            if (db.inTransaction()) {
                db.endTransaction()
                db.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
