/*
 * A section that shows a caller-supplied View, optionally carrying typed data and an isPinned
 * flag.
 */
package com.le.form.entity

import android.view.View
import java.util.UUID

class FormSectionContent<T>(
    override val id: String = UUID.randomUUID().toString(),
    val contentView: View?,
    val data: T? = null,
    val isPinned: Boolean = false,
) : BaseFormSection(id)
