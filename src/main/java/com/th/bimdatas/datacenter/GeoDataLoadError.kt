/*
 * Error handler for geo data loading: logs, then closes progress message 1 with failure text.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

object GeoDataLoadError : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        println("========地勘数据下载失败===========")
        QMUITipUtils.removeMessage(1, 10.0, "地勘数据下载失败")
    }
}
