/*
 * On each drawn frame, finds the nearest item of the sticky view type at or above the first
 * laid-out row and hands its position to the container. It then reports to the listener how far
 * the next matching row pushes the header up. The container is told only which position to show;
 * the offset goes to the listener alone.
 */
package com.le.stickyitemdecoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins the last item of [stickyViewType] above the list's first visible row into [container].
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyViewType: Int
) : RecyclerView.ItemDecoration() {

    private var listener: OnStickyChangeListener? = null

    fun setOnStickyChangeListener(listener: OnStickyChangeListener) {
        this.listener = listener
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val sticky = if (first == RecyclerView.NO_POSITION) -1
        else (first downTo 0).firstOrNull { adapter.getItemViewType(it) == stickyViewType } ?: -1
        if (sticky < 0) {
            listener?.onInVisible()
            return
        }
        container.onDataChange(sticky)
        // The next pinned item, once it reaches the header's bottom, pushes the header up.
        var offset = 0
        // The loop starts at 1 so the first row, which may itself be the pinned item, never
        // pushes. Example: with a header 100 px high, a match whose top is at 60 gives an offset
        // of -40, and a top at 100 or lower leaves it at 0.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == stickyViewType) {
                if (child.top < container.height) offset = child.top - container.height
                break
            }
        }
        listener?.onScrollable(offset)
    }
}
