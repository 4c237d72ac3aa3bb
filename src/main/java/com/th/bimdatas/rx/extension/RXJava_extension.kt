/*
 * Infix helpers for RxJava3 wrap a Single in Single.create to chain, check or watch its result,
 * turn a Flowable's completion into a Single, and add Disposables to a CompositeDisposable.
 * Upstream is subscribed only when the returned Single is subscribed.
 */
package com.th.bimdatas.rx.extension

import com.th.bimdatas.network.common.RError
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * RxJava3 Disposable扩展函数
 */
infix fun Disposable.disposed(by: CompositeDisposable) {
    by.add(this)
}

/**
 * 有先后顺序的依次请求
 */
infix fun <T, U> Single<T>.then(single: Single<U>): Single<U> {
    return Single.create<U> { s ->
        val disposable: Disposable = this.subscribe({
            // The second Single starts only after the first succeeds; the first value is dropped
            // and the second's value is emitted.
            val disposable2: Disposable = single.subscribe({
                // 第二个请求成功
                s.onSuccess(it)
            }, {
                if (s.isDisposed.not()) {
                    s.onError(it)
                }
            })
        }, {
            if (s.isDisposed.not()) {
                s.onError(it)
            }
        })
        // 只登记第一个请求的 disposable
        s.setDisposable(disposable)
    }
}

/**
 * 判断Single发送的事件是否满足条件
 */
infix fun <T : Any> Single<T>.doNext(doNext: (T) -> Boolean): Single<T> {
    return Single.create { s ->
        s.setDisposable(this.subscribe({
            // A false predicate turns a success into an RError, so downstream sees an error
            // instead of the value.
            if (doNext(it)) {
                s.onSuccess(it)
            } else {
                s.onError(RError("doNext error"))
            }
        }, {
            if (s.isDisposed.not()) {
                s.onError(it)
            }
        }))
    }
}

/**
 * 监听错误事件
 */
infix fun <T> Single<T>.doError(doError: (Throwable) -> Unit): Single<T> {
    return Single.create { s ->
        s.setDisposable(this.subscribe({
            s.onSuccess(it)
        }, {
            // The callback runs before the dispose check, so it sees errors even after the
            // subscriber is gone.
            doError(it)
            if (s.isDisposed.not()) {
                s.onError(it)
            }
        }))
    }
}

/**
 * 把Flowable转换成Single
 */
fun Flowable<Any>.toSingle(): Single<Any> {
    // Emitted items are ignored; only completion yields success, with a fixed string, so an empty
    // Flowable still succeeds.
    return Single.create { s ->
        val disposable = this.subscribe({
        }, {
            if (s.isDisposed.not()) {
                s.onError(it)
            }
        }, {
            // 完成发送成功事件
            s.onSuccess("成功")
        })
        s.setDisposable(disposable)
    }
}

/**
 * 加入到容器管理
 */
infix fun Disposable.addTo(c: CompositeDisposable) {
    // Does the same as disposed.
    c.add(this)
}
