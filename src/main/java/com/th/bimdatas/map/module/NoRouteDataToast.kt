/*
 * Closes any open QMUI tip first, then shows a short toast saying there is no route data.
 */
package com.th.bimdatas.map.module

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.utils.QMUITipUtils

internal suspend fun showNoRouteDataToast() {
    QMUITipUtils.dismiss()
    ToastUtils.showShort("无路线数据")
}
