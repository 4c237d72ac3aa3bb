/*
 * Completes a Single<Any> with a fixed string, then prints the seconds elapsed since now, the
 * start time in milliseconds.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter

class IconDownloadSuccess(
    private val emitter: SingleEmitter<Any>,
    private val now: Long
) :
    () -> Unit {
    override fun invoke() {
        emitter.onSuccess("成功")
        println("========图标下载完成：${(System.currentTimeMillis() - now) / 1000.0}s===========")
    }
}
