/*
 * RxJava error consumer that runs the optional failure callback first, then prints a marker line
 * and the throwable.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

class SyncFormsFailure(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        failure?.invoke()
        println("===============error===================")
        println(p0)
    }
}
