/*
 * Completes the Single with Unit even on error, so a failed custom-type load never fails the
 * downstream chain.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class CustomTypeLoadFailure(private val emitter: SingleEmitter<Unit>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onSuccess(Unit)
        println("========自定义类型加载失败===========")
    }
}
