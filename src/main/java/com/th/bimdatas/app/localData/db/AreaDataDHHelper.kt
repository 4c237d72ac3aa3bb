/*
 * Keeps spatial records in SQLite rtree virtual tables, all in one database file chosen by the
 * constructor; each table is named "area_data_" plus a suffix given by the caller. createTable
 * first asks isTableExists, which checks sqlite_master, and creates the table only if it is
 * missing. inserts runs a caller block inside one transaction. query and getList run SQL and then
 * walk the cursor on Dispatchers.Default, parsing each geometry blob with
 * Geometry.getRootAsGeometry. Most methods turn on write-ahead logging before use, and the
 * companion loads the native sqliteX library when the class is first initialized.
 */
package com.th.bimdatas.app.localData.db

import TH.Terrain.Geometry
import android.content.Context
import android.database.Cursor
import com.th.bimdatas.THApplication
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.sqlite.database.SQLException
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper

/**
 * Schema version 2 with empty onCreate and onUpgrade: the file starts with no tables, and a table
 * exists only once createTable has been called for its suffix.
 */
class AreaDataDHHelper(context: Context = THApplication.context, dbName: String) :
    SQLiteOpenHelper(context,
        dbName,
        null, 2) {

    /// 创建表
    /// 表名不带“area_data_”前缀
    fun createTable(tableNameSuffix: String) {
        // The prefix is added here, but isTableExists receives the bare suffix because it adds the
        // prefix itself; e.g. "roads" becomes area_data_roads in both places.
        val name = prefix + tableNameSuffix
        try {
            if (isTableExists(tableNameSuffix)) {
                return
            }
            val db = writableDatabase
            // WAL is switched on through the helper only when the open connection reports it off.
            if (!db.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
            // minX..maxA are the rtree box columns, giving four min/max dimension pairs. The
            // columns marked + are auxiliary values stored with each box; only the box columns
            // take part in the rtree search.
            db?.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS $name USING rtree(id,minX,maxX,minY,maxY,minL,maxL,minA,maxA,+udid TEXT,+geometry BLOB,+typeId TEXT,+createBy TEXT,+createTime TEXT);")
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 创建失败：$name")
            println(e)
            println("===============================")
        }
    }

    /**
     * Runs block(db, fullTableName) in one transaction. If the block returns true, the transaction
     * commits and completion(null) follows. If it returns false, endTransaction rolls back and
     * completion is not invoked. A SQLException is passed to completion and the work is rolled
     * back.
     */
    fun inserts(tableNameSuffix: String, block: (SQLiteDatabase, String) -> Boolean, completion: (Exception?) -> Unit) {

        val name = prefix + tableNameSuffix

        var success = false
        val db = writableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        try {
            db.beginTransaction()
            success = block(db, name)
            if (success) {
                db.setTransactionSuccessful()
            }
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 创建失败：$name")
            println(e)
            println("===============================")
            completion.invoke(e)
        } finally {
            // endTransaction runs in every case, and it commits only if setTransactionSuccessful
            // was reached.
            db.endTransaction()
        }
        if (success) {
            completion.invoke(null)
        }
    }

    /**
     * Calls enumBlock for each row whose stored box intersects the query rectangle, optionally
     * only for rows with a matching createBy. It stops when enumBlock returns false, when rows run
     * out or on cancellation. db and the table name are passed through so the block can issue
     * statements of its own. Exceptions, cancellation included, are printed and not rethrown.
     */
    suspend fun query(tableNameSuffix: String, minX: Double, minY: Double, maxX: Double, maxY: Double, factor: Double?, createBy: String? = null, enumBlock: (SQLiteDatabase, String, Geometry?, String?, String?) -> Boolean) = withContext(Dispatchers.IO) {
        val name = prefix + tableNameSuffix
        val db = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        try {
            val sql: String
            // Tables without a createTime column get the same query without it. Cursor columns 0-2
            // (geometry, typeId, createBy) are the same in both forms, and those are the only
            // columns the loop reads.
            if (checkColumnExists(tableNameSuffix, "createTime")) {
                sql = if (createBy != null) {
                    "select geometry, typeId, createBy, createTime from $name where minX <= ? and maxX >= ? and minY <= ? and maxY >= ? and createBy = ?"
                } else {
                    "select geometry, typeId, createBy, createTime from $name where minX <= ? and maxX >= ? and minY <= ? and maxY >= ?"
                }
            } else {
                sql = if (createBy != null) {
                    "select geometry, typeId, createBy from $name where minX <= ? and maxX >= ? and minY <= ? and maxY >= ? and createBy = ?"
                } else {
                    "select geometry, typeId, createBy from $name where minX <= ? and maxX >= ? and minY <= ? and maxY >= ?"
                }
            }
            // 行包围盒与查询范围相交
            cursor = if (createBy != null) {
                // Arguments bind in placeholder order (row minX <= query maxX, row maxX >= query
                // minX, and the same for Y), which is an overlap test. Example: query X 0..10
                // matches a row spanning 5..20 because 5 <= 10 and 20 >= 0, but not a row spanning
                // 12..20, because 12 <= 10 fails.
                db.rawQuery(sql, arrayOf(maxX.toString(), minX.toString(), maxY.toString(), minY.toString(), createBy))
            } else {
                db.rawQuery(sql, arrayOf(maxX.toString(), minX.toString(), maxY.toString(), minY.toString()))
            }
            // isActive is checked before each row and yield() runs after each delivered row, so
            // cancellation takes effect between rows.
            withContext(Dispatchers.Default) {
                while (isActive && cursor?.moveToNext() == true) {
                    // Rows with a null geometry blob are skipped without calling enumBlock.
                    val geometryData = if (cursor.isNull(0)) null else cursor.getBlob(0)
                    if (geometryData == null) {
                        continue
                    }
                    val typeId = if (cursor.isNull(1)) null else cursor.getString(1)
                    val createBy = if (cursor.isNull(2)) null else cursor.getString(2)
                    val byteBuffer = ByteBuffer.wrap(geometryData)
                    // ByteBuffer.wrap shares the blob array rather than copying it, and the
                    // Geometry root is read from that buffer.
                    val geometry = Geometry.getRootAsGeometry(byteBuffer)
                    if (!enumBlock(db, name, geometry, typeId, createBy)) {
                        break
                    }
                    yield()
                }
                cursor?.close()
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$name")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns up to 1000 geometries whose typeId equals layerId, each paired with an empty
     * DoubleArray. It returns null when layerId is null or when an exception, including
     * cancellation, is caught. The database is opened and queried in the caller's context, and
     * only the cursor walk moves to Dispatchers.Default.
     */
    suspend fun getList(tableNameSuffix: String, layerId: String?): MutableList<Pair<Geometry?, DoubleArray>>? {
        if (layerId == null) return null
        val name = prefix + tableNameSuffix

        val db = readableDatabase
        if (!db.isWriteAheadLoggingEnabled) {
            setWriteAheadLoggingEnabled(true)
        }
        var cursor: Cursor? = null
        try {
            // "limit 0, 1000" means offset 0 and at most 1000 rows.
            val sql = "select geometry, typeId from $name where typeId = ? limit 0, 1000"
            cursor = db.rawQuery(sql, arrayOf(layerId))
            return withContext(Dispatchers.Default) {
                val result = mutableListOf<Pair<Geometry?, DoubleArray>>()
                while (isActive && cursor?.moveToNext() == true) {
                    val geometryData = if (cursor.isNull(0)) null else cursor.getBlob(0)
                    if (geometryData == null) {
                        continue
                    }
                    val layerId = if (cursor.isNull(1)) null else cursor.getString(1)
                    val byteBuffer = ByteBuffer.wrap(geometryData)
                    val geometry = Geometry.getRootAsGeometry(byteBuffer)
                    result.add(Pair(geometry, doubleArrayOf()))
                    yield()
                }
                cursor?.close()
                return@withContext result
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            } else {
                println("===============================")
                println("terrain db 创建失败：$name")
                println(e)
                println("===============================")
            }
            cursor?.close()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Takes a full table name (the caller supplies any prefix) and returns its largest id, or 0
     * when the table is empty or the id is null; e.g. ids 3, 7 and 9 give 9.
     */
    fun getLastInsertId(db: SQLiteDatabase, tableName: String): Int {
        val cursor = db.rawQuery("SELECT id FROM $tableName ORDER BY id DESC LIMIT 1", null)

        val nextID = if (cursor.count > 0) {
            cursor.moveToFirst()
            val index = if (cursor.isNull(0)) null else cursor.getInt(0)
            index ?: 0
        } else {
            0
        }
        cursor.close()
        return nextID
    }


    /// 删除表
    fun dropTable(name: String) {
        // IF EXISTS makes dropping a missing table a no-op; other SQL failures are printed and
        // swallowed.
        val tableName = prefix + name
        try {
            val db = writableDatabase
            db.execSQL("DROP TABLE IF EXISTS $tableName")
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：$tableName")
            println(e)
            println("===============================")
        }
    }

    fun delete(tableNameSuffix: String, udid: String) {
        val name = prefix + tableNameSuffix
        try {
            val db = writableDatabase
            if (!db.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
            // Removes every row whose udid equals the argument; no match is not an error.
            db.execSQL("DELETE FROM $name WHERE udid=?", arrayOf(udid))
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：$name")
            println(e)
            println("===============================")
        }
    }

    /// 判断表是否存在
    fun isTableExists(name: String): Boolean {
        // Opens the writable database, which creates the file if it is absent, then counts
        // sqlite_master entries of type 'table' that have the prefixed name.
        var cursor: Cursor? = null
        val tableName = prefix + name
        try {
            val db = writableDatabase
            if (!db.isWriteAheadLoggingEnabled) {
                db.enableWriteAheadLogging()
            }
            val sql = "select count(*) from sqlite_master where type = 'table' and name = ?"
            cursor = db.rawQuery(sql, arrayOf(tableName))
            val count = if (cursor.count > 0) {
                cursor.moveToFirst()
                val index = if (cursor.isNull(0)) null else cursor.getInt(0)
                index ?: 0
            } else {
                0
            }
            cursor.close()
            // SQLite table names are unique, so count is 0 or 1. A SQLException falls through to
            // return false, and createTable then still tries CREATE ... IF NOT EXISTS.
            return count > 0
        } catch (e: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：$tableName")
            println(e)
            println("===============================")
        } finally {
            cursor?.close()
        }
        return false
    }

    // 检查是否有指定的字段
    fun checkColumnExists(name: String, columnName: String): Boolean {
        var cursor: Cursor? = null
        val tableName = prefix + name
        var isExists = false
        val db = writableDatabase
        cursor = db.rawQuery("PRAGMA table_info($tableName)", null);
        while (cursor.moveToNext()) {
            val index = cursor.getColumnIndex("name")
            if (index > -1 && cursor.getString(index) == columnName) {
                isExists = true
                break
            }
        }
        cursor?.close()
        return isExists
    }

    /**
     * Nothing is created together with the database; tables come only from createTable.
     */
    override fun onCreate(db: SQLiteDatabase?) {}

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    companion object {
        /**
         * Runs when AreaDataDHHelper is first initialized, so sqliteX is loaded before any
         * instance opens a database.
         */
        init {
            System.loadLibrary("sqliteX")
        }

        /**
         * Full path in the app's database directory for "area_data_" plus the suffix, e.g. "x"
         * gives .../area_data_x.
         */
        fun dbName(dbNameSuffix: String): String {
            return THApplication.context.getDatabasePath(prefix + dbNameSuffix).path
        }
        private val prefix = "area_data_"
        /**
         * This prefix parameter hides the companion's prefix, so the file name is the two
         * arguments joined by an underscore, e.g. ("t", "1") gives .../t_1.
         */
        fun terrainDBName(prefix: String, suffix: String): String {
            return THApplication.context.getDatabasePath("${prefix}_${suffix}").path
        }
        enum class ColumnName(val rawValue: String) {
            ID                  ("id"),
            GEOMETRY            ("geometry"),
            TEXT                ("text"),
            TEXT_HEIGHT         ("text_height"),
            TEXT_WIDTH_FACTOR   ("text_width_factor"),
            TEXT_ROTATION       ("text_rotation"),
            REAL                ("real"),
            BOOLEAN             ("boolean"),
            BLOB                ("blob"),
            INTEGER             ("integer"),
            TEXT_LIMITED        ("text_limited"),
            BLOB_LIMITED        ("blob_limited"),
            DATE                ("date"),
            DATETIME            ("datetime"),
            FEATURE_ID_1        ("feature_id_1"),
            FEATURE_ID_2        ("feature_id_2"),
            FEATURE_ID          ("feature_id"),
            FEATURE_COLOR       ("color"),
            OBJ                 ("obj");

            companion object {
                /**
                 * ColumnName("color") returns FEATURE_COLOR by matching rawValue; an unknown name
                 * returns null.
                 */
                operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
            }
        }
    }
}
