/*
 * Groups a fixed list of tabs into one form entity whose optional row-click callback takes an Int.
 */
package com.le.form.entity

import java.util.UUID

class FormTabbarList(override val id: String = UUID.randomUUID().toString(),
                     override val title: String? = null,
                     val list: List<FormTabbar>):
        BaseFormEntity(id, title, true) {
    var onRowClickedBlock: ((Int) -> Unit)? = null
}
