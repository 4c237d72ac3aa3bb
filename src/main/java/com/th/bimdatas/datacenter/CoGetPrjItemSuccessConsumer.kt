/*
 * Resumes a waiting coroutine with whatever the RxJava success callback delivers, unchanged,
 * without any empty or null check.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class CoGetPrjItemSuccessConsumer<T>(private val co: CancellableContinuation<T>): Consumer<T> {
    override fun accept(it: T) {
        co.resume(it)
    }
}
