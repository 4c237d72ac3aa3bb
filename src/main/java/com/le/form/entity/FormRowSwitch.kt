/*
 * Describes an on/off row whose Boolean value is set at construction and given as "true" or
 * "false", or null when unset.
 */
package com.le.form.entity

import java.util.UUID

class FormRowSwitch(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String,
    value: Boolean?,
    enable: Boolean = true,
) :
    BaseFormRow<Boolean>(id = id, title = title) {

    /**
     * Both constructor arguments are copied into inherited fields.
     */
    init {
        this.value = value
        this.enable = enable
    }

    override fun equals(old: Boolean?, value: Boolean?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? {
        return value?.toString()
    }
}
