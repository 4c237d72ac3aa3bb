/*
 * Shared Robolectric helpers for the form tests. They provide a wait that turns the main looper,
 * sign-in against a local BackendServer, a full sync of prj1, routes loaded from the server's data
 * file, and ways to build type nodes and open forms. SyncedProjectTest runs syncedProject before
 * each test and stops its server after. Its subclasses therefore start signed in as admin, with
 * prj1's forms stored and prj1 picked. openForm1 sets static presenter fields, so each call
 * replaces what the last one set.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.io.FileReader

/** Turns the main looper until done() holds; fails after 20 s. */
internal fun idleUntil(done: () -> Boolean) {
    // The deadline is wall-clock time; the sleeps below, not looper time, use it up.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs main-thread work that background callbacks posted, and the sleep gives those
        // threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Points the app at the replacement server and signs user in, as the login screen does. */
internal fun signIn(server: BackendServer, user: String, password: String) {
    // The base address takes the port the running server reports, and the services are reloaded
    // after it changes.
    URL.customIP = "http://127.0.0.1:${server.port()}"
    RetrofitManager.reloadService()
    // With the main-thread scheduler on trampoline, work the login sends to the main thread runs
    // at once instead of waiting on the looper this blocked thread would have to turn; reset
    // undoes it after.
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    BaseService.userInfoShare = LoginService.login(user, password, URL.requestUrl()).blockingGet()
    RxAndroidPlugins.reset()
}

/**
 * Starts the replacement server, signs admin in, syncs prj1's forms (templates and type tree) as the
 * data centre does and picks prj1 with edit permission; the caller stops the server.
 */
internal fun syncedProject(): BackendServer {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Port 0 is passed, and signIn reads the actual port back from the server.
    val server = BackendServer.start(0, File("stubs/server/data.json"))
    MMKV.initialize(app)
    signIn(server, "admin", "admin123")
    // Null until either callback runs, so the wait ends on success or failure and the assertion
    // tells them apart.
    var synced: Boolean? = null
    DataCenter.syncForms("prj1", { synced = true }, { synced = false })
    idleUntil { synced != null }
    assertEquals(true, synced)
    // The picked project is stored with EDIT permission; tests that open the home screen pass the
    // same JSON.
    MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1","tplId":"tpl-road","permission":"EDIT"}""")
    return server
}

/** The replacement server's routes, as the design-data sync stores them. */
internal fun serverRoutes(): List<Route> =
    Gson().fromJson(JsonParser.parseReader(FileReader("stubs/server/data.json")).asJsonObject["routes"], Array<Route>::class.java).toList()

/** The form node tree of a type of prj1's template, built as the type pickers build it. */
internal fun typeNode(typeId: String): FormNode {
    val db = AppDatabase.getDatabase()!!
    // The !! calls throw if typeId has no tree item or node under tpl-road.
    FormTransformUtils.formTransform(db.typeTreeDao().getItem(typeId, "tpl-road")!!, "tpl-road")
    return db.formNodeDao().getItemById(typeId, "tpl-road")!!
}

/** Opens data's form of root as its own screen, the way the host starts PForms1Presenter. */
internal fun openForm1(root: FormNode?, data: FormData): PForms1Presenter {
    // Set before the activity is built, since the intent carries only the presenter's class.
    BaseFormsPresenter.rootNode = root
    BaseFormsPresenter.formData = data
    BaseFormsPresenter.isStartActivity = true
    val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
        CommonHolderActivity.of(ApplicationProvider.getApplicationContext(), PForms1Presenter::class.java)).setup().get()
    // setup() has taken the activity through resume, so the presenter is attached; single() throws
    // if none or several are.
    return activity.supportFragmentManager.fragments.filterIsInstance<PForms1Presenter>().single()
}

/** A test against prj1 with its forms synced from the replacement server (syncedProject), stopped after. */
abstract class SyncedProjectTest {
    /**
     * Set in startServer before each test and stopped in stopServer after it.
     */
    protected lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = syncedProject()
    }

    @After
    fun stopServer() = server.stop()
}
