/*
 * Refreshes a button row's detail text whenever its value changes, rendering the text through the
 * value's own formatter.
 */
package com.le.form.adapter

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementButton1Binding
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1

internal class FormRowButton1BinderDetailTextUpdater(
    private val holder: BinderVBHolder<FormElementButton1Binding>,
    private val data: FormRowButton1,
) : (BaseFormRow<FRButtonValue>, FRButtonValue?, FRButtonValue?) -> Unit {

    /**
     * The old and new arguments are ignored and the value is re-read from data. A null inner value
     * reaches the formatter as an empty string, and a missing value or formatter hands null to
     * setText.
     */
    override fun invoke(row: BaseFormRow<FRButtonValue>, old: FRButtonValue?, new: FRButtonValue?) {
        holder.viewBinding.detailText.setText(
            data.value?.formatter?.run { this.formatter(data.value?.value ?: "") }
        )
    }
}
