/*
 * Slider row action that opens a single-choice dialog of three location modes, with the stored
 * locationModeIndex checked. Picking a mode saves its index and reloads the map's location
 * provider, but only when that provider is an AMapLocationProvider.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.mapbox.maps.plugin.locationcomponent.location
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.map.amap.location.AMapLocationProvider

/**
 * 定位模式切换
 */
internal class LocationModeSliderItemAction(private val presenter: HomeFragmentPresenter) {

    /**
     * initAction returns the click handler rather than running it, so the caller wires the row
     * with the returned function.
     */
    fun initAction() = fun(_: QMUICommonListItemView) {
        QMUIDialog.CheckableDialogBuilder(presenter.context)
            .apply {
                // Preselects the stored mode so the dialog opens on the current choice.
                setCheckedIndex(presenter.locationModeIndex)
            }
            .addItems(listOf("默认模式", "性能模式", "省电模式").toTypedArray()) { dialog, index ->
                val locationProvider =
                    presenter.viewDelegate.mBinding.mapView.location.locationProvider

                // The index is stored and reload() called only for an AMapLocationProvider; any
                // other provider leaves the mode unchanged and shows a failure toast.
                if (locationProvider is AMapLocationProvider) {
                    // Stored before reload() so the reloaded provider can pick up the newly chosen
                    // mode index.
                    presenter.locationModeIndex = index
                    (locationProvider as AMapLocationProvider).reload()
                    // The dialog is dismissed in both branches, so a failed switch also closes it.
                    dialog?.dismiss()
                } else {
                    dialog?.dismiss()
                    ToastUtils.showLong("定位模式切换失败")
                }
            }
            .show()
    }


}
