/*
 * Wraps a TypeTree entity as a QMUI section model. Items count as the same when their entity ids
 * are equal. isSameContent always returns false, so every matched item is reported as changed
 * content. cloneForDiff wraps the same entity object rather than a copy.
 */
package com.th.bimdatas.app.home.model

import com.qmuiteam.qmui.widget.section.QMUISection
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

class TypeTreePageItem(var item: TypeTree) : QMUISection.Model<TypeTreePageItem> {
    override fun isSameItem(other: TypeTreePageItem?): Boolean {
        return item.id == other?.item?.id
    }

    override fun cloneForDiff(): TypeTreePageItem {
        return TypeTreePageItem(item)
    }

    override fun isSameContent(other: TypeTreePageItem?): Boolean {
        return false
    }
}
