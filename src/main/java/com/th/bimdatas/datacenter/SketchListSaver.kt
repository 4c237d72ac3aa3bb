/*
 * Saves downloaded sketch media. It adds 10 progress even for an empty list, inserts through
 * InvExtMediaDao when the list is non-empty, then closes the SketchList message.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.utils.QMUITipUtils

object SketchListSaver : (List<InvExtMedia>) -> Boolean {

    override fun invoke(it: List<InvExtMedia>): Boolean {
        QMUITipUtils.addProgress(10)
        if (it.isNullOrEmpty().not()) {
            InvExtMediaDao.dao()?.inserts(it)
        }
        QMUITipUtils.removeMessage(ProgressType.SketchList.value, 2.0, "草图调查数据下载完成")
        return true
    }
}
