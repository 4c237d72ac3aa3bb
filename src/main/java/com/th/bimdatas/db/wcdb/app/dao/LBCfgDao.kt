package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.LandBuildingType

@Dao
abstract class LBCfgDao : BaseDao<LandBuildingType> {


    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    /**
     * Filters through LBType, so only types belonging to prjId are returned, ordered by seq.
     */
    @Query("select * from LandBuildingType where layer=:layer and typeId in (select id from LBType where prjId=:prjId) order by seq")
    abstract fun getItemsByLayer(layer: String, prjId: String): List<LandBuildingType>

    /**
     * Deletes via the LBType link, so it must run before LBType rows for the project are removed
     * or nothing will match.
     */
    @Query("delete from LandBuildingType where typeId in (select id from LBType where prjId =:prjId)")
    abstract fun deleteByPrjId(prjId: String)

    companion object {
        fun dao(): LBCfgDao? = AppDatabase.db()?.lbCfgDao()
    }
}
