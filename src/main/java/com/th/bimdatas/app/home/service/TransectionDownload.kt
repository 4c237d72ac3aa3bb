/*
 * Copies one project's cross-section list from the server into the local HdmListDao, page by page.
 * needDownload reports whether any rows exist locally, startDownload fetches pages recursively
 * from a given page, and clear removes the project's rows.
 */
package com.th.bimdatas.app.home.service

import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao

// 从服务器获取横断面列表数据，并存储到数据库
object TransectionDownload {

    // 判断是否需要下载数据
    fun needDownload(prjId: String): Boolean {
        // 查询数据库中 prjId 对应的数量，如果没有数据则需要下载
        return (HdmListDao.dao()?.getCountWithPrjId(prjId) ?: 0) == 0
    }

    // 递归下载所有数据，前端可在此基础上添加进度条提示，在协程中调用
    suspend fun startDownload(prjId: String, page: Int, progress: suspend (Int, Int) -> Unit) {
        val result = HomeService.co_getHdmList(prjId, page)
        val totalCount = result.totalNum
        // Pages start at 1, so earlier pages are assumed full: with a page size of 20, page 3
        // returning 15 items gives 2*20+15=55.
        val currentCount = page.dec() * TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE() + result.list.size
        progress(totalCount, currentCount)
        if (result.list.isEmpty()) return
        HdmListDao.dao()?.inserts(result.list)
        result.list.clear() // 清除多余数据，节约内存
        startDownload(prjId, page.inc(), progress)
    }

    // 清除之前的数据
    fun clear(prjId: String) {
        HdmListDao.dao()?.deleteWithPrjId(prjId)
    }
}
