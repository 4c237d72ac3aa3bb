/*
 * Pushes a new value into an input row's field, routing it through the row's textWatcher when one
 * is set.
 */
package com.le.form.adapter

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementInputBinding
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowInput

internal class FormRowInputBinderTextUpdater(
    private val data: FormRowInput,
    private val holder: BinderVBHolder<FormElementInputBinding>,
) : (BaseFormRow<String>, String?) -> Unit {

    override fun invoke(row: BaseFormRow<String>, value: String?) {
        when {
            data.textWatcher != null -> {
                // The watcher receives an empty string in place of null, while the plain field is
                // given null as it is.
                data.textWatcher?.setText(value ?: "")
            }
            else -> {
                holder.viewBinding.input.setText(value)
            }
        }
    }
}
