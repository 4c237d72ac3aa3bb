/*
 * Enlarges a form's map icon, but only while areaDataClickBlock1 is unset.
 */
package com.th.bimdatas.map.module

class AreaDataModuleEnlargeIconWithId(
    private val module: AreaDataModule,
    private val formId: String
) {
    suspend fun run() {
        module.areaDataClickBlock1 ?: module.enLargeIconSize(formId)
    }
}
