/*
 * Room DAO for the analysis_result table that reads rows by id and clears all rows of one project;
 * inserts, updates and deletes come from BaseDao.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult

@Dao
abstract class AnalysisResultDao: BaseDao<AnalysisResult> {
    @Query("SELECT * FROM analysis_result WHERE id = :id")
    abstract fun getItemsById(id: String) : List<AnalysisResult>?
    @Query("DELETE FROM analysis_result WHERE prjId = :prjId")
    abstract fun deleteByPrjId(prjId: String)

    companion object {
        // Returns null whenever AppDatabase.db() does, so every caller has to handle a missing
        // DAO.
        fun dao() : AnalysisResultDao? {
            return AppDatabase.db()?.analysisResultDao()
        }
    }
}
