/*
 * Holds helpers the other home tests share, openHome and View.find, and tests the home screen
 * itself. The tests cover the picked project and map style, logout from the drawer, the drawer's
 * colour picker and settings kept across separate AppConfiguration objects. openHome stores the
 * project JSON under KEY_PRJ_ITEM before building the activity, so each call opens a fresh
 * activity on that project.
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.map.mapbox.map.MapView
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.home.model.AppConfiguration
import com.th.bimdatas.app.login.ui.LoginActivity
import com.th.bimdatas.network.api.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File

/** Opens the home screen for the project given as stored JSON, the way a picked project opens it. */
internal fun openHome(prj: String): Pair<CommonHolderActivity, HomeFragmentPresenter> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    MMKV.initialize(app)
    MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", prj)
    val activity = Robolectric.buildActivity(
        CommonHolderActivity::class.java, CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
    ).setup().get()
    // single() fails unless exactly one home fragment is attached.
    return activity to activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()
}

/** The drawer row or the view showing text. */
internal fun View.find(text: String): View? = when {
    // List rows match on their own text before their children are searched.
    this is QMUICommonListItemView && this.text == text -> this
    this is TextView && this.text.toString() == text -> this
    // Depth-first over children, returning the first match in child order, or null when nothing
    // shows the text.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentPresenterTest {
    @Test
    fun pickedProjectOpensHomeWithItsMap() {
        val (activity, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        assertEquals("p1", home.prjItem.id)
        assertTrue(activity.findViewById<android.view.View>(R.id.mapView) is MapView)
        // The sky layer exists only once the map's style has loaded.
        assertTrue(home.viewDelegate.mapboxMap.style!!.styleLayerExists("sky"))
    }

    @Test
    fun logoutFromTheDrawerEndsTheSessionAndReturnsToLogin() {
        val server = BackendServer.start(0, File("stubs/server/data.json"))
        signIn(server, "admin", "admin123")
        val user = BaseService.userInfoShare!!
        val (activity, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")

        home.viewDelegate.mBinding.slider.body.find("退出登录")!!.performClick()
        // Confirms with 退出 in the dialog the drawer row opened.
        ShadowDialog.getLatestDialog().window!!.decorView.find("退出")!!.performClick()
        var next: Intent? = null
        // Up to 100 rounds of idling and 30 ms sleeps, since logout finishes after a server call;
        // the first started intent found is kept.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity ?: next
            if (next != null) break
            Thread.sleep(30)
        }

        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // Flags must be exactly NEW_TASK with CLEAR_TASK, so login starts a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertNull(BaseService.userInfoShare)
        assertNull(BaseService.prjItemShare)
        // The server has dropped the token.
        assertEquals(401, RetrofitManager.service().getUserInfo(user.accessToken!!).blockingFirst().code)
        server.stop()
    }

    @Test
    fun drawerColourPickerStoresTheMapBackground() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")

        home.viewDelegate.mBinding.slider.body.find("地图背景色")!!.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.color_list)
        // A RecyclerView has no view holders until it is laid out, so it is given a fixed 480 by
        // 400 layout.
        list.measure(0, 0); list.layout(0, 0, 480, 400)
        // QMUI's onClick drops taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The swatch at position 1 is the one the assertion below expects to be red.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view).performClick()

        val red = androidx.core.content.ContextCompat.getColor(home.requireContext(), R.color.app_color_red)
        // Stored as six hex digits with alpha masked off; a colour 0xFFFF0000 would be stored as
        // "FF0000".
        assertEquals(String.format("%06X", red and 0xFFFFFF), home.appConfig.mapBackgroundColorString)
        // Picking a colour closes the dialog.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changingOneSettingKeepsTheOthersStored() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        // The login screen stores the keyboard height through its own configuration object.
        AppConfiguration().softKeyboardHeight = 700
        home.appConfig.isMapRotate = true
        // Fresh instances read both values, so setting isMapRotate left the keyboard height
        // stored.
        assertEquals(700, AppConfiguration().softKeyboardHeight)
        assertEquals(true, AppConfiguration().isMapRotate)
    }
}
