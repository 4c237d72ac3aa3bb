/*
 * Rewrites the geometry blob, taken from geo.first, of the row in the named table whose tid equals
 * the edited graphic's id.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.content.ContentValues

import com.th.bimdatas.app.terrain.db.GraphicEditDto

import org.sqlite.database.sqlite.SQLiteDatabase

internal class UpgradeGraphicTidUpdate(private val item: GraphicEditDto, private val geo: Pair<ByteArray, List<Double>>) : (SQLiteDatabase, String, String) -> Boolean {
    override fun invoke(db: SQLiteDatabase, tableName: String, idxTableName: String): Boolean {
        val whereArgs: Array<String?> = arrayOf(item.graphicId)
        val whereClause = "tid = ?"
        val values = ContentValues()
        // tid is written back with the same value it is matched on, so the key stays unchanged.
        values.put("tid", whereArgs[0])
        values.put("geometry", geo.first)
        // Returns true whatever number of rows the update matched.
        db.update(tableName, values, whereClause, whereArgs)
        return true
    }
}
