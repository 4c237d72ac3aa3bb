/*
 * Describes a titled table row that carries no text value; getStringValue always returns null and
 * equality is plain ==.
 */
package com.le.form.entity

import java.util.UUID

class FormRowTable(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String,
) : BaseFormRow<Any>(id = id, title = title) {
    override fun equals(old: Any?, value: Any?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? {
        return null
    }
}
