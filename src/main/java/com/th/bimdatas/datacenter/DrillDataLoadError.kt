/*
 * Error handler for drill data: logs the failure and closes the DrillData progress message with
 * failure text.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

object DrillDataLoadError : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        println("========钻孔数据转换失败===========")
        QMUITipUtils.removeMessage(ProgressType.DrillData.value, 10.0, "钻孔数据下载失败")
    }
}
