/*
 * Room queries over LBTypeCfg rows in the LBType table, filtered by project together with
 * tableNodeId, fieldId or the isGroup flag, and sorted by seq where an order is given.
 * getItemsByParentId matches on id itself, not on a parent column.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.LBTypeCfg

@Dao
abstract class LBTypeDao : BaseDao<LBTypeCfg> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 根据ID获取项
    @Query("select * from LBType where id=:pid order by seq")
    abstract fun getItemsByParentId(pid: String): List<LBTypeCfg>

    /**
     * Removes every LBType row of the project, group rows included.
     */
    @Query("delete from LBType where prjId=:prjId")
    abstract fun deleteByPrjId(prjId: String)

    //- 根据ID获取项
    @Query("select * from LBType where tableNodeId=:tid and prjId=:prjId order by seq")
    abstract fun getItemsByTypeId(tid: String, prjId: String): List<LBTypeCfg>

    //- 根据ID获取项
    @Query("select * from LBType where tableNodeId=:tid and prjId=:prjId and isGroup=1")
    abstract fun getItemGroupsByTypeId(tid: String, prjId: String): List<LBTypeCfg>

    //- 根据ID获取项
    @Query("select * from LBType where fieldId=:fid and prjId=:prjId and tableNodeId=:tid order by seq")
    abstract fun getItemsByFieldId(fid: String, prjId: String, tid: String ): List<LBTypeCfg>

    companion object {
        fun dao(): LBTypeDao? = AppDatabase.db()?.lbTypeDao()
    }
}
