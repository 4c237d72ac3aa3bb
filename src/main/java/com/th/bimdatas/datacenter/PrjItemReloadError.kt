/*
 * Forwards a project reload failure to the waiting SingleEmitter, then logs it.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class PrjItemReloadError(private val sub: SingleEmitter<String>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        sub.onError(it)
        println("======重新加载项目信息错误：$it")
    }
}
