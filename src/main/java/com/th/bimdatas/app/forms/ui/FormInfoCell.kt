/*
 * Wraps a FormData as a section list entry; isHeader defaults to false, so a cell is a plain row
 * unless marked.
 */
package com.th.bimdatas.app.forms.ui

import com.chad.library.adapter.base.entity.SectionEntity
import com.th.bimdatas.db.wcdb.app.entity.FormData

class FormInfoCell(
        val data: FormData,
        override val isHeader: Boolean = false
) : SectionEntity
