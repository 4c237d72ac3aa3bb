/*
 * Keeps terrain geometries in SQLite R-tree virtual tables named "terrain_" plus a suffix, and
 * reads them back by bounding box, id, geometryId or layerId. Writes go through inserts and
 * update: each opens a transaction, hands the database and full table name to a caller block, and
 * commits only when the block returns true. Reads open the database on the IO dispatcher, then
 * decode each blob with Geometry.getRootAsGeometry on the Default dispatcher, checking isActive so
 * a cancelled coroutine stops the scan. Most methods switch write-ahead logging on first if it is
 * off. Errors are mostly printed and swallowed.
 */
package com.th.bimdatas.app.terrain.db

import TH.Terrain.Geometry
import android.content.Context
import android.database.Cursor
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.th.bimdatas.THApplication
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.sqlite.database.DatabaseErrorHandler
import org.sqlite.database.SQLException
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper

/**
 * Version 2 is handed to the helper, but onCreate and onUpgrade do nothing; tables are created per
 * suffix by createTable, and checkUpgrade tells callers whether a table has the older layout.
 */
class TerrainDBHelper(context: Context = THApplication.context, dbName: String): SQLiteOpenHelper(context, dbName, null, 2) {

    companion object {
        /**
         * Runs when the class is first initialized, before any database is opened through it.
         */
        init {
            System.loadLibrary("sqliteX")
        }

        val CIPHER_SPEC: SQLiteCipherSpec = SQLiteCipherSpec().
        setPageSize(4096).setKDFIteration(64000);

        val PASSPHRASE: ByteArray = "PASSPHRASE_PLACEHOLDER".toByteArray()
        val ERROR_HANDLER = DatabaseErrorHandler { }

        /**
         * Returns a full path in the app's database directory, e.g. suffix "a1" gives
         * ".../databases/terrain_a1".
         */
        fun terrainDBName(dbNameSuffix: String): String {
            val dbName = "terrain_$dbNameSuffix"
            return THApplication.context.getDatabasePath(dbName).path
        }

        /**
         * E.g. prefix "road" and suffix "x" give ".../databases/road_x".
         */
        fun terrainDBName(prefix: String, suffix: String): String {
            val dbName = "${prefix}_$suffix"
            return THApplication.context.getDatabasePath(dbName).path
        }

        /**
         * FEATURE_COLOR's raw value is "color", so lookups must use the raw strings, not the
         * constant names.
         */
        enum class ColumnName(val rawValue: String) {
            ID("id"),
            GEOMETRY("geometry"),
            TEXT ("text"),
            TEXT_HEIGHT ("text_height"),
            TEXT_WIDTH_FACTOR ("text_width_factor"),
            TEXT_ROTATION ("text_rotation"),
            REAL("real"),
            BOOLEAN ("boolean"),
            BLOB ("blob"),
            INTEGER ("integer"),
            TEXT_LIMITED ("text_limited"),
            BLOB_LIMITED ("blob_limited"),
            DATE ("date"),
            DATETIME ("datetime"),

            FEATURE_ID_1 ("feature_id_1"),
            FEATURE_ID_2 ("feature_id_2"),
            FEATURE_ID ("feature_id"),
            FEATURE_COLOR ("color"),
            OBJ ("obj");

            companion object {
                /**
                 * Linear scan of all constants; an unknown string such as "colour" gives null, not
                 * an exception.
                 */
                operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
    }

    /**
     * A table that already exists is left alone, even if it has the older layout without
     * geometryId.
     */
    fun createTable(tableNameSuffix: String) {
        val tableName = "terrain_$tableNameSuffix"
        try {
            if (isTableExists(tableNameSuffix)) {
                return
            }
            val db: SQLiteDatabase = writableDatabase
            if (!db.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
            // The R-tree indexes id plus four min/max pairs (X, Y, L, A); the columns with a "+"
            // prefix are auxiliary, so they are stored with each row but not indexed.
            db?.execSQL(
                "CREATE VIRTUAL TABLE IF NOT EXISTS "
                        + tableName + " USING rtree(id,minX,maxX,minY,maxY,minL,maxL,minA,maxA,+layerId TEXT,+geometry BLOB,+geometryId TEXT);"
            )
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 创建失败：$tableName")
            println(e)
            println("===============================")
        }
    }

    /**
     * True only when the table exists and its stored CREATE text doesn't mention geometryId; a
     * missing table gives false.
     */
    fun checkUpgrade(tableNameSuffix: String): Boolean {
        if (!isTableExists(tableNameSuffix)) {
            return false
        }

        return !checkColumn(tableNameSuffix, "geometryId")
    }

    /**
     * Outcomes: block returns true, which commits and then calls completion(null); block returns
     * false, which rolls back and never calls completion; an SQLException rolls back and calls
     * completion(e). Other exception types pass to the caller after endTransaction.
     */
    fun inserts(tableNameSuffix: String, block: (db: SQLiteDatabase, tableName: String) -> Boolean, completion: (e: Exception?) -> Unit) {
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = writableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var success = false
        try {
            db.beginTransaction()
            // The second argument passed to block is the full name with the "terrain_" prefix.
            success = block(db, tableName)
            if (success) {
                db.setTransactionSuccessful()
            }
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 创建失败：$tableName")
            println(e)
            println("===============================")

            completion(e)
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back everything the block
            // wrote.
            db.endTransaction()
        }

        if (success) {
            completion(null)
        }
    }

    /**
     * Same commit rule as inserts, but a failure is only printed and never reported to the caller.
     */
    fun update(tableNameSuffix: String, block: (db: SQLiteDatabase, tableName: String) -> Boolean) {
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = writableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        try {
            db.beginTransaction()
            if (block(db, tableName)) {
                db.setTransactionSuccessful()
            }
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 创建失败：$tableName")
            println(e)
            println("===============================")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Matches rows whose box overlaps the query box. E.g. query X 0..10 and a row with minX 5,
     * maxX 20: 5 <= 10 and 20 >= 0, so it matches. When factor is given, rows must also have minL
     * >= factor. enumBlock gets the full table name in its second argument; returning false stops
     * the scan early.
     */
    suspend fun query(tableNameSuffix: String, minX: Double, minY: Double, maxX: Double, maxY: Double, factor: Double? = null, enumBlock: (db: SQLiteDatabase, tableNameSuffix: String, geometry: Geometry, layerId: String?, id: Int) -> Boolean) = withContext(Dispatchers.IO) {
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        try {
            cursor = if (factor != null) db.rawQuery(
                "select geometry, layerId, id from $tableName where minX <= ? and maxX >= ? and minY <= ? and maxY >= ? and minL >= ?",
                arrayOf(maxX.toString(), minX.toString(), maxY.toString(), minY.toString(), factor.toString()))
            else db.rawQuery(
                "select geometry, layerId, id from $tableName where minX <= ? and maxX >= ? and minY <= ? and maxY >= ?",
                arrayOf(maxX.toString(), minX.toString(), maxY.toString(), minY.toString()))
            withContext(Dispatchers.Default) {
                // Not null here: rawQuery's result was assigned just above, and an exception would
                // have skipped this block.
                val cursorNN = cursor!!
                while (isActive && cursorNN.moveToNext()) {
                    val layerId = if (cursorNN.isNull(1)) null else cursorNN.getString(1)
                    val geometryBytes = if (cursorNN.isNull(0)) null else cursorNN.getBlob(0)
                    // Rows with no geometry blob are skipped without calling enumBlock or
                    // yielding.
                    geometryBytes ?: continue
                    // wrap shares the blob's array without copying it.
                    val geometry = Geometry.getRootAsGeometry(ByteBuffer.wrap(geometryBytes))

                    val id = cursorNN.getInt(2)
                    // yield after each accepted row lets cancellation and other coroutines run
                    // between callbacks.
                    if (enumBlock(db, tableName, geometry, layerId, id)) {
                        yield()
                    } else {
                        break
                    }
                }
                cursorNN.close()
            }

        } catch (e: Exception) {
            // Cancellation is caught here as well and only logged, not rethrown.
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$tableName")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns the geometry of the matching row, or null if there is none, its blob is null, or the
     * read fails.
     */
    suspend fun query(tableNameSuffix: String, id: Int): Geometry? = withContext(Dispatchers.IO) {
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        var geometry: Geometry? = null
        try {
            cursor = db.rawQuery(
                "select geometry from $tableName where id = ?",
                arrayOf(id.toString())
            )
            geometry = withContext(Dispatchers.Default) {
                var geometryRet: Geometry? = null
                val cursorNN = cursor!!
                while (isActive && cursorNN.moveToNext()) {
                    val geometryBytes = if (cursorNN.isNull(0)) null else cursorNN.getBlob(0)
                    // A null blob ends the loop and keeps whatever was decoded before it.
                    geometryBytes ?: break
                    geometryRet = Geometry.getRootAsGeometry(ByteBuffer.wrap(geometryBytes))
                }
                cursorNN.close()
                geometryRet
            }

        } catch (e: Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$tableName")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }

        return@withContext geometry
    }

    /**
     * A null geometryId returns null without touching the database. When several rows share the
     * geometryId, the last one decoded before any null blob wins.
     */
    suspend fun query(tableNameSuffix: String, geometryId: String?): Geometry? = withContext(Dispatchers.IO) {
        geometryId ?: return@withContext null
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        var geometry: Geometry? = null
        try {
            cursor = db.rawQuery(
                "select geometry from $tableName where geometryId = ?",
                arrayOf(geometryId)
            )
            geometry = withContext(Dispatchers.Default) {
                var geometryRet: Geometry? = null
                val cursorNN = cursor!!
                while (isActive && cursorNN.moveToNext()) {
                    val geometryBytes = if (cursorNN.isNull(0)) null else cursorNN.getBlob(0)
                    geometryBytes ?: break
                    geometryRet = Geometry.getRootAsGeometry(ByteBuffer.wrap(geometryBytes))
                }
                cursorNN.close()
                geometryRet
            }

        } catch (e: Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$tableName")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }

        return@withContext geometry
    }

    /**
     * Returns null for a null layerId or on any caught exception, an empty list when nothing
     * matches, and at most 1000 pairs, each with an empty DoubleArray.
     */
    suspend fun getList(tableNameSuffix: String, layerId: String?): List<Pair<Geometry, DoubleArray>>? {
        layerId ?: return null
        val tableName = "terrain_$tableNameSuffix"
        val db: SQLiteDatabase = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        var ret: List<Pair<Geometry, DoubleArray>>? = null
        try {
            cursor = db.rawQuery(
                "select geometry, layerId from $tableName where layerId = ? limit 0, 1000",
                arrayOf(layerId))
            ret = withContext(Dispatchers.Default) {
                val cursorNN = cursor!!

                val results = mutableListOf<Pair<Geometry, DoubleArray>>()
                while (isActive && cursorNN.moveToNext()) {
                    val geometryBytes = if (cursorNN.isNull(0)) null else cursorNN.getBlob(0)
                    val layerId = if (cursorNN.isNull(1)) null else cursorNN.getString(1)
                    geometryBytes ?: continue
                    val geometry = Geometry.getRootAsGeometry(ByteBuffer.wrap(geometryBytes))

                    results.add(Pair(geometry, doubleArrayOf()))
                    yield()
                }
                cursorNN.close()
                results
            }

        } catch (e: Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$tableName")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }
        return ret
    }

    /**
     * Uses the caller's db, so it can run inside an inserts or update block in the same
     * transaction. It returns the highest id, or 0 for an empty table or a null id; exceptions are
     * not caught here.
     */
    fun getLastInsertId(db: SQLiteDatabase, tableName: String): Int {
        val sql =  "SELECT id FROM $tableName ORDER BY id DESC LIMIT 1"
        var ret: Int? = null
        val cursor = db.rawQuery(sql, null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            ret = if (cursor.isNull(0)) null else cursor.getInt(0)
            ret = ret ?: 0
        }
        cursor.close()
        return ret ?: 0
    }

    /**
     * The "terrain_" prefix is added here, so callers pass only the suffix.
     */
    fun dropTable(name: String) {
        val tableName = "terrain_$name"
        try {
            writableDatabase.execSQL("DROP TABLE IF EXISTS $tableName")
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：$tableName")
            println(e)
            println("===============================")
        }
    }

    /**
     * Virtual tables are listed in sqlite_master with type 'table', so R-tree tables created by
     * createTable are found. It opens the writable database, so it can create the database file.
     * Errors give false.
     */
    fun isTableExists(name: String): Boolean {
        var exist = false
        val tableName = "terrain_$name"
        var cursor: Cursor? = null
        try {
            if (!writableDatabase.isWriteAheadLoggingEnabled)
                writableDatabase.enableWriteAheadLogging()
            cursor = writableDatabase.rawQuery(
                "select count(*) from sqlite_master where type = 'table' and name = ?", arrayOf(tableName)
            )
            cursor!!.let {
                if (it.count > 0) {
                    it.moveToFirst()
                    val count = if (it.isNull(0)) 0 else it.getInt(0)
                    if (count > 0)
                        exist = true
                }
                it.close()
            }
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：$tableName")
            println(e)
            println("===============================")
            exist = false
        } finally {
            cursor?.close()
        }
        return exist
    }

    /**
     * Matches the column as a substring anywhere in the stored CREATE text, e.g. "layer" also
     * matches "+layerId TEXT". The name test isn't limited to tables. Errors give false.
     */
    fun checkColumn(tableNameSuffix: String, column: String): Boolean {
        val tableName = "terrain_$tableNameSuffix"
        return try {
            val cursor = readableDatabase.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE name = ? AND sql LIKE ?;",
                arrayOf(tableName, "%$column%")
            )

            val result = cursor.moveToNext()
            cursor.close()
            result
        } catch (e: SQLException) {
            false
        }
    }
}
