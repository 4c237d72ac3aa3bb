/*
 * Handles taps on the location button once GPS is on. Each tap moves the presenter's locationMode
 * one step and changes the button icon to match. Every step is gated by the GPS check, and the
 * camera bearing is reset when device following ends.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.maps.dsl.cameraOptions
import com.th.bimdatas.R
import com.th.bimdatas.app.home.model.LocationMode
import com.th.bimdatas.map.mapbox.location.LocationPermissionHelper
import com.th.bimdatas.utils.subutil.util.LocationUtils
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterLocationAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    // The permission check's callback is empty, so the GPS check below runs whether or not
    // permission has been granted yet.
    LocationPermissionHelper.checkLocationPermissions(presenter) {}
    //定位
    //检测GPS定位是否打开  没有打开去设置
    if (!LocationUtils.isGpsEnabled()) {
      ToastUtils.showLong("定位未打开，请先打开定位")
      // The GPS settings screen is opened right after the toast so the user can turn location on.
      LocationUtils.openGpsSettings()
      // With GPS off, the mode and the icon stay unchanged, so the next tap retries the same step.
      return
    }
    val locationMode = presenter.locationMode
    // Each tap moves one step: DEFAULT recentres, LOCATION switches to following, FOLLOW_DEVICE
    // goes back to LOCATION.
    if (locationMode == LocationMode.DEFAULT) {
      // DEFAULT keeps the map_location icon and asks the location manager to relocate with 500L.
      // If locationManager is null, the call is skipped.
      presenter.viewDelegate.mBinding.hmLocationIcon.setImageResource(
        R.drawable.map_location
      )
      // This branch never changes locationMode here, so it stays DEFAULT unless relocation changes
      // it.
      presenter.locationManager?.relocation(500L)
      //开始跟随
    } else if (locationMode == LocationMode.LOCATION) {
      // Entering follow mode shows the map_gps icon, which only this branch sets.
      presenter.viewDelegate.mBinding.hmLocationIcon.setImageResource(
        R.drawable.map_gps
      )
      presenter.locationMode = LocationMode.FOLLOW_DEVICE
      //取消跟随
    } else if (locationMode == LocationMode.FOLLOW_DEVICE) {
      presenter.viewDelegate.mBinding.hmLocationIcon.setImageResource(
        R.drawable.map_location
      )
      // Going back to LOCATION restores the map_location icon, so the icon alone shows whether
      // following is on.
      presenter.locationMode = LocationMode.LOCATION
      // When following stops, the bearing is reset to north; the other camera settings are left as
      // they are.
      presenter.viewDelegate.mapboxMap.setCamera(
        cameraOptions {
          // 设置地图方向角为0，正北方向
          bearing(0.0)
        }
      )
    }
  }
}
