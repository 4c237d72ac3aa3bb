/*
 * Restyles a text input row when its enabled state changes, recoloring the title and the input
 * text according to the enabled flag.
 */
package com.le.form.adapter

import com.le.form.adapter.SectionBinderAdapter.Companion.enableTextColor
import com.le.form.adapter.SectionBinderAdapter.Companion.enableTitleColor
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.databinding.FormElementInputBinding
import com.le.form.entity.BaseFormRow

internal class FormRowInputBinderColorsUpdater(
    private val holder: BinderVBHolder<FormElementInputBinding>,
    private val binder: SectionBinderAdapter.FormRowInputBinder
) : (BaseFormRow<String>, Boolean, Boolean) -> Unit {

    override fun invoke(row: BaseFormRow<String>, isError: Boolean, enable: Boolean) {
        holder.viewBinding.title.setTextColor(binder.context.enableTitleColor(enable))
        holder.viewBinding.input.setTextColor(binder.context.enableTextColor(enable))

        // A cover view is shown exactly when the row is disabled, while the input itself is not
        // disabled. isError is never read.
        holder.viewBinding.disableCover.isVisible = enable.not()
    }
}
