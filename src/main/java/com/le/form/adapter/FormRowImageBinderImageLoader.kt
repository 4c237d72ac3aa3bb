/*
 * Loads a picture into an image row's view, choosing one source from the row data by priority: a
 * URL first, then a non-empty file path, then a bitmap. Glide loads the chosen source and shows a
 * placeholder drawable meanwhile, and with no source the image is cleared.
 */
package com.le.form.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.le.form.R
import com.le.form.databinding.FormElementImageBinding
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowImage
import java.io.File

internal class FormRowImageBinderImageLoader(
    private val data: FormRowImage,
    private val binder: SectionBinderAdapter.FormRowImageBinder,
    private val holder: BinderVBHolder<FormElementImageBinding>,
) : (BaseFormRow<String>, String?) -> Unit {

    /**
     * Both arguments are ignored, and the source is read from data on every call.
     */
    override fun invoke(row: BaseFormRow<String>, old: String?) {
        when {
            data.url != null -> {
                Glide.with(binder.context)
                    .load(data.url)
                    .placeholder(R.drawable.ic_form_photo_placeholder)
                    .into(holder.viewBinding.image)
            }
            !data.filePath.isNullOrEmpty() -> {
                val file: File = File(data.filePath!!)
                // A path to a missing file does nothing, so the view keeps its previous image,
                // unlike the else branch, which clears it.
                if (file.exists()) {
                    Glide.with(binder.context)
                        .load(file)
                        .placeholder(R.drawable.ic_form_photo_placeholder)
                        .into(holder.viewBinding.image)
                }
            }
            data.bitmap != null -> {
                Glide.with(binder.context)
                    .load(data.bitmap)
                    .placeholder(R.drawable.ic_form_photo_placeholder)
                    .into(holder.viewBinding.image)
            }
            else -> {
                holder.viewBinding.image.setImageDrawable(null)
            }
        }
    }
}
