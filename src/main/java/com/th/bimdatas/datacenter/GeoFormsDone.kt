/*
 * Adds 20 progress and closes the GeoForm message. The string input is ignored.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

object GeoFormsDone : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        QMUITipUtils.addProgress(20)
        QMUITipUtils.removeMessage(ProgressType.GeoForm.value, 2.0, "地勘记录本下载完成")
        return true
    }
}
