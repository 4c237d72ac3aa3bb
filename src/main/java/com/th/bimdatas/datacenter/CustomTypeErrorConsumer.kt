/*
 * Passes an RxJava failure straight to a Single emitter, so the type-tree Single's subscriber
 * receives the same Throwable.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class CustomTypeErrorConsumer(val emitter: SingleEmitter<List<TypeTree>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
    }
}
