/*
 * No-op callback, passed to hideFragment when the form list collapses.
 */
package com.th.bimdatas.app.home.ui

internal object FormExpandHideCallback:()->Unit{
    override fun invoke() = Unit
}
