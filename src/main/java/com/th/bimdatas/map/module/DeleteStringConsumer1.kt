/*
 * Consumer that accepts a String and discards it, doing nothing.
 */
package com.th.bimdatas.map.module

import io.reactivex.rxjava3.functions.Consumer

object DeleteStringConsumer1 : Consumer<String> {
    override fun accept(it: String) {}
}
