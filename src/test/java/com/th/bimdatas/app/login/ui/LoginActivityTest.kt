/*
 * Drives LoginActivity under Robolectric against a BackendServer that each test starts fresh on a
 * free port. The login helper types the account, the password, the loopback address and that port
 * into the form, clicks login, and idles the main looper until the screen reacts. Each test then
 * reads the outcome from Robolectric's shadows: the next started activity, the latest toast or the
 * latest dialog. One test skips the activity and reads the raw request that LoginService sends to
 * a bare socket. The offline test relies on an earlier login in the same test and on
 * BaseService.userInfoShare being shared state.
 */
package com.th.bimdatas.app.login.ui

import android.os.Looper
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.flutter.activity.CustomFlutterBoostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The launcher screen against the replacement backend, reached through the IP and port fields.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Replaced before every test and stopped after it, so no test sees another test's server.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Port 0 lets the server take any free port, which the login helper reads back through
        // server.port(). The data path is relative to the working directory of the test run.
        server = BackendServer.start(0, File("stubs/server/data.json"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the activity once it has reacted, or after 100 rounds of idling and 30 ms sleeps
     * (about 3 s) with no reaction, so the caller asserts on whatever state it reached.
     */
    private fun login(account: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.viewDelegate.mBinding
        binding.loginAccount.editText!!.setText(account)
        binding.loginPassword.editText!!.setText(password)
        binding.loginIp.editText!!.setText("127.0.0.1")
        // The port is the one the server took at start, so each test's login reaches that test's
        // server.
        binding.loginPort.editText!!.setText(server.port().toString())
        binding.loginButton.performClick()
        // The call runs on RxJava's io threads; its result comes back through the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any outcome the tests expect ends the wait: the activity finishing on success, a
            // toast with an error or a validation message, or a QMUIDialog.
            if (activity.isFinishing || ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() is QMUIDialog) return activity
            Thread.sleep(30)
        }
        return activity
    }

    @Test
    fun loginOpensTheProjectList() {
        val activity = login("admin", "admin123")
        val next = shadowOf(activity).nextStartedActivity
        // component!! requires that an activity was started; a null intent or component fails
        // here.
        assertEquals(CommonHolderActivity::class.java.name, next.component!!.className)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun thePasswordIsSentInTheBodyNotInTheAddress() {
        // A bare listening socket on loopback with a backlog of 1 captures what LoginService
        // sends, and nothing ever answers it; the 10 s soTimeout makes accept throw instead of
        // hanging if no request arrives.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { socket ->
            socket.soTimeout = 10_000
            // Both subscribe callbacks are empty, so neither the missing reply nor the dispose
            // produces an error in the test.
            val call = LoginService.login("admin", "admin123", "http://127.0.0.1:${socket.localPort}/").subscribe({ }, { })
            // Only the first line (method, path and query) is read, so the assertion covers the
            // URL and not the body.
            val requestLine = socket.accept().use { it.getInputStream().bufferedReader().readLine() }
            call.dispose()
            // The request line doubles as the failure message, so a failure shows exactly what was
            // sent.
            assertFalse(requestLine, "admin123" in requestLine)
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = login("admin", "wrong-pass")
        // The expected text is the backend's reply for a rejected password, surfaced as a toast.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        // Null means no screen was started after the failed login.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shortPasswordIsRejectedBeforeAnyCall() {
        // Three characters is below the six-character minimum, so the toast comes from local
        // validation and the server is never called.
        login("admin", "123")
        assertEquals("密码最少为6位", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerFallsBackToTheLastLogin() {
        // A successful first login leaves the copy that the offline path reads later.
        login("admin", "admin123")
        // Logged out: the session is gone, the offline copy stays.
        BaseService.userInfoShare = null
        // Stopping the server makes the second login fail to connect, which sends it down the
        // offline path.
        server.stop()
        val activity = login("admin", "admin123")
        val dialog = ShadowDialog.getLatestDialog()
        // Exactly one view in the dialog carries the offline-success text.
        assertEquals(1, dialog.window!!.decorView.findViewsWith("离线登录成功").size)
        // The project list opens only after the dialog's confirm button is clicked.
        dialog.window!!.decorView.findViewsWith("确定").first().performClick()
        assertEquals(CommonHolderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session is rebuilt from the offline copy with the same username.
        assertEquals("admin", BaseService.userInfoShare?.username)
    }

    @Test
    fun registerAndForgotPasswordOpenTheFlutterRegisterPage() {
        // Builds the activity directly, since no login or server is needed to open these pages.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.viewDelegate.mBinding.registerButton.performClick()
        // QMUI's onClick drops taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.viewDelegate.mBinding.forgetPasswordButton.performClick()
        // Most recent first: forgot password, then register.
        val pages = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        // Both pages open the same Flutter route and differ only in their parameters.
        pages.forEach {
            assertEquals(CustomFlutterBoostActivity::class.java.name, it.component!!.className)
            assertEquals("register", it.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        }
        // Only forgot password puts a type into the parameter map; register's map gives null for
        // that key.
        assertEquals(listOf("forgetPassword", null), pages.map { (it.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM) as Map<*, *>)["type"] })
    }

    /**
     * Collects every descendant whose text contains the given string, which lets the dialog's
     * labels and buttons be found without view ids.
     */
    private fun android.view.View.findViewsWith(text: String) =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
}
