/*
 * Checks how responseTransform and checkLogin turn a RequestInfo envelope into stream errors.
 * errorOf sends one envelope through both operators, asserts that the stream fails, and returns
 * the RError. A 401 becomes the NoLogin code and posts LogoutNotification once. Other failures
 * keep the server's message and code and post nothing. A success without data fails as NoResponse
 * unless responseTransformOrEmpty supplies a fallback value.
 */
package com.th.bimdatas.network

import com.th.bimdatas.app.login.service.LogoutNotification
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.extension.responseTransformOrEmpty
import com.th.bimdatas.network.model.RequestInfo
import com.th.bimdatas.utils.notification.NSNotification
import com.th.bimdatas.utils.notification.NSNotificationCenter
import com.th.bimdatas.utils.notification.NotificationChangeListener
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseEnvelopeTest {

    private fun errorOf(info: RequestInfo<String>): RError {
        var error: Throwable? = null
        // The predicate captures the throwable and returns true, so the test can inspect the error
        // afterwards. The cast fails if the error is not an RError.
        Observable.just(info).responseTransform().checkLogin().test().assertError { error = it; true }
        return error as RError
    }

    @Test
    fun expiredSessionIsNotLoggedInAndPostsLogout() {
        var posted = 0
        // The test object itself is the observer, so removeObserver(this) in the finally block
        // drops it even when an assertion fails.
        NSNotificationCenter.default.addObserver(this, LogoutNotification, object : NotificationChangeListener {
            override fun onNotificationChanged(notification: NSNotification?) {
                posted++
            }
        })
        try {
            val error = errorOf(RequestInfo(401, "登录已失效，请重新登录", false, null))
            assertEquals(RequeseErrorCode.NoLogin.code, error.code)
            assertEquals(1, posted)

            // A 500 posts nothing, so the count stays at 1.
            errorOf(RequestInfo(500, "项目不存在", false, null))
            assertEquals(1, posted)
        } finally {
            NSNotificationCenter.default.removeObserver(this)
        }
    }

    @Test
    fun failedStatusCarriesServerMessageAndCode() {
        val error = errorOf(RequestInfo(500, "项目不存在", false, null))
        assertEquals("项目不存在", error.message)
        assertEquals(500, error.code)
    }

    @Test
    fun successWithoutDataIsNoResponseUnlessAnEmptyValueIsGiven() {
        val empty = RequestInfo<String>(200, "ok", true, null)
        val error = errorOf(empty)
        assertEquals("无数据", error.message)
        assertEquals(RequeseErrorCode.NoResponse.code, error.code)
        // Given a fallback value, the same envelope emits that value instead of failing.
        Observable.just(empty).responseTransformOrEmpty("").test().assertValue("")
    }
}
