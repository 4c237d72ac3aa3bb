/*
 * Refreshes the tab segment after its tabs change; suspend, though it never suspends.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment

internal suspend fun tabBarSectionNotify(tabSegment: QMUIBasicTabSegment) {
    tabSegment.notifyDataChanged()
}
