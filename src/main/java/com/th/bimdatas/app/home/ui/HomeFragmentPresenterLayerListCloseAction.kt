/*
 * Runs when the layer list content view closes. It unselects the layer button and shows the home
 * actions again, so the button's state matches the closed list.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.base.BaseBehaviorContentView
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterLayerListCloseAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<BaseBehaviorContentView, Unit> {


  override fun invoke(it: BaseBehaviorContentView) {
    // Clears the layer button's selected state before the hidden home actions are shown again.
    presenter.viewDelegate.mBinding.hmLayer.setSelected(false)
    presenter.showAllHomeAction()
  }
}
