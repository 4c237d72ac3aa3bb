/*
 * Shows each Prop of a form as a read-only row with a label and an input. The single binder
 * inflates FormElementInputBinding, writes the prop's name and value, disables the input and greys
 * its text. Its Differ treats tag plus name as a row's identity and also compares the value, so a
 * changed value redraws the row in place.
 */
package com.th.bimdatas.app.forms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.le.form.databinding.FormElementInputBinding
import com.th.bimdatas.R
import com.th.kmm_shared.entity.Prop

class FormInfo1Adapter : BaseBinderAdapter() {

    init {
        addItemBinder(Prop::class.java, FormInfoCellBinder(), FormInfoCellBinder.Differ())
    }

    private class FormInfoCellBinder :
        QuickViewBindingItemBinder<Prop, FormElementInputBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementInputBinding {
            val binding = FormElementInputBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementInputBinding>,
            data: Prop
        ) {
            holder.viewBinding.title.text = data.name
            holder.viewBinding.input.setText(data.value)
            // The input is disabled and tinted with disable_color, so values can be read but not
            // edited.
            holder.viewBinding.input.isEnabled = false
            holder.viewBinding.input.setTextColor(ContextCompat.getColor(context, R.color.disable_color))
        }

        class Differ : DiffUtil.ItemCallback<Prop>() {
            override fun areItemsTheSame(oldItem: Prop, newItem: Prop): Boolean {
                // Two props with equal tag and name count as the same row, even when their values
                // differ.
                return oldItem.tag == newItem.tag
                        && oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Prop, newItem: Prop): Boolean {
                // Adds value to the key check, so a new value with the same tag and name rebinds
                // the existing row.
                return oldItem.tag == newItem.tag
                        && oldItem.name == newItem.name
                        && oldItem.value == newItem.value
            }
        }
    }
}
