/*
 * Adds insert and delete for area records, routing both through AreaDataDBHelperManager with the
 * table name as the cache key and as the table suffix. insert turns the record's graphics into a
 * geometry and eight bound values, then writes them with the record's ids as one row. The outcome
 * goes back to the caller through completion. delete passes the record's udid to the managed
 * helper.
 */
package com.th.bimdatas.app.localData.db

import android.content.ContentValues
import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * createTable runs first, so the column check and the row insert both see an existing table.
 */
fun AreaDataDHHelper.insert(tableName: String, formData: FormData, completion: (Exception?) -> Unit) {
    AreaDataDBHelperManager.manager(tableName).createTable(tableName)
    // Checked once before inserting, so createTime is only written when the table already has that
    // column.
    val exist = checkColumnExists(tableName, "createTime")
    AreaDataDBHelperManager.manager(tableName).inserts(
        tableNameSuffix = tableName,
        block = { db: SQLiteDatabase, table: String ->
            val id = AreaDataDBHelperManager.manager(table).getLastInsertId(db, table)
            val polygon = formData.graphics?.toFlatBuffers(
                formData.udid,
                0,
                null,
                null,
                null,
                ColorUtils.colorToRgbaString(Color.YELLOW),
                "",
                null,
                "",
                true
            )
            if (polygon == null) {
                // Returning false tells inserts that no row was built, for example when graphics
                // is null or the conversion returns null.
                return@inserts false
            }
            println("======area data 数据转换==图形转flat buffers完成")
            AppDatabase.db()?.runInTransaction {
                val cv = ContentValues()
                // The new id is the last insert id plus one; for example, a last id of 41 gives
                // 42.
                cv.put("id", id + 1)
                // The second element of the pair holds the bounds in order minX, minY, maxX, maxY,
                // minL, minA, maxL, maxA, at indices 0 to 7.
                cv.put("minX", polygon.second[0])
                cv.put("minY", polygon.second[1])
                cv.put("maxX", polygon.second[2])
                cv.put("maxY", polygon.second[3])
                cv.put("minL", polygon.second[4])
                cv.put("minA", polygon.second[5])
                cv.put("maxL", polygon.second[6])
                cv.put("maxA", polygon.second[7])
                cv.put("udid", formData.udid)
                cv.put("geometry", polygon.first)
                cv.put("typeId", formData.typeId)
                cv.put("createBy", formData.createBy)
                if (exist) {
                    cv.put("createTime", formData.createTime1)
                }
                // insertOrThrow turns a failed row into an exception instead of a -1 row id.
                db.insertOrThrow(
                    table, null, cv
                )
            }
            return@inserts true
        },
    ) { exception ->
        exception?.let {
            // The toast and both reports fire only for a non-null exception; completion below is
            // called in every case, with null on success.
            ToastUtils.showShort("数据插入失败：数据转换异常")
            UMException.report("FormData to flat buffers转换异常", it, formData.prjId)
            Bugly.report("FormData to flat buffers转换异常", it, formData.prjId)
        }
        completion.invoke(exception)
    }
}

/**
 * Only the record's udid identifies the rows to remove in the table named tableName.
 */
fun AreaDataDHHelper.delete(tableName: String, formData: FormData) {
    AreaDataDBHelperManager.manager(tableName).delete(tableName, formData.udid)
}
