/*
 * Scrolls the form list after the keyboard appears so the selected row is not hidden. The gap is
 * the last visible row's bottom minus the selected row's bottom minus the toolbar height. Only a
 * gap in 0 until height triggers a scroll of height minus gap. For example, 1800−1000−100 = 700
 * with height 900 scrolls by 200.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.LinearLayoutManager

class KeyboardScrollRunnable(
    private val presenter: BaseFormsPresenter<*>,
    private val keyboardToolsHeight: Int,
    private val height: Int
) : Runnable {
    override fun run() {
        (presenter.mAdapter.recyclerView.layoutManager)?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                val v = layoutManager.findViewByPosition(presenter.mAdapter.mSelectionPosition)
                // If the selected row is off-screen, 0 is used, which makes the gap larger.
                val currentTop = v?.bottom ?: 0
                val lastIndex = layoutManager.findLastVisibleItemPosition()
                val bottom =
                    (layoutManager.findViewByPosition(lastIndex)?.bottom ?: -1) - currentTop -
                            keyboardToolsHeight

                // A missing last view gives −1, so the gap is negative and no scroll happens.
                if (bottom in 0 until height) {
                    presenter.mAdapter.recyclerView.smoothScrollBy(0, height - bottom)
                }
            }
        }

    }
}
