/*
 * Checks that a value written through the Preference delegate outlives the object that wrote it. A
 * UserInfo set on one Share instance is read back by a fresh instance. After clearPreference on
 * the same key, the next fresh read returns the delegate's null default. MMKV is initialised
 * before each test.
 */
package com.th.bimdatas.network

import com.tencent.mmkv.MMKV
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {
    /** Declared as BaseService declares its login share. */
    class Share {
        var userInfoShare: UserInfo? by Preference("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)
    }

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedUserIsReadBackByANewDelegateUntilCleared() {
        Share().userInfoShare = UserInfo(
            "token-1", null, null, null, null, null, null, null, null, null, null, "u1", "管理员",
            null, "org1", null, null, null, null, null, null, "admin"
        )
        // A new Share reads the value, which shows it is kept under the key rather than in the
        // delegate instance.
        assertEquals("token-1", Share().userInfoShare?.accessToken)

        Preference.clearPreference("LOGIN_USER_INFO_KEY")
        assertNull(Share().userInfoShare)
    }
}
