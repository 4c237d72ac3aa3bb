/*
 * No-argument completion callback that only prints a single success line.
 */
package com.th.bimdatas.datacenter

/**
 * 地质图标下载完成回调
 */
object GeoIconsDownloadDone : () -> Unit {
    override fun invoke() {
        println("成功")
    }
}
