/*
 * Wraps one DataBackup as a list row, and isHeader defaults to false.
 */
package com.th.bimdatas.app.forms.ui

import com.chad.library.adapter.base.entity.SectionEntity
import com.th.bimdatas.db.wcdb.app.entity.DataBackup

data class FormHistoryListCell(
    val data: DataBackup,
    override val isHeader: Boolean = false,
) : SectionEntity
