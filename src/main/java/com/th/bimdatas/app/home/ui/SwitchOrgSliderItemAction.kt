/*
 * Builds the click handler for the switch-organization list item. The handler opens the Flutter
 * page "switchOrg" with the access token, current organization id and request URL.
 */
package com.th.bimdatas.app.home.ui

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.network.api.URL

/**
 * 切换组织
 */
internal class SwitchOrgSliderItemAction(private val presenter: HomeFragmentPresenter) {
    fun initAction() = { _: QMUICommonListItemView ->
        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder().pageName("switchOrg")
                .arguments(
                    mapOf(
                        "token" to presenter.userInfoShare?.accessToken,
                        "myOrgId" to presenter.userInfoShare?.orgId,
                        "url" to URL.requestUrl()
                    )
                ).build()
        )
    }
}
