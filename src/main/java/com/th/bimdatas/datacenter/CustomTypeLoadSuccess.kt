/*
 * Completes the wrapped Single with Unit once custom types have loaded, then prints a completion
 * banner.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 自定义类型加载成功
 */
class CustomTypeLoadSuccess(private val emitter: SingleEmitter<Unit>) : Consumer<Unit> {
    override fun accept(t: Unit) {
        emitter.onSuccess(Unit)
        println("========自定义类型加载完成===========")
    }
}
