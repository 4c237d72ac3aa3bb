/*
 * Describes a text input row with a string value, an optional numeric mode, an optional icon and
 * an attachable FormTextWatcher.
 */
package com.le.form.entity

import java.util.UUID

class FormRowInput(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String,
    override val hint: String = "请输入",
    enable: Boolean = true,
    val isNumber: Boolean = false, //是否为数字
    val customIconResId: Int? = null, //自定义图标
) :
    BaseFormRow<String>(id = id, title = title, hint = hint) {

    /**
     * The enable constructor parameter is not a property here, so it is copied into the inherited
     * enable field at construction.
     */
    init {
        this.enable = enable
    }

    override fun equals(old: String?, value: String?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? = value

    var textWatcher: FormTextWatcher? = null
}
