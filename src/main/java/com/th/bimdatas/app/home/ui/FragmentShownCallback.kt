package com.th.bimdatas.app.home.ui

/**
 * No-op callback object; invoking it does nothing and returns Unit.
 */
internal object FragmentShownCallback:()->Unit{
    override fun invoke() = Unit
}
