/*
 * Converts a list of drill records into form data and writes each one into a geometry table of an
 * open SQLite database. For each record, the form is converted and saved locally. Its graphics are
 * then encoded to flat buffers with a fixed yellow colour, and a row holding the geometry, its
 * bounds and the form's identifiers is inserted. Ids are assigned from a counter that starts at
 * the table's last insert id. Records without graphics, or whose encoding yields null, are skipped
 * without using an id.
 */
package com.th.bimdatas.app.upload.utils

import android.content.ContentValues
import android.graphics.Color
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.utils.QMUITipUtils
import org.sqlite.database.sqlite.SQLiteDatabase

class DrillData2GpkInsert(
    private val prjId: String,
    private val list: List<THDrillData>,
    private val hasCreateTime: Boolean
) :
    Function2<SQLiteDatabase, String, Boolean> {
    override fun invoke(db: SQLiteDatabase, table: String): Boolean {
        val manager =
            AreaDataDBHelperManager.manager(prjId)
        // Read once before the loop and pre-incremented for each inserted row. For example, a last
        // id of 10 gives 11, 12 and so on for the rows actually inserted.
        var insertId = manager.getLastInsertId(db, table)

        list.forEach { data ->
            val start = System.currentTimeMillis()
            // indexOf scans the list on every call, and with equal duplicate records it reports
            // the first one's position.
            QMUITipUtils.changeTipText("${list.indexOf(data)} / ${list.size}")
            println("======钻孔数据转换==开始数据转换：${list.indexOf(data)} / ${list.size}")
            val formData = UploadTransformUtils.drillData2FormData(data)
            println("======钻孔数据转换==钻孔数据转换FormData完成：${list.indexOf(data)} / ${list.size}")
            // return@forEach only moves on to the next record; it does not leave invoke.
            if (formData?.graphics == null) return@forEach
            // Deleting by sid before saving replaces any stored copy of this form rather than
            // adding a second one.
            formData.deleteBySid()
            formData.saveNoBackup()
            // The form has already been saved at this point, so a null encoding leaves a saved
            // form with no geometry row.
            val flatData = (formData.graphics ?: return@forEach).toFlatBuffers(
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
            ) ?: return@forEach
            println("======area data 数据转换==图形转gpk完成：${list.indexOf(data)} / ${list.size}")
            val contentValue = ContentValues()
            contentValue.put("id", ++insertId)
            // The second element of the encoding result carries the bounds in the order minX,
            // minY, maxX, maxY, minL, minA, maxL, maxA.
            contentValue.put("minX", flatData.second[0])
            contentValue.put("minY", flatData.second[1])
            contentValue.put("maxX", flatData.second[2])
            contentValue.put("maxY", flatData.second[3])
            contentValue.put("minL", flatData.second[4])
            contentValue.put("minA", flatData.second[5])
            contentValue.put("maxL", flatData.second[6])
            contentValue.put("maxA", flatData.second[7])
            contentValue.put("udid", formData.udid)
            contentValue.put("geometry", flatData.first)
            contentValue.put("typeId", formData.typeId)
            contentValue.put("createBy", formData.createBy)
            // createTime is written only when the caller says the table has that column.
            if (hasCreateTime) contentValue.put("createTime", formData.createTime1)
            // remove any existing row for this sid before inserting the new one
            AreaDataDBHelperManager.manager(prjId).delete(prjId, udid = formData.udid)

            // insertOrThrow raises on failure, which ends the loop. The remaining records are not
            // processed, and invoke does not return true.
            db.insertOrThrow(
                table,
                null,
                contentValue
            )
            println("======钻孔数据转换==数据转换：${list.indexOf(data)} / ${list.size}-time:${(System.currentTimeMillis() - start) / 1000.0}s")

        }
        // true is returned whenever every record was either inserted or skipped.
        return true
    }
}
