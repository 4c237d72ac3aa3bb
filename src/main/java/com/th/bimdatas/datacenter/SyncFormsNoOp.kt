/*
 * BiFunction that ignores its object and string arguments and returns Unit.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.BiFunction

object SyncFormsNoOp : BiFunction<Any, String, Unit> {
    override fun apply(t: Any, u: String) {
    }
}
