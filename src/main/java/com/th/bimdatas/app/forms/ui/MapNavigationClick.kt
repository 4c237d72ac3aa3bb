/*
 * Click handler that offers three external map apps in a bottom sheet and starts navigation from
 * the device's last known location to the centre of the form's geometry. The labels are added in
 * order Gaode, Baidu, Tencent, so sheet positions 0, 1 and 2 select those apps in the when block.
 * Gaode and Tencent receive GCJ-02 coordinates for both ends, while Baidu receives the unconverted
 * points. Each failed check shows a toast instead of navigating, and the sheet is dismissed after
 * every selection.
 */
package com.th.bimdatas.app.forms.ui

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.th.bimdatas.app.forms.utils.ExtNavigationUtils
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toMapBox

/**
 * 地图导航点击事件
 */
class MapNavigationClick(
    val formsPresenter: PFormsPresenter,
    val formData: FormData
) :
    (View) -> Unit {
    /**
     * 点击事件
     */
    override fun invoke(view: View) {
        // The sheet is built from the presenter's context each time the view is clicked.
        val builder = QMUIBottomSheet.BottomListSheetBuilder(formsPresenter.context)
        builder.setGravityCenter(true)
            .setAddCancelBtn(true).setAllowDrag(true)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->

                val graphic = formData.graphics?.toMapBox()
                // The target is the Turf centre of the parsed geometry; it is null when the form
                // has no graphics.
                val point = if (graphic != null) TurfMeasurement.center(
                    Feature.fromGeometry(
                        graphic
                    )
                ).geometry() as Point else null
                // Both the target and the current location are converted to GCJ-02 up front, and
                // either is null if its source is missing.
                val gcPoint = point?.toGCJ02()
                val cPoint =
                    formsPresenter.locationManager?.lastLocation?.position?.toGCJ02()
                // Positions follow the addItem order below; any other position falls through to
                // dismissal.
                when (position) {
                    // Checks run in order: installed, then target present, then current location
                    // present, each with its own toast.
                    0 -> { //高德
                        if (ExtNavigationUtils.isGdMapInstalled()) {
                            if (gcPoint != null) {
                                if (cPoint != null) {
                                    ExtNavigationUtils.openGaoDeNavi(
                                        formsPresenter.requireContext(),
                                        cPoint.latitude(), cPoint.longitude(),
                                        dlat = gcPoint.latitude(), dlon = gcPoint.longitude()
                                    )
                                } else {
                                    ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                }
                            } else {
                                ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")
                            }
                        } else {
                            ToastUtils.showShort("高德地图未安装，请到应用商店下载")
                        }
                    }
                    // The Baidu branch checks the unconverted point and the raw last location
                    // rather than the GCJ-02 values.
                    1 -> { //百度
                        if (ExtNavigationUtils.isBaiduMapInstalled()) {
                            if (point != null) {
                                val currentPoint = formsPresenter.locationManager?.lastLocation?.position
                                if (currentPoint != null) {
                                    // The location is read from the location manager again for
                                    // each coordinate argument instead of using currentPoint.
                                    ExtNavigationUtils.openBaiDuNavi(
                                        formsPresenter.requireContext(),
                                        formsPresenter.locationManager?.lastLocation?.position?.latitude(), formsPresenter.locationManager?.lastLocation?.position?.longitude(),
                                        point.latitude(), point.longitude()
                                    )
                                } else {
                                    ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                }

                            } else {
                                ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")
                            }
                        } else {
                            ToastUtils.showShort("百度地图未安装，请到应用商店下载")
                        }
                    }
                    // Same checks and GCJ-02 inputs as the Gaode branch, passed to the Tencent
                    // launcher.
                    2 -> { //腾讯
                        if (ExtNavigationUtils.isTencentMapInstalled()) {
                            if (gcPoint != null) {
                                if (cPoint != null) {
                                    ExtNavigationUtils.openTencentMap(
                                        formsPresenter.requireContext(),
                                        cPoint.latitude(), cPoint.longitude(),
                                        dlat = gcPoint.latitude(), dlon = gcPoint.longitude()
                                    )
                                } else {
                                    ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                }
                            } else {
                                ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")
                            }
                        } else {
                            ToastUtils.showShort("腾讯地图未安装，请到应用商店下载")
                        }
                    }

                }
                // Dismissal happens after every branch, including the error toasts.
                dialog.dismiss()
            }
        // Apps that are not installed are still listed with a marker and remain selectable;
        // choosing one only shows the install toast, because the check is repeated at click time.
        builder.addItem(if (ExtNavigationUtils.isGdMapInstalled()) "高德地图" else "高德地图(未安装)")
            .addItem(if (ExtNavigationUtils.isBaiduMapInstalled()) "百度地图" else "百度地图(未安装)").addItem(
                if (ExtNavigationUtils.isTencentMapInstalled()) "腾讯地图" else "腾讯地图(未安装)"
            )
            .build().show()
    }
}
