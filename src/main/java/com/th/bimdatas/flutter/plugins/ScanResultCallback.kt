/*
 * Splits the scanned text on colons. When the first part equals the current project id, the second
 * part is sent back, so "p1:abc" under project p1 replies "abc". For another project, only a toast
 * is shown.
 */
package com.th.bimdatas.flutter.plugins

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.base.BaseService
import io.flutter.plugin.common.MethodChannel

internal class ScanResultCallback(private val result: MethodChannel.Result)
    : (String) -> Unit {
    override fun invoke(res: String) {
        val results = res.split(":")
        if (results.isNotEmpty()) {
            val prjId = results[0]
            if (prjId != BaseService.prjInfo()?.id) {
                ToastUtils.showLong("扫码内容所属项目不属于当前项目，请切换项目后再重试")
            } else {
                val scanRes = results[1]
                if (scanRes.isNotEmpty()) {
                    result.success(scanRes)
                }
            }
        }
    }
}
