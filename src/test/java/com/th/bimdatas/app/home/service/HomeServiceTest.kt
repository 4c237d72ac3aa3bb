/*
 * Checks that HomeService's project list, fetched from a local BackendServer seeded from a JSON
 * stub, is the logged-in user's projects. The setup order matters: MMKV is initialised first, then
 * main-thread scheduling is made inline, then the server starts and its address goes into
 * URL.customIP. RetrofitManager is then rebuilt and the login result is stored as the shared user.
 * Teardown stops the server and restores the scheduler.
 */
package com.th.bimdatas.app.home.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import java.io.File

/**
 * The home screen's server calls against the replacement backend, reached through the app's own
 * IP setting after a login through LoginService.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServiceTest {
    private lateinit var server: BackendServer

    @Before
    fun login() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        // Trampoline runs work aimed at the Android main thread inline, so blockingGet is not left
        // waiting on a looper nobody drives.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the system choose a free port, and port() reports the one it bound.
        server = BackendServer.start(0, File("stubs/server/data.json"))
        URL.customIP = "http://127.0.0.1:${server.port()}/"
        // Retrofit keeps the base URL it was built with, so the service is rebuilt after customIP
        // changes.
        RetrofitManager.reloadService()
        BaseService.userInfoShare = LoginService.login("admin", "admin123", URL.requestUrl()).blockingGet()
    }

    @After
    fun stop() {
        server.stop()
        // Reset keeps the trampoline handler from leaking into other test classes.
        RxAndroidPlugins.reset()
    }

    @Test
    fun projectListIsTheLoggedInUsersProjects() {
        val names = HomeService.getPrjList().blockingGet().map { it.prjName }
        assertEquals(listOf("G1沿江高速", "S2城郊连接线"), names)
    }
}
