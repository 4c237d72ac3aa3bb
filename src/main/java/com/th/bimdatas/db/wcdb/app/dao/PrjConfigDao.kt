package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

@Dao
abstract class PrjConfigDao : BaseDao<PrjConfigItem> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    /**
     * Reads the PrjConfig table but maps rows into PrjListItem, so only columns shared with that
     * entity are filled.
     */
    @Query("Select * from PrjConfig")
    abstract fun getItems(): List<PrjListItem>?

    @Query("Select * from PrjConfig where id=:id")
    abstract fun getItemById(id: String):PrjConfigItem?

    @Query("Select * from PrjConfig where prjId=:prjId")
    abstract fun getItemByPrjId(prjId: String):List<PrjConfigItem>?

    @Query("Select * from PrjConfig where prjId=:prjId and kind = :kind")
    abstract fun getItemByPrjIdAndKind(prjId: String, kind: String):PrjConfigItem?

    companion object {
        // The trailing ?: null adds nothing; the result is null whenever the database is
        // unavailable.
        fun dao(): PrjConfigDao? = AppDatabase.db()?.prjConfigDao()?: null
    }
}
