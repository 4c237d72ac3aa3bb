/*
 * Toggles the clicked view's selected flag. Selected shows the layer list and hides all actions;
 * unselected hides the list and restores the home actions.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

internal class LayerToggleAction(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        v.isSelected = !v.isSelected
        if (v.isSelected){
            presenter.viewDelegate.mLayerList.showBehavior()
            presenter.hiddenAllAction()
        }else{
            presenter.viewDelegate.mLayerList.hideBehavior()
            presenter.showAllHomeAction()
        }
    }
}
