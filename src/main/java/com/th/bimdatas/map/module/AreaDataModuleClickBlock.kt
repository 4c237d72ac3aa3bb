/*
 * Runs the module's click callback for one form record. It uses areaDataClickBlock1 when set and
 * otherwise areaDataClickBlock, and does nothing if both are null.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.db.wcdb.app.entity.FormData

class AreaDataModuleClickBlock(
    private val module: AreaDataModule,
    private val data: FormData
) {
    suspend fun run() {
        if (module.areaDataClickBlock1 != null) {
            module.areaDataClickBlock1?.let { it(module, data) }
        } else {
            module.areaDataClickBlock?.let { it(module, data) }
        }
    }
}
