/*
 * No-op callback, passed to hideFragment when related forms are chosen.
 */
package com.th.bimdatas.app.home.ui

internal object RelationHideCallback : () -> Unit {
    override fun invoke() = Unit
}
