/*
 * Suspending deletion of the module's group: a server call, local group and item rows, a list
 * re-sync, then UI reset on Main.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.DataCenterCoroutine
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DTGroupDeleteTask(private val module: DTGroupModule) {

    /**
     * Steps run in sequence, so local rows go only after the server call returns; prj and groupId
     * must be non-null.
     */
    suspend fun execute() {
        val prj = module.prj
        DataCenterService.co_deleteDTGroup(prj!!.id, module.groupId!!)

        DTGroupDao.dao()?.deleteById(module.groupId!!)
        DTGroupItemDao.dao()?.deleteByGroupId(module.groupId!!)

        DataCenterCoroutine.syncDTGroupList(module.prj!!.id)

        withContext(Dispatchers.Main) {
            module.hasChanged = false

            QMUITipUtils.dismiss()

            module.clear()
        }
    }
}
