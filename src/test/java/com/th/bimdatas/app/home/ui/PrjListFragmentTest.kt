/*
 * Checks the project list shown after sign-in, against a local BackendServer that each test starts
 * on a free port and stop shuts down. The list is hosted in CommonHolderActivity and is polled
 * until rows arrive. Picking the only row must set BaseService.prjItemShare and start another
 * CommonHolderActivity.
 */
package com.th.bimdatas.app.home.ui

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

/**
 * The project list after login: it shows the user's projects from the server, and picking one
 * stores it and opens the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class PrjListFragmentTest {
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    @Test
    fun pickingAProjectStoresItAndOpensHome() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Signs in as surveyor, for whom the stub data lists exactly one project.
        signIn(server, "surveyor", "survey123")

        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
            CommonHolderActivity.of(context, PrjListFragment::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(com.th.bimdatas.R.id.listview)
        // Polls up to 100 rounds of 30 ms, about three seconds, idling the main looper each time.
        // It never fails itself; the count assertion below reports an empty list.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(30)
        }
        // Measure and layout make the RecyclerView bind its rows, so a view holder exists at
        // position 0.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals("S2城郊连接线", BaseService.prjItemShare?.prjName)
        // nextStartedActivity gives the intent that the click started; only its target class is
        // checked.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonHolderActivity::class.java.name, next.component!!.className)
    }
}
