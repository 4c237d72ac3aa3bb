/*
 * Reads the module project's form records of one fixed type from the app database, returning null
 * if the database or its DAO is unavailable.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData

class AreaDataModuleDatasLoader(
    private val module: AreaDataModule
) {
    suspend fun load(): List<FormData>? {
        val db = AppDatabase.getDatabase()
        val items = db?.formDataDao()?.getItems("exploratory_boring", module.prj.id)
        return items
    }
}
