/*
 * Base for form entries: an id, an optional title, a section-header flag, and visibility and
 * hidden flags.
 */
package com.le.form.entity

import com.chad.library.adapter.base.entity.SectionEntity

abstract class BaseFormEntity(
    open val id: String,
    open val title: String? = null,
    override val isHeader: Boolean
) : SectionEntity {

    var isVisible: Boolean = false

    open var hidden: Boolean = false
}
