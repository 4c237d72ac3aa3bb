/*
 * Scrolls the form list to the section whose tab was selected; the other tab events do nothing.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.th.bimdatas.app.forms.parser.Form

class TabBarSectionTabListener(private val form: Form, private val presenter: FormsPresenter) :
    QMUIBasicTabSegment.OnTabSelectedListener {
    override fun onTabSelected(index: Int) {
        // Tab index is used directly as an index into form.items; a null items list throws.
        val node = form.items!![index]
        val views = presenter.viewDelegate.mAdapter.data
        // Looks the node up in the adapter data by equality to find its row.
        val position = views.indexOf(node)
        presenter.viewDelegate.mListView.scrollToPosition(position)

    }

    override fun onTabUnselected(index: Int) {

    }

    override fun onTabReselected(index: Int) {

    }

    override fun onDoubleTap(index: Int) {

    }
}
