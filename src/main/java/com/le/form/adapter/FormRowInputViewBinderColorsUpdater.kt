/*
 * Restyles an input-view row when its enabled state changes: it recolors the title and the input
 * text by the enabled flag and enables or disables the content view.
 */
package com.le.form.adapter

import com.le.form.adapter.SectionBinderAdapter.Companion.enableTextColor
import com.le.form.adapter.SectionBinderAdapter.Companion.enableTitleColor
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementInputViewBinding
import com.le.form.entity.BaseFormRow

internal class FormRowInputViewBinderColorsUpdater(
    private val holder: BinderVBHolder<FormElementInputViewBinding>,
    private val binder: SectionBinderAdapter.FormRowInputViewBinder
) : (BaseFormRow<String>, Boolean, Boolean) -> Unit {

    /**
     * Neither row nor isError is read, so only enable drives the styling.
     */
    override fun invoke(row: BaseFormRow<String>, isError: Boolean, enable: Boolean) {
        holder.viewBinding.title.setTextColor(binder.context.enableTitleColor(enable))
        holder.viewBinding.input.setTextColor(binder.context.enableTextColor(enable))

        holder.viewBinding.contentView.isEnabled = enable
    }
}
