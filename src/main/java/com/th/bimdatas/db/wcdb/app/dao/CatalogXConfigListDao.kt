/*
 * Room DAO for CatalogXConfigList rows. It reads items by template id and group (sorted by
 * _orderNo), by id, by group or by creator, and deletes rows for one template or the whole table;
 * row writes come from BaseDao.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList

@Dao
abstract class CatalogXConfigListDao: BaseDao<CatalogXConfigList> {
    /**
     * The kind argument is matched against the _group column, so kind and group mean the same
     * thing in these queries.
     */
    @Query("SELECT * FROM CatalogXConfigList WHERE _tplId = :tplId AND _group = :kind ORDER BY _orderNo ASC")
    abstract fun getItemsWithTplId(tplId: String, kind: String) : List<CatalogXConfigList>

    @Query("SELECT * FROM CatalogXConfigList WHERE _id = :id")
    abstract fun getItem(id: String) : CatalogXConfigList?

    @Query("SELECT * FROM CatalogXConfigList WHERE _group = :kind")
    abstract fun getItemWithKind(kind: String) : List<CatalogXConfigList>

    @Query("SELECT * FROM CatalogXConfigList WHERE _createBy = :createBy")
    abstract fun getItemWithCreateBy(createBy: String) : List<CatalogXConfigList>?

    @Query("DELETE FROM CatalogXConfigList WHERE _tplId = :tplId")
    abstract fun deleteWithTplId(tplId: String)

    /**
     * Removes every row in the table, unlike the inherited delete(entity), which removes only one.
     */
    @Query("DELETE FROM CatalogXConfigList")
    abstract fun delete()

    companion object {
        fun dao() : CatalogXConfigListDao? {
            return AppDatabase.db()?.catalogXConfigListDao()
        }
    }
}
