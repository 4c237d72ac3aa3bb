/*
 * Takes an activity result and copies its data string into both the input row, which is then
 * updated, and the form node's value, so the two stay equal.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Activity
import android.content.Intent

import com.le.form.entity.FormRowInput
import com.th.bimdatas.app.forms.parser.Form

class BaseFormsPresenterOccurInputRowResult(val row: FormRowInput, val node: Form) : ((Int, Intent) -> Unit) {
    override fun invoke(code: Int, data: Intent) {
        // The row and the node are updated only on RESULT_OK with a "data" extra. A null extra is
        // still assigned.
        if (code == Activity.RESULT_OK
            && data.hasExtra("data")
        ) data.getStringExtra("data").also {
            row.value = it
            row.update()
            node.value.value = it
        }
    }
}
