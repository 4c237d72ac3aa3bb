package com.th.bimdatas.app.forms.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The area and length values that a form shows in its column's unit. */
class UnitTransformUtilsTest {
    @Test
    fun aSmallAreaInSquareKilometresIsNotRoundedAway() {
        assertEquals("0.0003", UnitTransformUtils.areaTransform("km²", "300"))
        assertEquals("1.235", UnitTransformUtils.lengthTransform("km", "1234.56"))
    }
}
