/*
 * A no-op View click handler, for places that need one.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

/**
 * 空实现的点击事件处理器
 */
object EmptyViewClickListener : ((View) -> Unit) {
    override fun invoke(it: View) {
    }
}
