/*
 * Fills the info panel from the nearest route point: pile as mileage text, signed offset distance,
 * route elevation, ground elevation and their difference. It stores the exact pile on the route
 * module and sends the rounded pile on to the diagrams and transection modules. Missing values
 * fall back to zero.
 */
package com.th.bimdatas.app.home.ui

import android.widget.TextView
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.map.utils.CPPoint
import java.text.NumberFormat
import kotlin.math.roundToInt

class ComputeRouteListCallback(
    private val presenter: HomeFragmentPresenter,
) : (CPPoint?, CPPoint?, CPPoint?, CPPoint?, CPPoint?, CPPoint?, Double?, Double?, Double?) -> Unit {
    override fun invoke(
        prePp: CPPoint?,
        nextPp: CPPoint?,
        nearestPp: CPPoint?,
        nearestPpNext: CPPoint?,
        ground: CPPoint?,
        groundNext: CPPoint?,
        angle: Double?,
        perpendicularSlope: Double?,
        groundAltitude: Double?,
    ) {
        // The pile is rounded to a whole number, so 1234.6 becomes "1235"; the other modules
        // receive this rounded value, not the exact pile stored on the next line.
        val nextPpm = "${(nearestPp?.pile ?: 0.00).roundToInt()}"
        presenter.routeModule.currentMile = nearestPp?.pile ?: 0.0
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_pile)?.text =
            FormMileTextWatcher().formatMileNumber(nextPpm)?.trim()?.toString() ?: "未知"

        val amFormat = NumberFormat.getInstance()
        amFormat.isGroupingUsed = false // 禁用千分位
        amFormat.maximumFractionDigits = 2
        // Position scales the distance: with position -1, a distance of 3.456 shows as "-3.46m".
        // Without a nearest point the result is 0.
        val offsetDistance = (nearestPp?.distance
            ?: 0.0) * (nearestPp?.position ?: 1)
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_offset_distance)?.text =
            "${amFormat.format(offsetDistance)}m"

        // 路基高程
        val navigationAltitude =
            nearestPp?.prjPoint?.altitude() ?: 0.0
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_route_elevation)?.text =
            "${amFormat.format(navigationAltitude)}m"

        // 地面高程
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_ground_elevation)?.text =
            "${amFormat.format(groundAltitude ?: 0.0)}m"

        // 填挖高程
        // 填挖高程 =　路基高程 - 地面高程
        val fgAltitude = navigationAltitude - (groundAltitude ?: 0.0)
        // Route elevation minus ground elevation: 105.5 and 103.25 give 2.25m, and the result is
        // negative when the ground lies above the route.
        presenter.viewDelegate.mBinding.infoFrame.root
            .findViewById<TextView>(R.id.hm_current_fill_elevation)?.text =
            "${amFormat.format(fgAltitude)}m"
        presenter.diagramsModule.routePileChanged(presenter.routeModule.selectedRoute?.id, nextPpm.toDouble())
        presenter.transectionModule.routePileChanged(
            presenter.routeModule.selectedRoute?.id,
            nextPpm.toDouble()
        )
    }
}
