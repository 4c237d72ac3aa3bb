/*
 * Resumes a waiting coroutine from an RxJava success callback with the received list, or with null
 * when that list is empty.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class CoGetTypeTreeSuccessConsumer<T>(private val co: CancellableContinuation<T>): Consumer<T> {
    override fun accept(it: T) {
        it as List<*>
        if (it.isNotEmpty()) {
            co.resume(it as T)
        } else {
            co.resume(null as T)
        }
    }
}
