/*
 * Fails the icon download Single with the given exception, or with an RError message when it is
 * null. Nothing is emitted once the emitter is disposed.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.network.common.RError
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * 地质图标下载失败回调
 */
class GeoIconsDownloadFailure(private val emitter: SingleEmitter<String>) :
    (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        if (!emitter.isDisposed) {
            if (e != null) {
                emitter.onError(e)
            } else {
                emitter.onError(RError("地质图标下载错误"))
            }
        }
    }
}
