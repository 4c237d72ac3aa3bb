/*
 * Describes one numbered table row with its cell titles, a string value and a click callback;
 * number is fixed but titles can be replaced.
 */
package com.le.form.entity

import java.util.UUID

class FormRowTableRow(
    override val id: String = UUID.randomUUID().toString(),
    var titles: List<String>,
    val number: Int,
) : BaseFormRow<String>(id = id) {
    override fun equals(old: String?, value: String?): Boolean {
        return old == value
    }

    override fun getStringValue(): String? {
        return value
    }

    /**
     * 点击事件的回调
     */
    var onRowClickedBlock: ((FormRowTableRow) -> Unit)? = null
}
