package com.th.kmm_shared.common.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Indicates that the value of the annotated element is a [Byte] in the specified range.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ByteRange(
    /**
     * Smallest value. Whether it is inclusive or not is determined
     * by [fromInclusive].
     */
    val from: Byte = Byte.MIN_VALUE,
    /**
     * Whether the from value is included in the range
     */
    val fromInclusive: Boolean = true,
    /**
     * Largest value. Whether it is inclusive or not is determined
     * by [toInclusive].
     */
    val to: Byte = Byte.MAX_VALUE,
    /**
     * Whether the to value is included in the range
     */
    val toInclusive: Boolean = true
)
