/*
 * Asks the tab segment to rebuild its tabs from a suspend function, without switching dispatcher
 * itself.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment

internal class TabSegmentRefresher(
    private val tabSegment: QMUIBasicTabSegment
) {
    suspend fun run() {
        tabSegment.notifyDataChanged()
    }
}
