/*
 * Consumer of a Unit result that calls success first, then prints a completion line.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

class SyncFormsSuccess(private val success: () -> Unit) : Consumer<Unit> {
    override fun accept(p0: Unit) {
        success()
        println("===============调查类型库同步完成===================")
    }
}
