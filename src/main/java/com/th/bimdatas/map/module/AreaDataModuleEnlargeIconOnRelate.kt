/*
 * Wraps one AreaDataModule in a suspend action that may call enLargeIconSize.
 */
package com.th.bimdatas.map.module

class AreaDataModuleEnlargeIconOnRelate(
    private val module: AreaDataModule
) {
    suspend fun run() {
        // Enlarges only when no areaDataClickBlock1 handler is set.
        module.areaDataClickBlock1 ?: module.enLargeIconSize()
    }
}
