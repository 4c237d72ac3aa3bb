/*
 * Closes the terrain list by restoring the layer list behaviour, then popping the child back
 * stack. The fragment container is hidden only when one entry remains.
 */
package com.th.bimdatas.app.home.ui

internal class TerrainListCloseAction(private val presenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        presenter.viewDelegate.mLayerList.showBehavior()
        //关闭地形列表
        if (presenter.childFragmentManager.backStackEntryCount == 1) {
            presenter.viewDelegate.hideFragment(EmptyFragmentCallback)
        }
        presenter.childFragmentManager.popBackStack()
    }
}
