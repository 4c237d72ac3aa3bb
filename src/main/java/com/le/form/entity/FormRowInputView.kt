/*
 * Describes a string-valued input row like FormRowInput but without numeric mode, icon or watcher;
 * two values are equal only when the strings match.
 */
package com.le.form.entity

import java.util.UUID

class FormRowInputView(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String,
    override val hint: String = "请输入",
    enable: Boolean = true,
) :
    BaseFormRow<String>(id = id, title = title, hint = hint) {

    init {
        this.enable = enable
    }

    override fun equals(old: String?, value: String?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? = value
}
