/*
 * Closes progress message 1 with completion text once geo data finishes loading, then returns
 * true.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

/**
 * 数据下载成功
 */
object GeoDataLoadDone : (Unit) -> Boolean {

    override fun invoke(it: Unit): Boolean {
        QMUITipUtils.removeMessage(1, 2.0, "地勘数据下载完成")
        return true
    }
}
