/*
 * Restyles a button row's view holder when the row's state changes, as a function object that
 * takes the row, an error flag and an enabled flag.
 */
package com.le.form.adapter

import com.le.form.adapter.SectionBinderAdapter.Companion.enableTextColor
import com.le.form.adapter.SectionBinderAdapter.Companion.enableTitleColor
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementButton1Binding
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue

internal class FormRowButton1BinderColorsUpdater(
    private val holder: BinderVBHolder<FormElementButton1Binding>,
    private val binder: SectionBinderAdapter.FormRowButton1Binder
) : (BaseFormRow<FRButtonValue>, Boolean, Boolean) -> Unit {

    /**
     * Only enable is read, so a change in isError leaves the colors and the button as they are.
     */
    override fun invoke(row: BaseFormRow<FRButtonValue>, isError: Boolean, enable: Boolean) {
        holder.viewBinding.title.setTextColor(binder.context.enableTitleColor(enable))
        holder.viewBinding.detailText.setTextColor(binder.context.enableTextColor(enable))

        // Disabling the button itself, not just graying its text, stops it from responding to
        // clicks while the row is off.
        holder.viewBinding.buttonClick.isEnabled = enable
    }
}
