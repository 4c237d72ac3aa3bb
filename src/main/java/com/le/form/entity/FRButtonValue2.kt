/*
 * Button value with a dash-free random UUID id, text and an icon path.
 */
package com.le.form.entity

import java.util.UUID

data class FRButtonValue2(
    val id: String = UUID.randomUUID().toString().replace("-", ""),
    val value: String,
    val iconPath: String
)
