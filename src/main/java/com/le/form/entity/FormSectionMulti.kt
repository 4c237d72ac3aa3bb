/*
 * Form section whose optional callback receives the section itself, so one handler can tell
 * sections apart.
 */
package com.le.form.entity

import java.util.UUID

class FormSectionMulti(override val id: String = UUID.randomUUID().toString(),
                       override val title: String? = null): BaseFormSection(id, title) {

    var mAdditionClickBlock: ((FormSectionMulti) -> Unit)? = null

}
