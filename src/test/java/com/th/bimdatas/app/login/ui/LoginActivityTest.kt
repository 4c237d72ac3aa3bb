package com.th.bimdatas.app.login.ui

import android.os.Looper
import com.th.bimdatas.app.base.CommonHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

/**
 * The launcher screen against the replacement backend, reached through the IP and port fields.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0, File("stubs/server/data.json"))
    }

    @After
    fun stop() = server.stop()

    private fun login(account: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.viewDelegate.mBinding
        binding.loginAccount.editText!!.setText(account)
        binding.loginPassword.editText!!.setText(password)
        binding.loginIp.editText!!.setText("127.0.0.1")
        binding.loginPort.editText!!.setText(server.port().toString())
        binding.loginButton.performClick()
        // The call runs on RxJava's io threads; its result comes back through the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing || ShadowToast.getLatestToast() != null) return activity
            Thread.sleep(30)
        }
        return activity
    }

    @Test
    fun loginOpensTheProjectList() {
        val activity = login("admin", "admin123")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonHolderActivity::class.java.name, next.component!!.className)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = login("admin", "wrong-pass")
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shortPasswordIsRejectedBeforeAnyCall() {
        login("admin", "123")
        assertEquals("密码最少为6位", ShadowToast.getTextOfLatestToast())
    }
}
