/*
 * On tab selection, looks up the form item at the tab's index and finds its position in the
 * adapter's data. Unselect, reselect and double-tap events do nothing.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.th.bimdatas.app.forms.parser.Form

internal class TabSelectionListener(
    private val form: Form,
    private val presenter: BaseFormsPresenter<*>
) : QMUIBasicTabSegment.OnTabSelectedListener {
    override fun onTabSelected(index: Int) {
        // items must be non-null and hold an entry at every tab index.
        val item = form.items!![index]
        // indexOf returns -1 when the item is not in the adapter data.
        val position = presenter.mAdapter.data.indexOf(item)
    }

    override fun onTabUnselected(index: Int) {
        // DO NOTHING
    }

    override fun onTabReselected(index: Int) {
        // DO NOTHING
    }

    override fun onDoubleTap(index: Int) {
        // DO NOTHING
    }
}
