/*
 * Resumes a waiting coroutine from an RxJava success callback with the received LandBuildingCfg,
 * mapping a config without building or land to null.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.LandBuildingCfg

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class CoGetLBTypeSuccessConsumer<T>(private val co: CancellableContinuation<T>): Consumer<T> {
    override fun accept(it: T) {
        // A value of any other type throws ClassCastException here.
        it as LandBuildingCfg
        // A config with neither building nor land resumes with null
        if (it.building == null && it.land == null) {
            co.resume(null as T)
        } else {
            co.resume(it as T)
        }
    }
}
