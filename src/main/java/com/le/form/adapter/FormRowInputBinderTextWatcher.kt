/*
 * Copies text typed into an input field back into the row's value and reports each change through
 * the row's onEditedBlock.
 */
package com.le.form.adapter

import android.text.Editable
import android.text.TextWatcher
import com.le.form.entity.FormRowInput
import kotlin.jvm.internal.Ref

class FormRowInputBinderTextWatcher(
    private val isFocus: Ref.BooleanRef,
    private val data: FormRowInput
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(
        s: Editable?
    ) {
        // Changes made while the shared focus flag is false neither write to data nor fire
        // onEditedBlock.
        if (isFocus.element) {
            // The previous value is captured first so that onEditedBlock receives both the old and
            // the new value.
            val old = data.value
            when {
                data.textWatcher != null -> {
                    // With a textWatcher set, the stored value comes from its reFormatter, not
                    // from the raw editable text.
                    data.value = data.textWatcher?.reFormatter()
                }
                else -> {
                    data.value = s.toString()
                }
            }
            data.onEditedBlock?.invoke(this@FormRowInputBinderTextWatcher.data, old, data.value)
        }
    }
}
