package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter

class IconDownloadFailure(private val emitter: SingleEmitter<Any>) :
    (Exception?) -> Unit {
    /**
     * An error still completes as success. A null error also completes as success.
     */
    override fun invoke(e: Exception?) {
        // 图标下载失败不阻断后续流程，仍按成功结束
        if (!emitter.isDisposed) {
            emitter.onSuccess(Unit)
        }
    }
}
