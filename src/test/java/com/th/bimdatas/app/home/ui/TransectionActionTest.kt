/*
 * Signs in against a local BackendServer, stores a project in MMKV, opens the home fragment inside
 * CommonHolderActivity and taps the cross-section button. It then polls the database until a
 * cross-section row for that project appears. The server lives for one test instance and is
 * stopped in stop().
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/** The cross-section button: the first tap downloads the project's cross-sections into the database. */
@RunWith(RobolectricTestRunner::class)
class TransectionActionTest {
    /**
     * Built together with the test instance, so each test gets its own server, and stop() must run
     * after each test to release it.
     */
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    @Test
    fun firstTapDownloadsTheCrossSections() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // MMKV must be initialized before signIn and the encode below touch it.
        MMKV.initialize(app)
        signIn(server, "admin", "admin123")
        // Stored before the activity is built, so the project id prj1 that is counted below is
        // already in place when the home fragment starts.
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1沿江高速","tplId":"tpl-road"}""")
        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()

        val looper = shadowOf(Looper.getMainLooper())
        // Moves the paused main looper's clock one second so that startup work settles before the
        // tap.
        looper.idleFor(Duration.ofSeconds(1))
        home.viewDelegate.mBinding.routeTransection.performClick()
        // Polls up to 100 times. Each pass advances the main looper 300 ms and sleeps 30 ms so
        // background threads can write, which gives at most about 30 s of looper time. The loop
        // stops early once a row for prj1 exists.
        for (i in 0 until 100) {
            looper.idleFor(Duration.ofMillis(300))
            // dao() can be null before the database is open; that case counts as 0.
            if ((HdmListDao.dao()?.getCountWithPrjId("prj1") ?: 0) > 0) break
            Thread.sleep(30)
        }
        assertEquals(1, HdmListDao.dao()!!.getCountWithPrjId("prj1"))
    }
}
