package com.th.bimdatas.app.home.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.map.mapbox.map.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentPresenterTest {
    @Test
    fun pickedProjectOpensHomeWithItsMap() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")

        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()

        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()
        assertEquals("p1", home.prjItem.id)
        assertTrue(activity.findViewById<android.view.View>(R.id.mapView) is MapView)
        assertTrue(home.viewDelegate.mapboxMap.style!!.styleLayerExists("sky"))
    }
}
