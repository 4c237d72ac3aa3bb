/*
 * Wraps a caller-supplied View as a form row that holds no text value and never counts two values
 * as equal.
 */
package com.le.form.entity

import android.view.View
import java.util.UUID

class FormRowContent(
    override val id: String = UUID.randomUUID().toString().replace("-", ""),
    val contentView: View?
) : BaseFormRow<Any>(id) {
    override fun equals(old: Any?, value: Any?): Boolean = false

    override fun getStringValue(): String? = null
}
