package com.th.kmm_shared.common.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Denotes that the annotated String element, represents a logical
 * type and that its value should be one of the explicitly named constants.
 *
 * Example:
 * ```
 * @StringDef(
 *   value = [Intent.ACTION_VIEW, Intent.ACTION_EDIT, Intent.ACTION_MAIN]
 * )
 * annotation class ActionType
 * ```
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class StringDef(
    val open: Boolean = false, vararg val value: String
)
