/*
 * Taps the home screen's tool buttons and checks where each one leads. Setup stores a project JSON
 * in MMKV under KEY_PRJ_ITEM, builds CommonHolderActivity hosting HomeFragmentPresenter, and takes
 * its single home fragment. tap idles the main looper a second before and after each click, so
 * QMUI's guard lets the click through and its posted work runs. The tests cover the QR scanner
 * round trip, the compass launch, the profile diagram placed in diagrams_container, and the
 * DTGroup state that hides home's controls until its exit button.
 */
package com.th.bimdatas.app.home.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.common.ActionButton1
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.tools.compass.ui.CompassActivity
import com.th.bimdatas.flutter.activity.ContainerFlutterFragment
import com.th.bimdatas.app.tools.qrCode.ui.QRScanActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen's buttons, tapped on the screen a picked project opens. */
@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    private lateinit var activity: CommonHolderActivity
    private lateinit var home: HomeFragmentPresenter

    @Before
    fun openHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // Stored before the activity is built, because home reads the picked project as it starts.
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()
        home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()
    }

    /** QMUI's onClick drops a tap within 200 ms of the last (of clock start, too). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // The second idle runs what the click posted, such as a fragment transaction or a started
        // activity, before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun scanOpensTheScannerAndShowsTheCode() {
        tap(home.viewDelegate.mBinding.hmScanAll)
        // The scanner is started for a result, so its intent is needed to feed a result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QRScanActivity::class.java.name, started.intent.component!!.className)

        // receiveResult delivers RESULT_OK carrying SCAN_RESULT as if the scanner returned it;
        // idle then runs the handling posted to the main looper.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "K12+300"))
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils shows its text in a view of its own.
        assertEquals("K12+300", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun compassOpensTheCompass() {
        tap(home.viewDelegate.mBinding.hmCompass)
        assertEquals(CompassActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileOpensTheDiagramOverHome() {
        tap(home.viewDelegate.mBinding.routeProfile)
        // Commits the pending child transaction so the diagram fragment appears in the list.
        home.childFragmentManager.executePendingTransactions()
        val diagram = home.childFragmentManager.fragments.filterIsInstance<ContainerFlutterFragment>().single()
        // A fragment's id is the container it was added to, so this shows where the diagram went.
        assertEquals(R.id.diagrams_container, diagram.id)
    }

    @Test
    fun landGroupTakesOverTheMapUntilExit() {
        tap(home.viewDelegate.mBinding.dtGroup)
        assertEquals(HomeFragmentPresenter.HomePresenterState.DTGroup, home.mHomePresenterState)
        assertEquals(View.GONE, home.viewDelegate.mBinding.hmHomeAll.visibility)

        // Only direct children of containerView are searched, and exactly one ActionButton1 must
        // be titled 退出.
        val exit = (0 until home.viewDelegate.mBinding.containerView.childCount)
            .map { home.viewDelegate.mBinding.containerView.getChildAt(it) }
            .filterIsInstance<ActionButton1>()
            .single { it.findViewById<TextView>(R.id.title).text == "退出" }
        tap(exit)
        assertEquals(HomeFragmentPresenter.HomePresenterState.Map, home.mHomePresenterState)
        assertEquals(View.VISIBLE, home.viewDelegate.mBinding.hmHomeAll.visibility)
    }
}
