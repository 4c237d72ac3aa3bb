/*
 * Resumes the suspended coroutine with the RxJava error as an exception, then writes the error's
 * text to the log at info level.
 */
package com.th.bimdatas.datacenter

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resumeWithException

class CoGetSketchListErrorConsumer<T>(private val co: CancellableContinuation<T>): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        co.resumeWithException(it)
        Log.i("接口错误=co_getSketchList", it.toString())
    }
}
