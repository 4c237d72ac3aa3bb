/*
 * Stores terrain geometries in a SQLite database that pairs each data table with an R-tree index
 * table, and reads them back by bounding box, by tid or by layer. createTable builds the idx_
 * R-tree and the n_terrain_ data table, or adds a missing layerId column to an existing data
 * table. inserts converts each item's WKB into a Geometry blob and writes it, with its bounding
 * box, into both tables in one transaction. The bounding-box query finds ids in the R-tree, loads
 * their blobs and hands each one to a callback. The tid and layerId queries parse the blobs into
 * Geometry objects. Table-naming methods take the suffix after the n_terrain_ prefix, except
 * getLastInsertId, which takes the full data table name.
 */
package com.th.bimdatas.app.terrain.db

import TH.Terrain.Geometry
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.terrain.utils.WKB2FlatBufReader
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
 * Opens the database file named by dbName at schema version 1. Because onCreate and onUpgrade do
 * nothing, the tables exist only after createTable has been called for a suffix.
 */
class NTerrainDBHelper(
    context: Context = THApplication.context, 
    dbName: String) : 
    SQLiteOpenHelper(context, dbName, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    /// 忽略更新
    /// @param db database
    /// @param oldVersion 旧版本号
    /// @param newVersion 当前版本号
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Runs each time the database is opened, so the asMVT SQL function is registered before any
     * query on that database can call it.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        this.createAsMvt(db)
    }

    private fun createAsMvt(database: SQLiteDatabase?) {
        database?.let {
            this.createFunction(
                it,
                object : GeometryFunction("asMVT") {
                    // Hands back the Geometry it receives unchanged, so asMVT yields its argument
                    // as is.
                    override fun execute(geometryData: Geometry): Any {
                        return geometryData
                    }
                }
            )
        }
    }

    private fun createFunction(database: SQLiteDatabase, function: GeometryFunction) {
        // The 1 is the number of arguments that SQL calls to this function must pass.
        database.addCustomFunction(function.name, 1, function)
    }

    /// 创建表
    /// @param tableNameSuffix 表后缀
    fun createTable(tableNameSuffix: String) {
        val tName = tableNamePrefix + tableNameSuffix
        try {
            // An existing table is only checked for the layerId column and given one if it lacks
            // it; the method then returns without touching the R-tree table.
            if (this.isTableExists(tableNameSuffix)) {
                // 检查列是否存在
                if (!this.checkColumnExists(tableNameSuffix, "layerId")) {
                    writableDatabase.execSQL("ALTER TABLE $tName ADD COLUMN layerId TEXT;")
                }
                return
            }

            val db = writableDatabase
            db.let {
                // Turns on write-ahead logging before writing if it is off; the other methods
                // repeat this same check before they use the database.
                if (!it.isWriteAheadLoggingEnabled) {
                    setWriteAheadLoggingEnabled(true)
                }
            }

            // The R-tree has four dimensions, a min/max pair each for X, Y, L and A, plus an id
            // that matches the data table's primary key.
            var sql = """
                CREATE VIRTUAL TABLE IF NOT EXISTS idx_$tName USING rtree(
                id,minX,maxX,minY,maxY,minL,maxL,minA,maxA);
            """.trimIndent()
            db?.execSQL(sql)

            sql = """
                CREATE TABLE IF NOT EXISTS $tName (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    tid TEXT,
                    layerId TEXT,
                    geometry BLOB
                );
            """.trimIndent()
            db?.execSQL(sql)
        } catch (exception: SQLException) {
            println("===============================")
            println("terrain db 创建失败：${tName}")
            println(exception)
            println("===============================")
        }

    }


    /// 插入数据 【同步】调用线程，最好在后台线程执行
    /// @param tableNameSuffix 表名后缀
    /// @param layerId layerId
    /// @param items TerrainData 数据
    fun inserts(tableNameSuffix: String, layerId: String, items: List<TerrainData>) {
        val tName = tableNamePrefix + tableNameSuffix
        val db = writableDatabase
        db.let {
            if (!it.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
        }
        try {
            // All items go in one transaction. An SQLException rolls back every item written so
            // far, because endTransaction in finally commits only after setTransactionSuccessful
            // has run.
            db.beginTransaction()
            items.forEach { data ->
                val wkb: ByteArray? = data.newWKB
                // Items without WKB are skipped and write nothing to either table.
                if (wkb == null) return@forEach

                var textHeight:Double? = data.textHeight
                // A height that is null or 0.0 is replaced by 10.0.
                if (textHeight == null || textHeight == 0.0) {
                    textHeight = 10.0
                }

                var textRotation:Double? = data.textRotation
                if (textRotation == null){
                    textRotation = 0.0
                }
                // Converts radians to degrees and turns the angle clockwise. For example, π/2
                // becomes 90 and is stored as 270. A zero or null angle is passed on as null, not
                // 0.
                textRotation = textRotation / Math.PI * 180
                if (textRotation != 0.0) {
                    // 顺时针角度
                    textRotation = 360.0 - textRotation
                }else {
                    textRotation = null
                }

                val values = ContentValues()
                values.put("layerId", layerId)
                values.put("tid", data.id)
                // Encodes the WKB together with the item's display fields into one Geometry blob.
                // A null result skips the item before any insert, so neither table gets a row for
                // it.
                val geometryByte = WKB2FlatBufReader.readGeometry(wkb,
                    0.0,
                    1.0,
                    1.0,
                    16.toByte(),
                    data.id,
                    layerId,
                    data.color ?: "#FFFFFF",
                    data.showProperty,
                    data.layerCode,
                    data.layerGroup,
                    textHeight,
                    textRotation
                ) ?: return@forEach
                values.put("geometry", geometryByte)

                // 插入几何数据
                val key = db.insertOrThrow(tName, null, values)
                // 插入 bounding box values
                val indexValues = ContentValues()
                // The R-tree row reuses the row id that insertOrThrow returned for the data row;
                // that shared id is the only link query uses to map index hits back to data rows.
                indexValues.put("id", key)
                indexValues.put("minX", data.minX)
                indexValues.put("minY", data.minY)
                indexValues.put("maxX", data.maxX)
                indexValues.put("maxY", data.maxY)
                // L and A are always written as 1, so the factor filter in query (minL >= factor)
                // matches these rows only when factor is at most 1.
                indexValues.put("minL", 1)
                indexValues.put("minA", 1)
                indexValues.put("maxL", 1)
                indexValues.put("maxA", 1)
                db.insertOrThrow("idx_$tName", null, indexValues)
            }
            db.setTransactionSuccessful()
        } catch (exception: SQLException) {
            println("===============================")
            println("terrain db 创建失败：${tName}")
            println(exception)
            println("===============================")
            // Unlike createTable and update, this method rethrows the error after printing it, and
            // the transaction is still ended in finally.
            throw exception
        } finally {
            db.endTransaction()
        }
    }

    /// 查询某个区域的数据组装
    /// @param tableNameSuffix 表名后缀
    /// @param minX minX
    /// @param minY minY
    /// @param maxX maxX
    /// @param maxY maxY
    /// @param factor layer factor
    /// @param limit sql query limit
    /// *@param enumBlock (数据库, 表名, TerrainData)，返回 false 停止遍历
    suspend fun query(
        tableNameSuffix:String, 
        minX: Double, 
        minY: Double, 
        maxX: Double, 
        maxY: Double, 
        factor: Double? = null,
        zoom: Int? = null,
        limit: Int = 100000, 
        enumBlock: (SQLiteDatabase, String, TerrainData) -> Boolean) = 

        withContext(Dispatchers.IO){
        
        val mTableName = tableNamePrefix + tableNameSuffix
        val q: SQLiteDatabase = readableDatabase
        q.let {
            if (!it.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
        }

        var cursor: Cursor? = null
        try {
            // Both branches test for overlap, not containment. A stored X range of [0,10] matches
            // a query from 5 to 20 because 0 <= 20 and 10 >= 5. With factor set, rows must also
            // satisfy minL >= factor, and no row limit applies. Without factor, at most limit
            // index ids are taken.
            cursor = if (factor != null) {
                q.rawQuery("select geometry, layerId from $mTableName where id in (select id from idx_$mTableName where minX <= ? and maxX >= ? and minY <= ? and maxY >= ? and minL >= ?)", arrayOf("$maxX", "$minX", "$maxY", "$minY", "$factor"))
            } else {
                q.rawQuery("select geometry, id from $mTableName where id in (select id from idx_$mTableName where minX <= ? and maxX >= ? and minY <= ? and maxY >= ? limit 0, $limit)", arrayOf("$maxX", "$minX", "$maxY", "$minY"))
            }

            // Rows are read on Dispatchers.Default. isActive and yield let cancellation stop the
            // loop between rows.
            withContext(Dispatchers.Default) {
                while (isActive && cursor!!.moveToNext()) {
                    val geoByte = if (cursor.isNull(0)) null else cursor.getBlob(0)
                    if (geoByte == null) {
                        continue
                    }

                    val idTerrain: Int = cursor.getInt(1)

                    // Only the id and the blob come from the database; every other TerrainData
                    // field takes a fixed default. wkb holds the stored Geometry blob written by
                    // inserts.
                    val terrainData = TerrainData(
                            idTerrain.toString(),
                            "#FFFFFF",
                            0,
                            "",
                            "layerGroup",
                            "",
                            null,
                            null,
                            1.0,
                            null,
                            0.0,
                            null,
                            null,
                            null,
                            null);
                    
                    terrainData.wkb = geoByte
                    // Returning false from enumBlock stops the scan. The callback also receives
                    // the open database and the full data table name.
                    if (!enumBlock(q, mTableName, terrainData)) {
                        break;
                    }
                    yield()
                }
                cursor!!.close()
            }
        } catch (e:Exception) {
            // Every exception, including cancellation, is printed and not rethrown, so the
            // function returns normally. The finally block closes the cursor even when the Default
            // block never reached its own close.
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            }else {
                println("===============================")
                println("terrain db 创建失败：${mTableName}")
                println(e)
                println("===============================")
            }
        } finally {
            cursor?.close()
        }

    }

    /// @param tableNameSuffix 表名后缀
    /// @param id 查询的数据id
    /// *@return Geometry
    suspend fun query(tableNameSuffix: String, id: String?): Geometry? = withContext(Dispatchers.IO) {
        // A null id returns null without touching the database.
        val theId = id ?: return@withContext null
        val mTableName = tableNamePrefix + tableNameSuffix
        val q: SQLiteDatabase = readableDatabase
        q.let {
            if (!it.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
        }

        var cursor: Cursor? = null
        try {
            cursor = q.rawQuery("select geometry from $mTableName where tid = ?", arrayOf(theId))
            return@withContext withContext(Dispatchers.Default) {
                var aGeometry: Geometry? = null
                // When several rows share the tid, the last one parsed is returned. A null blob
                // ends the scan and keeps whatever Geometry was parsed before it.
                while (isActive && cursor!!.moveToNext()) {
                    val geoByte = if (cursor.isNull(0)) null else cursor.getBlob(0)
                    if (geoByte == null) {
                        break
                    }
                    aGeometry = Geometry.getRootAsGeometry(ByteBuffer.wrap(geoByte))
                }
                cursor!!.close()
                aGeometry
            }
        }catch (e:Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            }else {
                println("===============================")
                println("terrain db 创建失败：${mTableName}")
                println(e)
                println("===============================")
            }
        } finally {
            cursor?.close()
        }
        // Reached only after an exception, so any failure yields null, the same result as finding
        // no match.
        return@withContext null
    }

    /// 查询数据库
    /// @param tableNameSuffix 表名后缀
    /// @param layerId layerId
    /// *@return list of Geometry
    suspend fun getList(tableNameSuffix: String, layerId: String?): List<Pair<Geometry, DoubleArray>>? {
        // Returns null for a null layerId or for any exception, and an empty list when no row
        // matches.
        val theLayerId = layerId ?: return null
        val mTableName = tableNamePrefix + tableNameSuffix
        val q: SQLiteDatabase = readableDatabase
        q.let {
            if (!it.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
        }
        var cursor: Cursor? = null
        try {
            // The SQL runs on the caller's dispatcher with no switch to IO; only reading the
            // cursor moves to Dispatchers.Default. At most 1000 rows are read.
            cursor = q.rawQuery("select geometry from $mTableName where layerId = ? limit 0, 1000", arrayOf(theLayerId))
            return withContext(Dispatchers.Default) {
                val geos: MutableList<Pair<Geometry, DoubleArray>> = mutableListOf()
                while (isActive && cursor!!.moveToNext()) {

                    val geoByte = if (cursor.isNull(0)) null else cursor.getBlob(0)
                    if (geoByte == null) {
                        continue
                    }
                    val aGeometry = Geometry.getRootAsGeometry(ByteBuffer.wrap(geoByte))

                    // The DoubleArray in each pair is always empty here.
                    geos.add(Pair(aGeometry, doubleArrayOf()))

                    yield()
                }

                cursor!!.close()
                geos
            }
        }catch (e:Exception) {
            if (e is CancellationException) {
                println("==========cancel sqlite ===========")
            }else {
                println("===============================")
                println("terrain db 创建失败：${mTableName}")
                println(e)
                println("===============================")
            }
            return null
        } finally {
            cursor?.close()
        }

    }

    /// 返回索引表中的最后一个id
    /// @param db database
    /// @param tableName table name
    fun getLastInsertId(db: SQLiteDatabase, tableName: String):Int {
        // tableName must already carry the n_terrain_ prefix, since only idx_ is added here. The
        // result is 0 when the index table is empty or the id is null.
        val query = "SELECT id FROM idx_$tableName ORDER BY id DESC LIMIT 1"
        val cursor = db.rawQuery(query, null)

        var lastInsertedId:Int? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            lastInsertedId = if(cursor.isNull(0)) {
                null
            } else {
                cursor.getInt(0)
            }

        }
        cursor.close()

        return lastInsertedId ?: 0
    }

    /// 更新表中的数据
    /// @param tableNameSuffix 表名后缀
    /// *@param block (database, 表名, 索引表名)，返回 true 提交事务
    fun update(tableNameSuffix: String, block: (SQLiteDatabase, String, String) -> Boolean) {
        val mTableName = tableNamePrefix + tableNameSuffix
        val idxTableName = "idx_$mTableName"
        val q = writableDatabase
        q.let {
            if (!it.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true)
            }
        }
        try {
            // The transaction commits only when block returns true. If block returns false or
            // throws an SQLException, endTransaction rolls the work back; the SQLException is
            // printed, and other exceptions propagate after the rollback.
            q.beginTransaction()
            q.let {
                if (block(it, mTableName, idxTableName)) {
                    it.setTransactionSuccessful()
                }

            }

        } catch (exception: SQLException) {
            println("===============================")
            println("terrain db 创建失败：${mTableName}")
            println(exception)
            println("===============================")
        } finally {
            q.endTransaction()
        }
    }

    /// Delete specific table
    /// @param name target table name
    fun dropTable(name: String) {
        val tName = tableNamePrefix + name
        try {
            val db = writableDatabase
            // Drops the data table and then its R-tree. IF EXISTS means a missing table, or a
            // second call, does not raise an error.
            db.execSQL("DROP TABLE IF EXISTS $tName")
            db.execSQL("DROP TABLE IF EXISTS idx_$tName")
        } catch (exception: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：${tName}")
            println(exception)
            println("===============================")
        }

    }

    /// Check if the target name table is exist
    /// @param name target table name
    fun isTableExists(name: String): Boolean {
        val tName = tableNamePrefix + name
        // Checks only the data table's name in sqlite_master, not the idx_ table. An SQLException
        // is printed and the method returns false.
        val sql = "select count(*) from sqlite_master where type = 'table' and name = ?"
        var cursor: Cursor? = null
        try {
            val db = writableDatabase
            db.let {
                if (!it.isWriteAheadLoggingEnabled) {
                    it.enableWriteAheadLogging()
                }
            }
            cursor = db.rawQuery(sql, arrayOf(tName))

            var count = 0
            if (cursor!!.count > 0) {
                cursor.moveToFirst()
                if (!cursor.isNull(0)) {
                    count = cursor.getInt(0)
                }
            }
            return count > 0
        } catch (exception: SQLException) {
            println("===============================")
            println("terrain db 删除表失败：${tName}")
            println(exception)
            println("===============================")
        } finally {
            cursor?.close()
        }
        return false
    }

    /// 查询表的列是否存在
    /// @param name 表名后缀
    /// @param columnName 列名
    fun checkColumnExists(name: String, columnName: String): Boolean {
        val tName = tableNamePrefix + name
        var exists = false
        // table_info returns one row per column, with the column's name in the name field. A
        // missing table gives no rows, so the result is false.
        val cursor = writableDatabase.rawQuery("PRAGMA table_info($tName)", null)
        while (cursor.moveToNext()) {
            val index = cursor.getColumnIndex("name")
            if (index > -1 && cursor.getString(index) == columnName) {
                exists = true
                break
            }
        }
        cursor.close()
        return exists
    }

    companion object {
        init {
            // Runs when the class is first initialized, so the sqliteX native library is loaded
            // before any helper instance opens a database.
            System.loadLibrary("sqliteX")
        }

        private const val tableNamePrefix = "n_terrain_"

        val CIPHER_SPEC = SQLiteCipherSpec().setPageSize(4096).setKDFIteration(64000)
        val PASSPHRASE = "PASSPHRASE_PLACEHOLDER".toByteArray()

        /// 组装数据库文件路径
        /// @param dbNameSuffix 后缀
        fun terrainDBName(dbNameSuffix: String): String {
            // For example, the suffix "a" gives the path of the file n_terrain_a in the app's
            // database directory; this is a file name, even though it uses the same prefix as the
            // tables.
            val dbName = tableNamePrefix + dbNameSuffix
            return THApplication.context.getDatabasePath(dbName).path
        }

        /// 组装新的数据库文件路径
        /// @param prefix 前缀
        /// @param suffix 后缀
        fun terrainDBName(prefix:String, suffix: String): String {
            // Joins the two parts with an underscore: prefix "p" and suffix "s" give the path for
            // p_s.
            val dbName = prefix + "_" + suffix
            return THApplication.context.getDatabasePath(dbName).path
        }

        /// Column Name
        enum class ColumnName(val rawValue: String){
            ID("id"),
            GEOMETRY("geometry"),
            TEXT("text"),
            TEXT_HEIGHT("text_height"),
            TEXT_WIDTH_FACTOR("text_width_factor"),
            TEXT_ROTATION("text_rotation"),
            REAL("real"),
            BOOLEAN("boolean"),
            BLOB("blob"),
            INTEGER("integer"),
            TEXT_LIMITED("text_limited"),
            BLOB_LIMITED("blob_limited"),
            DATE("date"),
            DATETIME("datetime"),
            FEATURE_ID_1("feature_id_1"),
            FEATURE_ID_2("feature_id_2"),
            FEATURE_ID("feature_id"),
            FEATURE_COLOR("color"),
            OBJ("obj");
            companion object {
                /**
                 * Looks up a constant by its stored string and returns null when none matches; for
                 * example, ColumnName("color") gives FEATURE_COLOR.
                 */
                operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
            }
        }
    }
}
