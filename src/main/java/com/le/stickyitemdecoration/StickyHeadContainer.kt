/*
 * A FrameLayout whose first child is the pinned header. StickyItemDecoration feeds it positions
 * through onDataChange, which invokes the data callback only when the position differs from the
 * last one. scrollChild shifts that child, and reset restores both.
 */
package com.le.stickyitemdecoration

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the pinned copy of a list's section header above the list.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var dataCallback: ((Int) -> Unit)? = null
    /**
     * -1 stands for no position filled yet, so any real position triggers the callback.
     */
    private var dataPosition = -1

    /** The callback fills the header for the adapter position that gets pinned. */
    fun setDataCallback(callback: (Int) -> Unit) {
        dataCallback = callback
    }

    /** Called by [StickyItemDecoration] with the position of the pinned item; refills only on change. */
    fun onDataChange(position: Int) {
        if (position == dataPosition) return
        dataPosition = position
        dataCallback?.invoke(position)
    }

    /** Moves the header up by the part the next pinned item has pushed under it (offset <= 0). */
    fun scrollChild(offset: Int) {
        getChildAt(0)?.translationY = offset.toFloat()
    }

    fun reset() {
        dataPosition = -1
        scrollChild(0)
    }
}
