/*
 * Completes the icon download Single with the received path string, then prints a completion
 * banner; the path reaches subscribers unchanged.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 地勘图标下载成功回调
 */
class GeoIconDownloadSuccess(private val emitter: SingleEmitter<String>) : Consumer<String> {
    override fun accept(path: String) {
        emitter.onSuccess(path)
        println("===============地勘图标下载完成===================")
    }
}
