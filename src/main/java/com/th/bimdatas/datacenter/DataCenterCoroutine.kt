/*
 * Refreshes one project's land groups from the server. The list is fetched first; then every local
 * group and group item of the project is deleted and rebuilt, with one item row per entry in dtIds
 * (dataType 0) and one per entry in invIds (dataType 1).
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.entity.DTGroupItem
import com.th.bimdatas.utils.QMUITipUtils

/**
 * 协程方式的同步任务
 */
object DataCenterCoroutine {

    // 下载项目的用地归组，替换本地的归组及其用地、研究范围
    suspend fun syncDTGroupList(prjId: String) {
        QMUITipUtils.addMessage("开始下载用地归组...", ProgressType.DTGroup.value)
        // If this call throws, the deletes below never run and the old local rows stay.
        val groups = DataCenterService.co_getDTGroupList(prjId)
        DTGroupDao.dao()?.deleteByPrjId(prjId)
        DTGroupItemDao.dao()?.deleteByPrjId(prjId)
        groups.forEach { group ->
            DTGroupDao.dao()?.insert(group)
            group.dtIds.forEach { DTGroupItemDao.dao()?.insert(DTGroupItem(it, group.groupId, 0, prjId)) }
            group.invIds.forEach { DTGroupItemDao.dao()?.insert(DTGroupItem(it, group.groupId, 1, prjId)) }
        }
        QMUITipUtils.removeMessage(ProgressType.DTGroup.value, 2.0, "用地归组下载完成")
    }
}
