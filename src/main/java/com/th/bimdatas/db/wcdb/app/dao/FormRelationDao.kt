/*
 * Room data access for FormRelation rows: the inherited BaseDao operations plus a lookup by id,
 * with dao() reaching it through AppDatabase and yielding null while no database is available.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormRelation

@Dao
abstract class FormRelationDao : BaseDao<FormRelation> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 根据ID获取项
    @Query("SELECT * FROM FormRelation WHERE id=:id")
    abstract fun getItmById(id: String): FormRelation?

    companion object {
        fun dao(): FormRelationDao? = AppDatabase.db()?.formRelationDao()
    }
}
