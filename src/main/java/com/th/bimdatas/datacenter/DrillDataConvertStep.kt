/*
 * Runs after drill data arrives. It adds 10 progress, logs download time since the constructor's
 * timestamp, passes the list and project id to UploadTransformUtils.drillData2GPK, then closes the
 * DrillData progress message.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import com.th.bimdatas.utils.QMUITipUtils

internal class DrillDataConvertStep(private val now: Long, private val prjId: String) :
    (List<THDrillData>) -> Boolean {
    override fun invoke(it: List<THDrillData>): Boolean {
        QMUITipUtils.addProgress(10)
        QMUITipUtils.changeMessage("开始转换钻孔数据", ProgressType.DrillData.value)
        println("========钻孔数据下载完成：${(System.currentTimeMillis() - now) / 1000.0}s===========")
        // A second timestamp times the conversion separately from the download.
        val now2 = System.currentTimeMillis()
        println("========开始转换钻孔数据===========")
        UploadTransformUtils.drillData2GPK(it, prjId)
        println("========钻孔数据转换完成：${(System.currentTimeMillis() - now2) / 1000.0}s===========")
        QMUITipUtils.removeMessage(ProgressType.DrillData.value, 2.0, "钻孔数据下载完成")
        return true
    }
}
