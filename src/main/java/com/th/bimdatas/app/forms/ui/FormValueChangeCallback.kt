/*
 * Receives form node events: value changes with old and new values, and row clicks, each with the
 * node's FormData.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData

interface FormValueChangeCallback {
    fun onFormValueChanged(node: Form, formData: FormData, oldValue: Any?, newValue: Any?)
    fun onFormRowClicked(node: Form, formData: FormData)
}
