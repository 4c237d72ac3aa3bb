/*
 * Builds one DTGroup for the project from the first element of each pair in dtGeometries and
 * invGeometries. It then updates or creates that group through DataCenterService and stores the
 * result locally through the DAOs. Its item rows are rewritten from scratch. Finally, on the main
 * thread, it dismisses the tip, hides the bottom action bar and clears the module.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import com.th.bimdatas.db.wcdb.app.entity.DTGroupItem
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DTGroupModule.saveDTGroup() {
    //获取归组的用地id集合
    val dtList = dtGeometries.map { it.first }
    //获取归组的研究范围集合
    val invList = invGeometries.map { it.first }
    val dtGroup = DTGroup(
        groupId = groupId!!,
        prjId = prj!!.id
    )
    dtGroup.dtIds.addAll(dtList)
    dtGroup.invIds.addAll(invList)
    // A groupId equal to the literal text "null" means the group has no server record yet, so it
    // is created and the returned id and name are copied back. Any other value updates the
    // existing group.
    if(groupId != "null"){
        dtGroup.id = groupId!!
        DataCenterService.co_updateDTGroup(dtGroup)
    }else{
        DataCenterService.co_createDTGroup(dtGroup).let {
            dtGroup.id = it.id
            dtGroup.groupId = it.id!!
            dtGroup.name = it.name
            groupId = it.id
        }
    }

    DTGroupDao.dao()?.insert(dtGroup)
    // Old items are deleted before the current ones are inserted, so items removed from the
    // geometry lists do not stay stored under this group.
    DTGroupItemDao.dao()?.deleteByGroupId(dtGroup.groupId)
    // Land items are stored with dataType 0 and study-range items with dataType 1.
    dtGeometries.forEach { dt ->
        //保存归组用地数据
        val dtGroupItem = DTGroupItem(
            id = dt.first,
            groupId = groupId!!,
            dataType = 0,
            prjId = prj!!.id)
        DTGroupItemDao.dao()?.insert(dtGroupItem)
    }
    invGeometries.forEach { inv ->
        //保存归组研究范围数据
        val dtGroupItem = DTGroupItem(
            id = inv.first,
            groupId = groupId!!,
            dataType = 1,
            prjId = prj!!.id)
        DTGroupItemDao.dao()?.insert(dtGroupItem)
    }
    // UI work is switched to Main because this suspend function can run on another dispatcher.
    withContext(Dispatchers.Main){
        QMUITipUtils.dismiss()
        hidBottomActionBar()
        clear()
    }
}
