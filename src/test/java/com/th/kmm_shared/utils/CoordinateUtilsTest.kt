/*
 * Checks CoordinateUtils on a point in Beijing and one in Paris. WGS-84 to GCJ-02 must move the
 * Beijing longitude by more than 0.001°, and converting back must land within 1e-5° of the start.
 * The Paris point must come through both conversions unchanged.
 */
package com.th.kmm_shared.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

class CoordinateUtilsTest {
    private val beijing = Pair(116.397128, 39.916527)

    @Test
    fun gcj02OffsetAndReverseWithinAMetre() {
        val gcj = CoordinateUtils.wgs842Gcj02(beijing)
        // GCJ-02 shifts Beijing by a few hundred metres.
        assertTrue(abs(gcj.first - beijing.first) > 1e-3)
        val back = CoordinateUtils.gcj022Wgs84(gcj)
        assertEquals(beijing.first, back.first, 1e-5)
        assertEquals(beijing.second, back.second, 1e-5)
    }

    @Test
    fun outsideChinaIsUnchanged() {
        val paris = Pair(2.3522, 48.8566)
        assertEquals(paris, CoordinateUtils.wgs842Gcj02(paris))
        assertEquals(paris, CoordinateUtils.gcj022Wgs84(paris))
    }
}
