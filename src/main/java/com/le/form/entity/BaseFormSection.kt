/*
 * Base for section header entries; it always passes isHeader true.
 */
package com.le.form.entity

abstract class BaseFormSection(
    override val id: String,
    override val title: String? = null
) : BaseFormEntity(id, title, true) {

}
