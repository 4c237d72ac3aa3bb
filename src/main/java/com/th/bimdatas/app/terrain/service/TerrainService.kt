package com.th.bimdatas.app.terrain.service

/**
 * 地形/横断面分页下载
 */
object TerrainService {
    // 每页下载条数
    fun TERRAIN_DOWNLOAD_PAGE_SIZE(): Int = 1000
}
