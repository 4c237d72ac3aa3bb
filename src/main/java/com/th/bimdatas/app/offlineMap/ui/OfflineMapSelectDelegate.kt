/*
 * Screen delegate that supplies only the offline map selection layout, with no behaviour of its
 * own.
 */
package com.th.bimdatas.app.offlineMap.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate

class OfflineMapSelectDelegate : BaseAppDelegate() {
    override fun getRootLayoutId(): Int = R.layout.fragment_offline_map_select
}
