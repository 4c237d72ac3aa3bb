/*
 * Inserts already converted forms into a geometry table of an open SQLite database. Each form's
 * graphics are encoded to flat buffers with a fixed yellow colour, and a row is built from the
 * geometry, eight bound values and the form's identifiers. The project's existing row for that
 * udid is deleted before the new row is inserted. Forms with no graphics, or with a null encoding,
 * are skipped.
 */
package com.th.bimdatas.app.upload.utils

import android.content.ContentValues
import android.graphics.Color
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.db.wcdb.app.entity.FormData
import org.sqlite.database.sqlite.SQLiteDatabase

class Geo2GpkgInsert(
        private val list: List<FormData>,
        private val prjId: String,
        private val hasCreateTime: Boolean
) :
        Function2<SQLiteDatabase, String, Boolean> {
    override fun invoke(db: SQLiteDatabase, table: String): Boolean {
        list.forEach { data ->
            val manager =
                    AreaDataDBHelperManager.manager(prjId)
            // The last insert id is read again for every form, and the new row takes that value
            // plus one. For example, a last id of 7 gives 8, and the next form then reads 8 and
            // gets 9.
            val insertId = manager.getLastInsertId(db, table)
            val start = System.currentTimeMillis()

            // Both the missing-graphics case and the null-encoding case use return@forEach, which
            // only skips this form.
            val flatData = (data.graphics ?: return@forEach).toFlatBuffers(
                    data.udid,
                    0,
                    null,
                    null,
                    null,
                    ColorUtils.colorToRgbaString(Color.YELLOW),
                    "",
                    null,
                    "",
                    true
            ) ?: return@forEach
            println("======area data 数据转换==图形转gpk完成：${list.indexOf(data)} / ${list.size}")
            val contentValue = ContentValues()
            contentValue.put("id", insertId + 1)
            // The eight bound values are read by position from the second element of the encoding
            // result.
            contentValue.put("minX", flatData.second[0])
            contentValue.put("minY", flatData.second[1])
            contentValue.put("maxX", flatData.second[2])
            contentValue.put("maxY", flatData.second[3])
            contentValue.put("minL", flatData.second[4])
            contentValue.put("minA", flatData.second[5])
            contentValue.put("maxL", flatData.second[6])
            contentValue.put("maxA", flatData.second[7])
            contentValue.put("udid", data.udid)
            contentValue.put("geometry", flatData.first)
            contentValue.put("typeId", data.typeId)
            contentValue.put("createBy", data.createBy)
            // createTime is included only when the caller reports that the table has that column.
            if (hasCreateTime) contentValue.put("createTime", data.createTime1)
            // remove any existing row for this sid before inserting the new one
            AreaDataDBHelperManager.manager(prjId).delete(prjId, udid = data.udid)

            // A failed insert throws out of invoke, so later forms are not written and true is not
            // returned.
            db.insertOrThrow(
                    table,
                    null,
                    contentValue
            )
            println("======form data 数据转换==数据转换：${list.indexOf(data)} / ${list.size}-time:${(System.currentTimeMillis() - start) / 1000.0}s")

        }
        return true
    }
}
