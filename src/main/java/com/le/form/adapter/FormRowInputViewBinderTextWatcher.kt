/*
 * Copies typed text into the input-view row's value, but only while the shared focus flag is set.
 */
package com.le.form.adapter

import android.text.Editable
import android.text.TextWatcher
import com.le.form.entity.FormRowInputView
import kotlin.jvm.internal.Ref

class FormRowInputViewBinderTextWatcher
(
    private val isFocus: Ref.BooleanRef,
    private val view: FormRowInputView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (isFocus.element) {
            // Unlike the input-row watcher, there is no formatter and no edit callback, so the
            // value is assigned directly.
            view.value = s.toString()
        }
    }
}
