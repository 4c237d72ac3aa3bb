/*
 * Only the last adapter position gets the bottom offset; other rows keep the rect they are given.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottomOffset] pixels of room below the last row, so the last rows can scroll up above
 * the soft keyboard.
 */
class BottomOffsetDecoration(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = state.itemCount
        // Example: with 10 items, position 9 gets the room, and a view whose position is -1 gets
        // none.
        if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
            outRect.set(0, 0, 0, bottomOffset)
        }
    }
}
