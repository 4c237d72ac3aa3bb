/*
 * Supplies a SingleTransformer for compose() that subscribes the upstream Single on the io
 * scheduler and delivers its result on the Android main thread.
 */
package com.th.bimdatas.rx.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerUtils {

    /**
     * 子线程请求，主线程回调
     */
    fun <T> ioToMain(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
