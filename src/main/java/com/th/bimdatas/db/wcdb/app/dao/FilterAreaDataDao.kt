/*
 * Room DAO for FilterAreaData that fetches one row per project; LIMIT 1 returns a single row when
 * several share the same project id.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData

@Dao
abstract class FilterAreaDataDao: BaseDao<FilterAreaData> {
    @Query("SELECT * FROM FilterAreaData WHERE _prjId = :prjId LIMIT 1")
    abstract fun getItem(prjId: String) : FilterAreaData?

    companion object {
        fun dao() : FilterAreaDataDao? {
            return AppDatabase.db()?.filterAreaDataDao()
        }
    }
}
