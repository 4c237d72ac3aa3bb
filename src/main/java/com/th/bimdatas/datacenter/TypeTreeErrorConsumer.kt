/*
 * Handles a failed type tree download by printing the throwable and failing the waiting Single
 * with it.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class TypeTreeErrorConsumer constructor(private val emitter: SingleEmitter<List<TypeTree>>) : Consumer<Throwable> {


    override fun accept(it: Throwable) {
        println(it)
        emitter.onError(it)
    }

}
