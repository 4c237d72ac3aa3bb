/*
 * Holds the column titles of a table header row; it has no text value, so getStringValue returns
 * null.
 */
package com.le.form.entity

import java.util.UUID

class FormRowTableHeader(
    override val id: String = UUID.randomUUID().toString(),
    val titles: List<String>,
) : BaseFormRow<Any>(id = id) {
    override fun equals(old: Any?, value: Any?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? {
        return null
    }
}
