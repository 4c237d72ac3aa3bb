/*
 * Fails the icon download Single by passing the received Throwable unchanged to the wrapped
 * emitter.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 地勘图标下载失败回调
 */
class GeoIconDownloadFailure(private val emitter: SingleEmitter<String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
    }
}
