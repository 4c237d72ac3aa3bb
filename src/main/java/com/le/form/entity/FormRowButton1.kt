/*
 * Button-style form row holding an FRButtonValue, with a dash-free UUID default id and a click
 * callback.
 */
package com.le.form.entity

import java.util.UUID

class FormRowButton1(
    override val id: String = UUID.randomUUID().toString().replace("-", ""),
    override val title: String,
    override val hint: String = "请选择",
    enable: Boolean = true
) : BaseFormRow<FRButtonValue>(id, title, hint) {

    init {
        this.enable = enable
    }

    var onRowClickedBlock: ((row: FormRowButton1) -> Unit)? = null

    /**
     * Compares only the text, so values differing in id or formatter count as equal and the setter
     * ignores them.
     */
    override fun equals(old: FRButtonValue?, value: FRButtonValue?): Boolean =
        old?.value == value?.value

    override fun getStringValue(): String? = value?.value
}
