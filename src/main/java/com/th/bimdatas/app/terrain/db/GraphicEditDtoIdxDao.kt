/*
 * Room access to idx_graphic_edit_dto, returning every stored box in one list.
 */
package com.th.bimdatas.app.terrain.db

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

@Dao
abstract class GraphicEditDtoIdxDao : BaseDao<GraphicEditDtoIdx> {
    @Query("select * from idx_graphic_edit_dto")
    abstract fun getItems(): List<GraphicEditDtoIdx>

    companion object {
        // Returns null when AppDatabase.db() provides no database, so callers must check.
        fun dao(): GraphicEditDtoIdxDao? {
            return AppDatabase.db()?.graphicEditDtoIdxDao()
        }
    }
}
