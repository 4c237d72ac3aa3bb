/*
 * Wraps the terrain download and plotting calls of RetrofitManager's service. Both paged downloads
 * send the stored access token and pass through responseTransform, checkLogin and
 * SchedulerUtils.ioToMain. When no user is stored they return BaseService.NoLoginSingle instead.
 * The plotting calls read no stored user and block the caller until the response arrives.
 */
package com.th.bimdatas.app.terrain.service

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.TerrainData
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Single

/**
 * 地形/横断面分页下载
 */
object TerrainService {
    // 每页下载条数
    fun TERRAIN_DOWNLOAD_PAGE_SIZE(): Int = 1000

    // 下载图层的第page页（从1开始）
    fun downloadTerrain(item: LayerTypeList, page: Int): Single<List<TerrainData>> {
        // Returns early, without any network call, when no user info is stored.
        val userInfo = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getTerrainData(userInfo.accessToken, item.prjId, item.layerCode,
            item.layerGroup.orEmpty(), page, TERRAIN_DOWNLOAD_PAGE_SIZE())
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    // 下载图层的第page页（PostGIS，versionTag为1）
    fun downloadNTerrain(item: LayerTypeList, page: Int): Single<List<TerrainData>> {
        val userInfo = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getPostGisData(userInfo.accessToken, item.prjId, item.layerCode,
            item.layerGroup.orEmpty(), page, TERRAIN_DOWNLOAD_PAGE_SIZE())
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    // 更新标绘，返回服务端id（阻塞，在IO协程中调用）
    fun updateGraphicEdit(dto: GraphicEditDto): String? =
        RetrofitManager.service().updateGraphicData(dto).responseTransform().blockingGet()

    // 添加标绘，返回服务端id（阻塞，在IO协程中调用）
    fun createGraphicEdit(dto: GraphicEditDto): String? =
        RetrofitManager.service().createGraphicData(dto).responseTransform().blockingGet()
}
