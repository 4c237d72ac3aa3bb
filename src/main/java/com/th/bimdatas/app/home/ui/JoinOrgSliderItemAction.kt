/*
 * Builds the click handler for the join-organization list item. The handler opens the Flutter page
 * "joinOrg" and passes it the request URL and the presenter's access token.
 */
package com.th.bimdatas.app.home.ui

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.network.api.URL

/**
 * 加入组织
 */
internal class JoinOrgSliderItemAction(private val presenter: HomeFragmentPresenter) {
    fun initAction() = { _: QMUICommonListItemView ->
        if (presenter.userInfoShare?.accessToken != null) {
            FlutterBoost.instance().open(
                FlutterBoostRouteOptions.Builder().pageName("joinOrg")
                    .arguments(
                        mapOf(
                            "url" to URL.requestUrl(),
                            "token" to presenter.userInfoShare?.accessToken,
                            "url" to URL.requestUrl(),
                        )

                    ).build()
            )
        }
    }
}
