/*
 * Stores a chosen string as the button row's value and copies it into the form node's value,
 * keeping the row display and the form data in step.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.th.bimdatas.app.forms.parser.Form

class SelectRowItemClick(
    private val button: FormRowButton1,
    private val node: Form
) : (String) -> Unit {
    override fun invoke(p1: String) {
        button.value = FRButtonValue(
            value = p1
        )
        node.value.value = button.value?.value
    }
}
