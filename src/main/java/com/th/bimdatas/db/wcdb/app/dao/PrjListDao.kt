/*
 * Room access to PrjListItem rows in the PrjList table, with lookups by id and a plain insert
 * through addItem.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

@Dao
abstract class PrjListDao : BaseDao<PrjListItem> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    /**
     * Lists only projects whose id appears as a prjId in PrjInvItem, sorted by importStatus from
     * high to low and then most recently modified first; getItemsByOwner applies the same filter
     * for one owner and organization.
     */
    @Query("Select * from PrjList where id in (select prjId from PrjInvItem) order by importStatus desc, modifyTime desc")
    abstract fun getItems(): List<PrjListItem>?

    @Query("Select * from PrjList where ownedBy = :owner and orgId = :orgId and id in (select prjId from PrjInvItem) order by importStatus desc, ownedBy, orgId, modifyTime desc")
    abstract fun getItemsByOwner(owner: String, orgId: String): List<PrjListItem>

    @Query("Select * from PrjList where id=:id")
    abstract fun getItemById(id: String):PrjListItem?

    @Insert
    abstract fun addItem(item: PrjListItem)

    companion object {
        fun dao(): PrjListDao? = AppDatabase.db()?.prjListDao()?: null
    }
}
