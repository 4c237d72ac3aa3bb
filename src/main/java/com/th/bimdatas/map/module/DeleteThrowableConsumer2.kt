/*
 * Consumer that accepts a Throwable and ignores it, doing nothing.
 */
package com.th.bimdatas.map.module

import io.reactivex.rxjava3.functions.Consumer

object DeleteThrowableConsumer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
