/*
 * A plain section with an id and optional title, adding nothing to BaseFormSection.
 */
package com.le.form.entity

import java.util.UUID

class FormSection(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String? = null,
) : BaseFormSection(id, title)
