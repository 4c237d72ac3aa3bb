/*
 * Room DAO for CatalogXTexture rows, looked up by id, org id or name and deleted per org or all at
 * once; dao() returns null whenever AppDatabase.db() does.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture

@Dao
abstract class CatalogXTextureDao: BaseDao<CatalogXTexture> {
    @Query("SELECT * FROM CatalogXTexture WHERE _id = :id")
    abstract fun getItem(id: String) : CatalogXTexture?
    @Query("SELECT * FROM CatalogXTexture WHERE _orgId = :orgId")
    abstract fun getItemsWithOrgId(orgId: String) : List<CatalogXTexture>
    /**
     * Names are not treated as unique here: every row whose _name matches is returned.
     */
    @Query("SELECT * FROM CatalogXTexture WHERE _name = :name")
    abstract fun getItemWithName(name: String) : List<CatalogXTexture>
    @Query("DELETE FROM CatalogXTexture WHERE _orgId = :orgId")
    abstract fun deleteWithOrgId(orgId: String)
    /**
     * Clears the whole table, unlike deleteWithOrgId above.
     */
    @Query("DELETE FROM CatalogXTexture")
    abstract fun delete()

    companion object {
        fun dao() : CatalogXTextureDao? {
            return AppDatabase.db()?.catalogXTextureDao()
        }
    }
}
