/*
 * Defines a form row whose value is an FRButtonValue, with an optional click callback that
 * receives the row itself.
 */
package com.le.form.entity

import java.util.UUID

class FormRowButton2(
    override val id: String = UUID.randomUUID().toString().replace("-", ""),
    override val title: String,
    override val hint: String = "请选择",
    enable: Boolean = true,
) : BaseFormRow<FRButtonValue>(id = id, title = title, hint = hint) {

    init {
        this.enable = enable
    }

    override fun getStringValue(): String? {
        return value?.value
    }

    override fun equals(old: FRButtonValue?, value: FRButtonValue?): Boolean {
        // Two values count as equal when their inner value fields match, so null and a value whose
        // field is null compare equal.
        return old?.value == value?.value
    }

    var onRowClickedBlock: ((FormRowButton2) -> Unit)? = null
}
