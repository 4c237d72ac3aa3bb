package com.th.bimdatas.app.terrain.service

import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseTransform

/**
 * 地形/横断面分页下载
 */
object TerrainService {
    // 每页下载条数
    fun TERRAIN_DOWNLOAD_PAGE_SIZE(): Int = 1000

    // 更新标绘，返回服务端id（阻塞，在IO协程中调用）
    fun updateGraphicEdit(dto: GraphicEditDto): String? =
        RetrofitManager.service().updateGraphicData(dto).responseTransform().blockingGet()

    // 添加标绘，返回服务端id（阻塞，在IO协程中调用）
    fun createGraphicEdit(dto: GraphicEditDto): String? =
        RetrofitManager.service().createGraphicData(dto).responseTransform().blockingGet()
}
