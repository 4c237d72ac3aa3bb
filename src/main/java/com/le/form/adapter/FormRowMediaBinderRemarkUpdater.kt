/*
 * Shows a media row's new remark in its remark field on every change. The old value and the row
 * are ignored, and null is passed through as it is.
 */
package com.le.form.adapter

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementMediaRowBinding
import com.le.form.entity.BaseFormRow

internal class FormRowMediaBinderRemarkUpdater(
    private val holder: BinderVBHolder<FormElementMediaRowBinding>,
) : (BaseFormRow<String>, String?, String?) -> Unit {

    override fun invoke(row: BaseFormRow<String>, old: String?, new: String?) {
        holder.viewBinding.mediaRemark.setText(new)
    }
}
