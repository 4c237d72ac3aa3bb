/*
 * Builds the drawer row's click handler, which calls BatterySetting.batteryOptimizations with the
 * presenter's holder activity and an explanatory message. The click handler itself does nothing
 * else.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.utils.settingPage.BatterySetting

/**
 * @description:设置电池优化白名单
 */

internal class BatteryWhitelistSliderItemAction(private val presenter: HomeFragmentPresenter) {

    /**
     * Returns a click handler for the battery-optimisation item; the trailing callback is left
     * empty, so nothing runs after the prompt.
     */
    fun initAction() = fun(_: QMUICommonListItemView) {
        BatterySetting.batteryOptimizations(presenter.commonHolderActivity,
            "设置应用后台运行后，可以保证数据同步、地形图下载等在锁屏或者后台的情况下依旧可以运行，将蓝鲸勘测加入电池优化白名单后即表示设置成功",
            true){

        }
    }
}
