/*
 * Covers keeping a project's forms current against a local BackendServer. A JPush custom-message
 * broadcast, or a refresh that finds a changed template on the server, must show the upgrade
 * alert, and 升级 must sync the forms. home signs in and opens the home screen, push delivers the
 * broadcast, await spins the main looper for at most 20 s, and upgrade taps the alert and waits
 * for the 同步成功 toast. The last test picks another project from the drawer and checks that the
 * drawer's row follows it.
 */
package com.th.bimdatas.app.home.ui

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.db.wcdb.app.dao.FilterAreaDataDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

/**
 * The project's forms kept current: a push notice or a changed template on the server asks for the
 * upgrade, which syncs the forms; the drawer's project row follows the picked project.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectUpgradeTest {
    private val server = BackendServer.start(0, File("stubs/server/data.json"))
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = server.stop()

    /** Logs user in and opens the home screen on the server's project prjId. */
    private fun home(user: String, password: String, prjId: String, name: String): Pair<CommonHolderActivity, HomeFragmentPresenter> {
        // Signs in first, so the home screen opens with a session on the stub server.
        signIn(server, user, password)
        return openHome("""{"id":"$prjId","prjRealName":"$name","tplId":"tpl-road"}""")
    }

    /** Turns the main looper until done() holds (at most 20 s). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Unlike the waits in the other tests, await does not fail at the deadline; the caller's
        // next assertion reports the failure.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The push service's broadcast of a custom message to the app's receiver. */
    private fun push(body: String) {
        // setPackage makes the broadcast explicit to this app so its receiver gets it, with the
        // body under JPushInterface's EXTRA_MESSAGE key.
        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_MESSAGE, body))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps "升级" on the upgrade alert and waits for the form sync's report. */
    private fun upgrade(alert: Dialog) {
        assertNotNull(alert.window!!.decorView.find("调查记录本已发生修改，请进行升级"))
        alert.window!!.decorView.find("升级")!!.performClick()
        // The toast text is read from the message TextView of the toast's view; a null anywhere in
        // the chain just keeps the wait going.
        await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "同步成功" }
        assertEquals("同步成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        // The project's members are among what the sync stores.
        assertTrue(FilterAreaDataDao.dao()!!.getItem("prj2")!!.rawUserList!!.isNotEmpty())
    }

    @Test
    fun formNoticeForTheProjectAsksForTheUpgradeOverHome() {
        val (activity, _) = home("surveyor", "survey123", "prj2", "S2城郊连接线外业调查")
        // pushType 0 with the opened project's id and template.
        push("""{"pushType":0,"prjId":"prj2","tplId":"tpl-road"}""")
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        // Shown on the home screen's activity, not on the application.
        assertTrue(generateSequence(alert.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity })
        upgrade(alert)
    }

    @Test
    fun pushForAnotherProjectOrNotJsonChangesNothing() {
        home("admin", "admin123", "prj2", "S2城郊连接线外业调查")
        // Counts the dialogs already shown, since opening home may show some.
        val shown = ShadowDialog.getShownDialogs().size
        // A notice for prj1 while prj2 is open, then a body that is not JSON; neither may add a
        // dialog.
        push("""{"pushType":0,"prjId":"prj1","tplId":"tpl-road"}""")
        push("调查记录本已修改")
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun changedTemplateOnTheServerAsksForTheUpgrade() {
        val (_, home) = home("surveyor", "survey123", "prj2", "S2城郊连接线外业调查")
        val refresh = home.viewDelegate.mBinding.slider.body.find("刷新项目")!!
        val shown = ShadowDialog.getShownDialogs().size
        refresh.performClick()
        await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "刷新成功" }
        // With the template unchanged, the refresh succeeds without an alert.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // Changing prj2's template on the stub server is what the next refresh has to notice.
        server.setProjectTemplate("prj2", "tpl-road-2")
        refresh.performClick()
        await { ShadowDialog.getShownDialogs().size > shown }
        upgrade(ShadowDialog.getLatestDialog())
    }

    @Test
    fun drawerProjectRowShowsThePickedProject() {
        val (activity, home) = home("admin", "admin123", "prj1", "G1沿江高速公路外业调查")
        val row = home.viewDelegate.mBinding.slider.body.find("G1沿江高速公路外业调查") as QMUICommonListItemView
        row.performClick()
        // The started intent is built into a real activity so that its project list can be used.
        val picker = Robolectric.buildActivity(CommonHolderActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val list = picker.get().findViewById<RecyclerView>(R.id.listview)
        // Waits for at least two rows, since the second one is picked.
        await { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // Row 1 is prj2, as the id assertion below shows.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The terrain layers load again under a loading tip.
        await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        picker.destroy()

        assertEquals("prj2", home.prjItem.id)
        // The drawer row's title now shows the newly picked project.
        assertEquals("S2城郊连接线外业调查", row.text)
        // A null detail text counts as empty, so the row shows no detail either way.
        assertEquals("", row.detailText?.toString() ?: "")
    }
}
