/*
 * Checks GZipUtils. A JSON string holding Chinese text comes back unchanged after compress and
 * then uncompress. An empty string is returned as it is, and null gives null.
 */
package com.th.bimdatas.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GZipUtilsTest {
    @Test
    fun base64GzipRoundTrip() {
        val json = "[{\"routeName\":\"主线\",\"realMile\":1234.56}]"
        val packed = GZipUtils.compress(json)!!
        assertEquals(json, GZipUtils.uncompress(packed))
    }

    @Test
    fun emptyAndNullPassThrough() {
        assertEquals("", GZipUtils.compress(""))
        assertNull(GZipUtils.compress(null as String?))
    }
}
