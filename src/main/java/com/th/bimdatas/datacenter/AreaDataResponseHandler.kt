/*
 * Converts a downloaded area-data response for one project and reports progress through
 * QMUITipUtils as it goes. The list goes to DataCenter.parserJson in slices of 1000 entries, with
 * a progress step after each slice, and then the leftover tail. A null or empty list only shows a
 * no-data toast and closes the tip. Both paths return true.
 */
package com.th.bimdatas.datacenter

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.upload.model.THAreaDataResponse
import com.th.bimdatas.utils.QMUITipUtils

class AreaDataResponseHandler(private val prjId: String) : (THAreaDataResponse) -> Boolean {
    override fun invoke(it: THAreaDataResponse): Boolean {
        QMUITipUtils.addProgress(10)
        val responseData = it.list
        if (responseData.isNullOrEmpty()) {
            ToastUtils.showLong("无数据")
            QMUITipUtils.removeMessage(0, 2.0, "调查数据下载完成")
            return true
        } else {
            QMUITipUtils.changeMessage("开始转换调查数据："+responseData.size,0)
            // 按每批 1000 条分批转换
            val count = responseData.size / 1000
            val remainder = responseData.size % 1000
            // This is the progress share for each parser call: 20 split over count+1 calls. For
            // example, 2500 rows give count 2 and a step of 20/3 ≈ 6.67, which becomes 6 when
            // added.
            val processMsg = 20.toDouble() / (count + 1)
            for (i in 0 until count) {
                QMUITipUtils.changeMessage("开始转换调查数据：${i * 1000}/${responseData.size}",0)

                DataCenter.parserJson(responseData.subList(i * 1000, (i + 1) * 1000), prjId)
                QMUITipUtils.addProgress(processMsg.toInt())
                System.gc()
            }
            QMUITipUtils.changeMessage("开始转换调查数据：${count * 1000 + remainder}/${responseData.size}",0)

            DataCenter.parserJson(responseData.subList(count * 1000, count * 1000 + remainder), prjId)
            QMUITipUtils.addProgress(processMsg.toInt())
            QMUITipUtils.removeMessage(0, 2.0, "调查数据转换完成")
            System.gc()
        }
        return true
    }
}
