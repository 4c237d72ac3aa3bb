/*
 * Receives errors from the area sync stream and does nothing with them.
 */
package com.th.bimdatas.app.home.ui

import io.reactivex.rxjava3.functions.Consumer

internal object SyncAreaErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
