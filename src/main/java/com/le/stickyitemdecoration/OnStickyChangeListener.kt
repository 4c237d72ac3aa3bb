/*
 * Called from StickyItemDecoration.onDraw on every frame: onScrollable with the push offset, or
 * onInVisible.
 */
package com.le.stickyitemdecoration

/**
 * Told by [StickyItemDecoration] when the pinned header shows (with how far the next pinned item
 * pushes it up) and when no item is pinned.
 */
interface OnStickyChangeListener {
    fun onScrollable(offset: Int)

    fun onInVisible()
}
