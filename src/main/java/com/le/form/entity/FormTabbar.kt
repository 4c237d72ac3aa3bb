/*
 * Tab entry as a form section, carrying a mutable count, before and after positions that default
 * to 1, and a selection flag.
 */
package com.le.form.entity

import java.util.UUID

class FormTabbar(override val id: String = UUID.randomUUID().toString(),
                 override val title: String? = null,
                 var count: Int = 0,
                 var beforePosition: Int = 1,
                 var afterPosition: Int = 1,
                 var isSelected: Boolean = false) :
        BaseFormSection(id, title)
