/*
 * Room access to SketchList rows: lookups by id, folderName or fileId, listings of all rows or of
 * one template with the highest id first, and deletes of all rows or of one template's rows.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.SketchList

@Dao
abstract class SketchListDao : BaseDao<SketchList> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 获取所有草图列表
    @Query("select * from SketchList")
    abstract fun getItems(): List<SketchList>

    //- 获取单个草图项
    @Query("select * from SketchList where id=:id")
    abstract fun getItem(id: String): SketchList

    //- 根据文件夹名获取单个草图项
    @Query("select * from SketchList where folderName=:folderName")
    abstract fun getItemWithFolderName(folderName: String): SketchList

    //- 根据文件ID获取单个草图项
    @Query("select * from SketchList where fileId=:id")
    abstract fun getItemWithFileId(id: String): SketchList

    //- 根据模板ID获取草图项
    @Query("Select * From SketchList Where tplId=:tplId order by id DESC;")
    abstract fun getItemsWithTplId(tplId: String): List<SketchList>?

    @Query("delete from SketchList")
    abstract fun delete()

    /**
     * Removes only the rows of the given template; the parameterless delete above clears the whole
     * table.
     */
    @Query("delete from SketchList where tplId=:tplId")
    abstract fun deleteWithTplId(tplId: String)

    companion object {
        fun dao(): SketchListDao? = AppDatabase.db()?.sketchListDao()
    }
}
