/*
 * Builds a click handler that ignores the clicked item and has the presenter show its logout
 * alert.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

/**
 * 注销
 */
internal class LogoutSliderItemAction(private val presenter: HomeFragmentPresenter) {
    fun initAction() = { _: QMUICommonListItemView ->
        presenter.showLogoutAlertDialog()
    }

}
