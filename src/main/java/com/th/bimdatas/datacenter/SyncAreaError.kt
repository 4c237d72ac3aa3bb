/*
 * Failure handler for area sync. It runs the optional failure callback, prints the error, reports
 * it through Bugly.report tagged with the project id, and dismisses the progress tip.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

internal class SyncAreaError(
    private val failure: (() -> Unit)?,
    private val prjItem: PrjListItem
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        failure?.invoke()
        println("===============加载采集数据错误===================")
        println(it)
        Bugly.report("数据同步失败", it, prjItem.id)
        QMUITipUtils.dismiss()
    }
}
