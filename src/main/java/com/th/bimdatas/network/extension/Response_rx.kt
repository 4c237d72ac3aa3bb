/*
 * Unwraps RequestInfo responses into their payloads. A false status becomes an RError carrying the
 * response's message and code. A null payload becomes an RError with the NoResponse code, unless
 * the caller accepts empty results. Each function subscribes to its upstream inside
 * Observable.create or Single.create and hands that subscription to the emitter, so disposing
 * downstream also cancels upstream.
 */
package com.th.bimdatas.network.extension

import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.network.model.RequestInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Observable<RequestInfo<T>> 转 Observable<T>
 * 处理包装类，判断业务逻辑处理
 */
fun <T> Observable<RequestInfo<T>>.check(): Observable<T> {
    // For each upstream item, data is forwarded only when status is true and data is non-null;
    // otherwise the stream ends with an RError. Upstream failures are wrapped as RError(it).
    return Observable.create { emitter ->
        val disposable = this.subscribe({
            if (it.status) {
                if (it.data == null) {
                    emitter.onError(RError("无数据", RequeseErrorCode.NoResponse.code))
                } else {
                    emitter.onNext(it.data!!)
                }
            } else {
                emitter.onError(
                    RError(
                        it.message,
                        it.code
                    )
                )
            }
        }, {
            // The isDisposed check stops an error that arrives after the subscriber has left from
            // reaching onError on a disposed emitter, which RxJava would report to RxJavaPlugins
            // as undeliverable.
            if (!emitter.isDisposed) {
                emitter.onError(
                    RError(it)
                )
            }
        }, {
            emitter.onComplete()
        })

        // Because subscribe runs first, a synchronous upstream may already have finished, and
        // setDisposable on a terminated emitter disposes the subscription at once.
        emitter.setDisposable(disposable)
    }
}


/**
 * Observable<RequestInfo<T>> 转 Single<T>
 * 处理包装类，判断业务逻辑处理
 * 不允许空
 */
fun <T> Observable<out RequestInfo<out T>?>.responseTransform(): Single<T & Any> {
    // Only the first upstream item counts, since success or error terminates the Single and
    // disposes upstream. An upstream that completes with no items leaves the Single silent, and
    // upstream errors pass through unwrapped.
    return Single.create { s ->
        val disposable = this
            .subscribe({
                if (it!!.status) {
                    if (it.data == null) {
                        s.onError(RError("无数据", RequeseErrorCode.NoResponse.code))
                    } else {
                        s.onSuccess(it.data!!)
                    }
                } else {
                    s.onError(
                        RError(
                            it.message,
                            it.code
                        )
                    )
                }
            }, {
                if (!s.isDisposed) {
                    s.onError(
                        it
                    )
                }
            })

        s.setDisposable(disposable)
    }
}

/**
 * Observable<RequestInfo<T>> 转 Single<Optional<*>>
 * 处理包装类，判断业务逻辑处理
 * 允许空
 */
fun <T> Observable<RequestInfo<T>>.responseTransformOrNull(): Single<Optional<*>> {
    // A status of true with null data succeeds with an empty Optional, so only a false status or
    // an upstream error fails this Single.
    return Single.create { s ->
        val disposable = this
            .subscribe({
                if (it.status) {
                    if (it.data == null) {
                        s.onSuccess(Optional.ofNullable(null))
                    } else {
                        s.onSuccess(Optional.of(it.data!!))
                    }
                } else {
                    s.onError(
                        RError(
                            it.message,
                            it.code
                        )
                    )
                }
            }, {
                if (!s.isDisposed) {
                    s.onError(
                        RError(
                            it
                        )
                    )
                }
            })

        s.setDisposable(disposable)
    }
}


/**
 * Observable<RequestInfo<T>> 转 Single<T>
 * 处理包装类，判断业务逻辑处理
 * 若返回空，则放入空数值
 */
fun <T> Observable<out RequestInfo<out T>?>.responseTransformOrEmpty(empty: T & Any): Single<T & Any> {
    return this.responseTransform()
        .onErrorResumeNext {
            // For example, status true with null data gives NoResponse and yields empty. A false
            // status with another code, or a raw upstream exception, stays an error.
            if (it is RError && it.code == RequeseErrorCode.NoResponse.code) {
                Single.create { s ->
                    s.onSuccess(empty)
                }
            } else {
                Single.create { s ->
                    s.onError(
                        it
                    )
                }
            }
        }
}


/**
 * Single<T> 转 Single<U>
 * 将data二次加工
 */
fun <T, U> Single<T>.responseParser(parser: (T) -> U): Single<U> {
    return Single.create { s ->
        val disposable = this.subscribe({
            // Only the parser is inside the try, so an exception it throws reaches the subscriber
            // unwrapped.
            try {

                val parserData = parser(it)

                // A null result from the parser fails with the NoResponse code, the same as
                // missing data.
                if (parserData == null) {
                    s.onError(RError("无数据", RequeseErrorCode.NoResponse.code))
                } else {
                    s.onSuccess(parserData)
                }

            } catch (e: Exception) {
                s.onError(
                    e
                )
            }
        }, {
            if (!s.isDisposed) {
                s.onError(
                    RError(
                        it
                    )
                )
            }
        })

        s.setDisposable(disposable)
    }
}

/**
 * 转 Single
 * 若信息未封装错误信息
 *  则封装成 RError(it)
 */
fun <T> Observable<T>.toSingle(): Single<T> {
    // The first upstream item becomes the success value. An upstream that completes empty never
    // signals, and upstream errors are wrapped in RError(it).
    return Single.create { s ->
        val disposable = this.subscribe({
            s.onSuccess(it)
        }, {
            if (!s.isDisposed) {
                s.onError(
                    RError(
                        it
                    )
                )
            }
        })

        s.setDisposable(disposable)
    }
}
