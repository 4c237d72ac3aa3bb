/*
 * Shows FormData relation records as rows, each labelled as object or attribute, with its type and
 * optional sub-type name, its number, its start and end mileage, and an editable note. One binder
 * handles FormData, and taps on the end icon, type tree layout and start icon go to the adapter's
 * child-click listener. Table-type nodes are loaded once per binder, while other type trees are
 * queried on each bind.
 */
package com.th.bimdatas.app.forms.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.databinding.ItemFormRelationshipBinding
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.RelCategory
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import org.jetbrains.anko.textColor

class FormRelationAdapter : BaseBinderAdapter() {

    init {
        // The Differ treats records with the same udid as one item and rebinds it only when sid,
        // type, sub-type, template or design id differ, so a changed note alone causes no rebind.
        addItemBinder(FormData::class.java, RelationItemBinder(), RelationItemBinder.Differ())
        addChildClickViewIds(R.id.end_icon, R.id.type_tree_text_layout, R.id.start_icon)
    }

    private class RelationItemBinder : QuickViewBindingItemBinder<FormData, ItemFormRelationshipBinding>() {
        /**
         * Table-type nodes with a non-blank icon field become TypeTree entries flagged DK, so DK
         * records are resolved in memory without a query; this is null when the dao or its items
         * are null.
         */
        private val typeNodes = FormNodeDao.dao()?.getItems(StructureType.Table.rawValue)?.filter {
            !it.iconFieldId.isNullOrBlank()
        }?.map {
            TypeTree(id = it.uid, name = it.name, icon = it.iconFieldId, nodeGroup = it.nodeGroup).apply {
                DK = true
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemFormRelationshipBinding {
            return ItemFormRelationshipBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<ItemFormRelationshipBinding>,
            data: FormData
        ) {
            // DK records match cached nodes by typeId; others query the type tree dao by typeId
            // and tplId, so a null tplId yields no type tree and an empty name.
            val typeTree = if (data.DK) {
                typeNodes?.find { it.id == data.typeId }
            } else {
                data.tplId?.let { AppDatabase.db()?.typeTreeDao()?.getItem(data.typeId, it) }
            }
            val subTypeName = if (!data.subTypeId.isNullOrEmpty()) {
                typeTree?.customTypes?.find { it.id == data.subTypeId }
            } else {
                null
            }
            val typeName = typeTree?.name
            val subTypeTreeName = subTypeName?.name
            // Both names non-empty give "type/sub-type"; otherwise the type name alone, or an
            // empty string when that is missing.
            val name = if (!typeName.isNullOrEmpty() && subTypeName != null && !subTypeTreeName.isNullOrEmpty()) {
                "$typeName/$subTypeTreeName"
            } else if (!typeName.isNullOrEmpty()) {
                typeName
            } else {
                ""
            }
            val startMile1 = FormMileTextWatcher().formatMileNumber(data.startMile)
            val endMile1 = FormMileTextWatcher().formatMileNumber(data.endMile)
            val blueColor = ContextCompat.getColorStateList(context, R.color.app_color_blue)
            val redColor = ContextCompat.getColorStateList(context, R.color.main_color)
            // Any category other than Object is shown as an attribute in the main colour and hides
            // the mileage line; Object uses blue.
            holder.viewBinding.startIcon.setStrokeColors(if (data.category1 != RelCategory.Object.value) redColor else blueColor)
            holder.viewBinding.startIcon.textColor = if (data.category1 != RelCategory.Object.value) {
                ContextCompat.getColor(context, R.color.main_color)
            } else {
                ContextCompat.getColor(context, R.color.app_color_blue)
            }
            holder.viewBinding.startIcon.text = if (data.category1 != RelCategory.Object.value) "属性" else "对象"
            // A number is appended after a slash, so name "A" with number "3" gives "A/3", and an
            // empty name gives "/3".
            holder.viewBinding.typeTreeName.text = (if (name.isNotEmpty()) name else "") + if (data.number.isNullOrEmpty()) "" else "/" + data.number
            holder.viewBinding.subTypeTreeName.visibility = if (data.category1 != RelCategory.Object.value) View.GONE else View.VISIBLE
            holder.viewBinding.subTypeTreeName.textColor = ContextCompat.getColor(context, R.color.textured_color)
            // The start mile and tilde appear only when the formatted start is non-empty, so a
            // record with only an end mile shows just that value.
            holder.viewBinding.subTypeTreeName.text = (if (startMile1.isNullOrEmpty()) "" else "$startMile1 ~ ") + if (endMile1.isNullOrEmpty()) "" else endMile1
            (holder.viewBinding.typeTreeTip.getTag(R.id.type_tree_tip) as? TextWatcher)?.let {
                holder.viewBinding.typeTreeTip.removeTextChangedListener(it)
            }
            holder.viewBinding.typeTreeTip.setText(data.note)
            // Only user edits (while focused) are written back to the record
            var isFocus = holder.viewBinding.typeTreeTip.hasFocus()
            // Setting a new listener replaces the one from the earlier bind, so only this bind's
            // isFocus follows the view's focus.
            holder.viewBinding.typeTreeTip.setOnFocusChangeListener { _, hasFocus ->
                isFocus = hasFocus
            }
            val noteWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (isFocus) {
                        data.note = s.toString()
                        // Every focused keystroke saves the whole record.
                        data.saveNoBackup()
                    }
                }
            }
            holder.viewBinding.typeTreeTip.addTextChangedListener(noteWatcher)
            // Stored under the view's own id so the next bind can find and remove it.
            holder.viewBinding.typeTreeTip.setTag(R.id.type_tree_tip, noteWatcher)
        }

        class Differ : DiffUtil.ItemCallback<FormData>() {
            override fun areItemsTheSame(oldItem: FormData, newItem: FormData): Boolean {
                return oldItem.udid == newItem.udid
            }

            override fun areContentsTheSame(oldItem: FormData, newItem: FormData): Boolean {
                return oldItem.sid == newItem.sid &&
                        oldItem.typeId == newItem.typeId &&
                        oldItem.subTypeId == newItem.subTypeId &&
                        oldItem.tplId == newItem.tplId &&
                        oldItem.designId == newItem.designId
            }
        }
    }
}
