/*
 * Item callback of the local data list. It closes the sheet and shows the home actions as a close
 * would, then flies the map straight to the chosen geometry, which may be null.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Geometry

class LocalDataFlyAction(
    private val presenter: HomeFragmentPresenter
) : (Geometry?) -> Unit {
    override fun invoke(geometry: Geometry?) {
        this.presenter.viewDelegate.mLocalDataList.hideBehavior()
        this.presenter.viewDelegate.mBinding.hmLocal.isSelected = false
        this.presenter.showAllHomeAction()
        // Deselects the local button so its toggle state matches the closed sheet.
        this.presenter.areaModule.flyDirect(geometry)
    }
}
