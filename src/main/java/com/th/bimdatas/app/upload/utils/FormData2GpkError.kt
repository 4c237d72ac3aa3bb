/*
 * Handles the result of the area-data-to-FormData conversion. A non-null exception shows a short
 * failure toast and reports it with the project id to UMException and Bugly. A null exception only
 * changes the progress tip text.
 */
package com.th.bimdatas.app.upload.utils

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException
import com.th.bimdatas.utils.QMUITipUtils

class FormData2GpkError(private val prjId: String) : Function1<Exception?, Unit> {
    override fun invoke(p1: Exception?) {
        // Only a real exception counts as a failure; null means the step finished.
        if (p1 != null) {
            ToastUtils.showShort("数据插入失败：FormData转换异常")
            UMException.report("areaData to FormData转换异常", p1, prjId)
            Bugly.report("areaData to FormData转换异常", p1, prjId)
        } else QMUITipUtils.changeTipText("正在同步")
    }
}
