/*
 * Completes the Single with a fixed success string and prints the seconds elapsed since now, so a
 * start 1,200 ms earlier prints 1.2s.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter

/**
 * 地质图标下载成功回调
 */
class GeoIconsDownloadSuccess(
    private val emitter: SingleEmitter<String>,
    private val now: Long
) : () -> Unit {
    override fun invoke() {
        emitter.onSuccess("成功")
        println("========地质图标下载完成：${(System.currentTimeMillis() - now) / 1000.0}s===========")
    }
}
