/*
 * Handles a failed deleted-udid download by failing the waiting Single with the throwable and then
 * logging it.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class DeletedUdidErrorConsumer constructor(private val emitter: SingleEmitter<List<String>>) : Consumer<Throwable>{
    override fun accept(it: Throwable) {
        emitter.onError(it)
        println("========已删除数据udid下载失败===========")
    }

}
