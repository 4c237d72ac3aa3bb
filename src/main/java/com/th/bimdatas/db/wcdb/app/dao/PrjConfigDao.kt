/*
 * Room queries over PrjConfigItem rows in the PrjConfig table, by id, by project, or by project
 * and kind. When a project holds several rows of one kind, getItemByPrjIdAndKind returns only the
 * first row the query yields.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem

@Dao
abstract class PrjConfigDao : BaseDao<PrjConfigItem> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    @Query("Select * from PrjConfig")
    abstract fun getItems(): List<PrjConfigItem>?

    @Query("Select * from PrjConfig where id=:id")
    abstract fun getItemById(id: String):PrjConfigItem?

    @Query("Select * from PrjConfig where prjId=:prjId")
    abstract fun getItemByPrjId(prjId: String):List<PrjConfigItem>?

    @Query("Select * from PrjConfig where prjId=:prjId and kind = :kind")
    abstract fun getItemByPrjIdAndKind(prjId: String, kind: String):PrjConfigItem?

    companion object {
        // Yields null when AppDatabase.db() is null; otherwise the instance comes from the
        // database.
        fun dao(): PrjConfigDao? = AppDatabase.db()?.prjConfigDao()?: null
    }
}
