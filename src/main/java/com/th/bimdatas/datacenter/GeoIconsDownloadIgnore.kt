/*
 * Error callback that ignores the exception, including null, and prints an empty line.
 */
package com.th.bimdatas.datacenter

/**
 * 地质图标下载失败回调
 */
object GeoIconsDownloadIgnore :
    (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        println()
    }
}
