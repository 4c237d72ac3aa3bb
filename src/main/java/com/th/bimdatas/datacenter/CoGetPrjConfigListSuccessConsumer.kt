/*
 * Resumes a waiting coroutine with the ArrayList from an RxJava success callback; an empty list
 * resumes it with null instead.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class CoGetPrjConfigListSuccessConsumer<T>(private val co: CancellableContinuation<T>): Consumer<T> {
    override fun accept(it: T) {
        // Any value that is not an ArrayList throws ClassCastException here.
        it as ArrayList<*>
        if (it.isNotEmpty()) {
            co.resume(it as T)
        } else {
            co.resume(null as T)
        }
    }
}
