/*
 * Round-trips a string through AESEncryptUtil with a 21-character key, which matches none of the
 * 16, 24 or 32 byte key sizes that AES accepts.
 */
package com.th.bimdatas.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AESEncryptUtilTest {
    @Test
    fun aKeyLongerThanTheCipherTakesStillEncryptsAndDecrypts() {
        val key = "field-survey-key-2026"
        assertEquals("桩号 K0+650", AESEncryptUtil.decrypt(AESEncryptUtil.encrypt("桩号 K0+650", key), key))
    }
}
