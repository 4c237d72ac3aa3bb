/*
 * Delegates entirely to reloadVisible on the same TerrainRTreeModule, adding no logic of its own.
 */
package com.th.bimdatas.app.terrain.mapbox

// 图形更新后重新加载可见数据
internal suspend fun TerrainRTreeModule.reloadAfterUpgrade() {
    reloadVisible()
}
