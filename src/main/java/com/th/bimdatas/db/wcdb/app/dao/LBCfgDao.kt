/*
 * Room access to LandBuildingType rows in the lb_type_cfg table: a per-project lookup by layer and
 * a per-project delete. The layer match is a substring test, so a name also matches longer layer
 * names that contain it.
 */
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
     * The project's types whose layers list holds the layer name.
     */
    @Query("select * from lb_type_cfg where layers LIKE '%' || :layer || '%' and prjId =:prjId")
    abstract fun getItemsByLayer(layer: String, prjId: String): List<LandBuildingType>

    @Query("delete from lb_type_cfg where prjId = :prjId")
    abstract fun deleteByPrjId(prjId: String)

    companion object {
        fun dao(): LBCfgDao? = AppDatabase.db()?.lbCfgDao()
    }
}
