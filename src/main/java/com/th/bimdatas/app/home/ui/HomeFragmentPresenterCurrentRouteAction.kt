/*
 * Opens the route picker: it marks the route button selected, shows the route list, hides the
 * other home actions and installs two callbacks on the list. Picking a route makes it the selected
 * route, updates the title and turns automatic computation off; the auto compute button turns it
 * on. In both cases the list closes, the button is deselected, the home actions return and
 * computeRouteList runs in the presenter's lifecycleScope.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class HomeFragmentPresenterCurrentRouteAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    // Both callbacks clear this selected state again when they close the list.
    presenter.viewDelegate.mBinding.hmRoute.setSelected(true)
    presenter.viewDelegate.showRouteList()
    // The actions are hidden after the list is shown; showAllHomeAction in either callback brings
    // them back.
    presenter.hiddenAllAction()

    // Both callbacks are set again on every tap, so the latest presenter state is used.
    presenter.viewDelegate.mRouteList.mRouteSelectClickBlock = { baseRoute ->
      //选中的路线
      presenter.routeModule.selectedRoute = baseRoute.item
      //更新界面
      presenter.viewDelegate.mBinding.infoFrame.root.findViewById<TextView?>(
        R.id.hm_current_route_title
      )
          ?.text = presenter.routeModule.selectedRoute?.route?.routeName
      //将自动计算设为false
      presenter.routeModule.autoComputeRoute = false
      //收起路线列表
      presenter.viewDelegate.mBinding.hmRoute.setSelected(false)
      presenter.viewDelegate.hideRouteList()
      presenter.showAllHomeAction()
      presenter.viewDelegate.mRouteList.mRouteSelectClickBlock = null
      presenter.lifecycleScope.launch {
        // The route is computed in lifecycleScope, so the work stops when that lifecycle ends.
        presenter.computeRouteList()
      }
    }
    // Only the select callback is cleared here; mAutoComputeClickBlock itself stays set.
    presenter.viewDelegate.mRouteList.mAutoComputeClickBlock = {
      presenter.routeModule.autoComputeRoute = true
      //收起路线列表
      presenter.viewDelegate.mBinding.hmRoute.setSelected(false)
      presenter.viewDelegate.hideRouteList()
      presenter.showAllHomeAction()
      presenter.viewDelegate.mRouteList.mRouteSelectClickBlock = null
      presenter.lifecycleScope.launch {
        presenter.computeRouteList()
      }
    }
  }
}
