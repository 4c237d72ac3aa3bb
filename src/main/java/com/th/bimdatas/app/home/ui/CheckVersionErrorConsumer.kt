/*
 * Error handler for the version check; any failure is ignored.
 */
package com.th.bimdatas.app.home.ui

import io.reactivex.rxjava3.functions.Consumer

object CheckVersionErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 版本检查失败时不做处理
    }
}
