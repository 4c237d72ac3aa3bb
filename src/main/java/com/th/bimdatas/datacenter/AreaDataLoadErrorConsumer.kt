/*
 * Handles a failed survey-data download by printing a banner line and passing a failure message to
 * QMUITipUtils.removeMessage.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.functions.Consumer

object AreaDataLoadErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        println("========调查数据下载失败===========")
        QMUITipUtils.removeMessage(0, 10.0, "调查数据下载失败")
    }
}
