/*
 * Hide condition naming a target row nodeId and the value that keeps it shown.
 */
package com.le.form.entity

import java.util.UUID

data class FormCondition(
    val id: String = UUID.randomUUID().toString(),
    val nodeId: String,
    val conditionValue: String
)
