/*
 * Holds optional tips text, a day number, and untyped user and org values.
 */
package com.th.kmm_shared.entity

data class OrgInfo(
    val tips: String?,
    val day: Int?,
    val user: Any?,
    val org: Any?
)
