/*
 * Refreshes the route info panel for a map point once the route list is ready. Without a selected
 * route, every field gets placeholder text and nothing is computed. Otherwise the route title is
 * shown and the pile computation starts, and its callback fills the remaining fields.
 */
package com.th.bimdatas.app.home.ui

import android.widget.TextView
import com.mapbox.geojson.Point
import com.th.bimdatas.R
import com.th.bimdatas.datacenter.db.Route

class ComputeRouteListAction(
    private val presenter: HomeFragmentPresenter,
    private val point: Point,
) : (List<Route>) -> Unit {
    override fun invoke(list: List<Route>) {
        // The list argument is never read; only the route module's current selection decides which
        // branch runs.
        if (presenter.routeModule.selectedRoute == null) {
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_route_title)?.text = "无路线"
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_pile)?.text =
                "无数据"
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_offset_distance)?.text =
                "无数据"
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_route_elevation)?.text =
                "无数据"
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_ground_elevation)?.text =
                "无数据"
            presenter.viewDelegate.mBinding.infoFrame.root
                .findViewById<TextView>(R.id.hm_current_fill_elevation)?.text =
                "无数据"
            return
        }
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_route_title)?.text = presenter.routeModule.selectedRoute?.route?.routeName ?: "未知"
        // The callback also passes the new pile on to the diagrams and transection modules.
        presenter.routeModule.asyncComputePile1(point, ComputeRouteListCallback(presenter))
    }
}
