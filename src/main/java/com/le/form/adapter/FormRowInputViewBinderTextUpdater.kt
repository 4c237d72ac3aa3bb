/*
 * Writes a new value straight into an input-view row's text field and passes null through
 * unchanged. The row argument is ignored.
 */
package com.le.form.adapter

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementInputViewBinding
import com.le.form.entity.BaseFormRow

internal class FormRowInputViewBinderTextUpdater(
    private val holder: BinderVBHolder<FormElementInputViewBinding>,
) : (BaseFormRow<String>, String?) -> Unit {

    override fun invoke(row: BaseFormRow<String>, value: String?) {
        holder.viewBinding.input.setText(value)
    }
}
