/*
 * Click handler that starts drawing only when the current project grants edit permission, and
 * otherwise shows a toast. It sets the Draw state, swaps the home actions for the draw actions,
 * and restarts the sketch event in the presenter's sketched mode with a callback that handles the
 * sketched result.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.R
import com.th.bimdatas.app.home.utils.AuthPermissionHelper
import com.th.bimdatas.extension.startFragment

internal class DrawAction(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(it: View) {
        val prjItem = presenter.prjItem

        if (!AuthPermissionHelper.checkEditPermission(prjItem.id)) {
            ToastUtils.showLong(presenter.getString(R.string.home_no_permission_tip))
            return
        }
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Draw
        presenter.hiddenAllAction()
        presenter.showAllDrawAction()
        presenter.sketchEvent.apply {
            mode = presenter.sketchedMode
            reStart(oldListener = presenter) {
                presenter.hiddenAllAction()
                // A null result ends the callback, leaving every action hidden.
                it ?: return@reStart

                val itemClickBlock = HomeFragmentPresenterItemClickBlock(it, presenter)

                presenter.also {
                    val res = it.checkFormNodeSingle()
                    // When the form check passes, the first type and its first subtype are applied
                    // at once and no type tree opens; a null type does nothing more.
                    if (res.first) {
                        val typeProto = res.second
                        if (typeProto != null) {
                            itemClickBlock(
                                typeProto.first(),
                                typeProto.first().subTypes?.firstOrNull(),
                            )
                        }
                        return@reStart
                    }
                }

                // Otherwise the type tree page lets the user pick the type, routed through the
                // same click block.
                val page = TypeTreePresenter()
                page.itemClickBlock = itemClickBlock
                page.tplId = presenter.prjItem.tplId
                page.close = TypeTreeCloseAction(presenter)

                presenter.startFragment(
                    presenter.childFragmentManager,
                    page,
                    R.id.fragment_content,
                )
                presenter.viewDelegate.showFragment(true)
            }
        }
    }
}
