/*
 * Error handler for sketch list loading: logs and closes the SketchList progress message with
 * failure text.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

object SketchListLoadError : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        println("========草图调查数据下载失败===========")
        QMUITipUtils.removeMessage(ProgressType.SketchList.value, 10.0, "草图调查数据下载失败")
    }
}
