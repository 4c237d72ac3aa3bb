/*
 * Button row value with a dash-free random UUID id, text, and an identity formatter by default.
 */
package com.le.form.entity

import java.util.UUID

data class FRButtonValue(
    val id: String = UUID.randomUUID().toString().replace("-", ""),
    val value: String,
    val formatter: FRButtonValueFormatter = FRButtonValueBaseFormatter()
)
