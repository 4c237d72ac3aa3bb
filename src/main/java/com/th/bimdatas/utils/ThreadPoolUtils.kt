/*
 * Holds shared coroutine dispatchers: a fixed pool with one thread per available processor for
 * background work, and one that posts to the main looper.
 */
package com.th.bimdatas.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class ThreadPoolUtils {
    companion object {
        val nThreads: Int = Runtime.getRuntime().availableProcessors()
        /**
         * Created on first access to the companion and then reused.
         */
        val coroutineDispatcher = Executors.newFixedThreadPool(nThreads).asCoroutineDispatcher()  //协程用线程池
        val mainAsyncDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()  //在主线程中使用异步协程
    }
}
