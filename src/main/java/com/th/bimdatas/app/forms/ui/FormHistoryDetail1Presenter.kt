/*
 * Shows a saved form record as a read-only list. The presenter looks up the template node for the
 * record, wraps the node and the record in a Form tree, and walks that tree in a coroutine to
 * build a flat list of adapter entities. parserForm picks an entry parser by the root node's
 * structure type. The table, tab-bar, sub-table and section parsers then call one another, and
 * each skips children that are hidden, or deleted and empty. Sections become a header followed by
 * button rows, and multi-plate sections become a header, a column-title row and one row per stored
 * plate.
 */
package com.th.bimdatas.app.forms.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowTableHeader
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSection
import com.le.form.entity.FormSectionMulti
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormHistoryDetail1Presenter(val manager: FragmentManager, val formData: FormData) :
        BaseFragmentPresenter<FormHistoryDetail1Delegate>(), ChildFragmentBackHandler {

    /**
     * Row-click blocks in multi-plate tables look up their own positions in this adapter, so they
     * rely on the list passed to setList keeping its order.
     */
    private val mAdapter = FormsAdapter()

    /* 根表单 */
    private var rootForm: Form? = null

    /**
     * The top bar is set up first, then data loading starts; the adapter is filled later, once the
     * coroutine finishes.
     */
    override fun bindEvenListener() {
        super.bindEvenListener()
        setupTopbar()
        setupData()
    }

    private fun setupData() {
        loadData()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.data[position]
        }
        // The adapter is attached here while still empty, and parserForm fills it asynchronously.
        viewDelegate.setAdapter(mAdapter)
    }

    private fun loadData() {
        // With a non-blank tplId, the node is looked up by both type and template ids; otherwise
        // it is looked up by type alone.
        val formNode = if (!formData.tplId.isNullOrBlank()) {
            FormNodeDao.dao()?.getItemById(formData.typeId, formData.tplId!!)
        } else {
            FormNodeDao.dao()?.getItemById(formData.typeId)
        }
        // When no node matches, a short toast is shown and rootForm stays null, so nothing is
        // parsed and the list stays empty.
        formNode ?: let {
            ToastUtils.showShort("暂无数据")
            return
        }
        rootForm = Form(formNode, formData)
        // The record's rows, read-only, are what this page shows.
        lifecycleScope.launch { parserForm() }
    }

    private suspend fun parserForm() {
        val form = rootForm ?: return
        // Branch order matters: a Property root whose control is PopInput is caught by the table
        // branch before the later plain Property branch. Root-level sections are parsed with
        // parserMulti false, so a multi-plate root is shown as plain rows. Unknown types give an
        // empty list.
        val data = when {
            form.node.structureType == StructureType.Table.rawValue -> parserFormTable(form)
            form.node.structureType == StructureType.Property.rawValue
                    && form.node.controlType == ControlType.PopInput.rawValue -> parserFormTable(form)
            form.node.structureType == StructureType.TabBar.rawValue -> parserFormTabBar(form)
            form.node.structureType == StructureType.SubTable.rawValue -> parserFormSubTable(form)
            form.node.structureType == StructureType.SectionHeader.rawValue -> parserFormSection(form, parserMulti = false)
            form.node.structureType == StructureType.Media.rawValue -> listOf(parserFormMedia(form))
            form.node.structureType == StructureType.Property.rawValue -> parserFormSection(form, parserMulti = false)
            else -> listOf()
        }
        // The adapter is only updated on the main dispatcher.
        withContext(Dispatchers.Main) {
            mAdapter.setList(data)
        }
    }

    /* 解析 table 类型的 form */
    private suspend fun parserFormTable(node: Form): List<BaseFormEntity> {
        val sub = mutableListOf<BaseFormEntity>()
        // A child is kept when it is not hidden and is either not deleted or still holds values in
        // its items. Children of structure types other than the three below are dropped.
        node.items?.filter {
            /* 未显示的控件 */
            (!it.node.nodeHide) &&
                    (!it.node.deleteTag || it.itemsHasValue())
        }?.forEach { subNode ->
            when {
                subNode.node.structureType == StructureType.SectionHeader.rawValue -> {
                    sub.addAll(parserFormSection(subNode, parserMulti = true))
                }
                subNode.node.structureType == StructureType.Media.rawValue -> {
                    sub.add(parserFormMedia(subNode))
                }
                subNode.node.structureType == StructureType.TabBar.rawValue -> {
                    sub.addAll(parserFormTabBar(subNode))
                }
            }
        }
        return sub
    }

    /* 解析 TabBar类型的 form */
    private suspend fun parserFormTabBar(node: Form): List<BaseFormEntity> {
        val sub = mutableListOf<BaseFormEntity>()
        // Every visible tab is parsed as a sub-table, and the tabs' entries are concatenated in
        // tab order.
        node.items?.filter {
            /* 未显示的控件 */
            (!it.node.nodeHide) &&
                    (!it.node.deleteTag || it.itemsHasValue())
        }?.forEach { subNode ->
            sub.addAll(parserFormSubTable(subNode))
        }
        return sub
    }

    /* 解析 SubTable类型的 form */
    private suspend fun parserFormSubTable(node: Form): List<BaseFormEntity> {
        val sub = mutableListOf<BaseFormEntity>()
        // index counts all children, hidden ones included, so only a section at position 0 takes
        // the sub-table's own name as its title.
        node.items?.forEachIndexed { index, subNode ->
            /* 未显示的控件 */
            if ((!subNode.node.nodeHide) &&
                    (!subNode.node.deleteTag || subNode.itemsHasValue())) {
                when {
                    subNode.node.structureType == StructureType.SectionHeader.rawValue -> {
                        sub.addAll(parserFormSection(subNode, if (index == 0) node.node.name else subNode.node.name, true))
                    }
                    subNode.node.structureType == StructureType.Media.rawValue -> {
                        sub.add(parserFormMedia(subNode))
                    }
                    subNode.node.structureType == StructureType.Property.rawValue -> {
                        /* 整个节点作为独立模块返回 */
                        sub.addAll(parserFormSection(node, node.node.name, true))
                        return sub
                    }
                }
            }
        }

        return sub
    }

    /* 解析 SectionHeader类型的 form */
    private suspend fun parserFormSection(node: Form, title: String? = null, parserMulti: Boolean = true): List<BaseFormEntity> {
        val sub = mutableListOf<BaseFormEntity>()
        // A multi-plate node becomes a table only when parserMulti is true; otherwise its rows are
        // listed one by one.
        if (node.node.plateMulti && parserMulti){
            sub.addAll(parserFormMultiSection(node))
        }else{
            node.items?.takeIf {
                it.isNotEmpty()
            }?.filter {
                /* 未显示的控件 */
                (!it.node.nodeHide) &&
                        (!it.node.deleteTag || it.hasValue())
            }?.forEach { formRow ->
                val ent = parserFormRow(formRow) ?: return@forEach
                // Rows flagged alwaysHidden are parsed but not shown.
                if (!(ent is BaseFormRow<*> && ent.alwaysHidden == true)) {
                    sub.add(ent)
                }
            }
            // The section header is inserted at index 0 only when at least one row survives, so an
            // empty section yields nothing at all.
            if (sub.isNotEmpty()) {
                sub.add(0, FormSection(node.node.uid, title ?: node.node.name))
            }
        }
        return sub
    }

    /* 解析 platesMulti类型的 form */
    private fun parserFormMultiSection(node: Form): List<BaseFormEntity> {
        val sub = mutableListOf<BaseFormEntity>()
        // The FormSectionMulti entity is kept as mul so that row clicks can find its position in
        // the adapter.
        val mul = FormSectionMulti(node.node.uid, node.node.name).apply {
            sub.add(this)
        }
        node.items?.filter { /* 未显示的控件 */
            (!it.node.nodeHide) &&
                    (!it.node.deleteTag || it.hasValue())
        }?.run {
            val array = mutableListOf<String>()
            forEach {
                when {
                    // A child with a null name adds no column title, so the header can hold fewer
                    // titles than a row has values. A unit is appended in parentheses only when it
                    // is non-empty; for example, name Length with unit m gives "Length(m)".
                    it.node.name == null -> null
                    it.node.unit == null || it.node.unit?.isEmpty() == true -> it.node.name
                    else -> "${it.node.name}(${it.node.unit})"
                }?.let { title ->
                    array.add(title)
                }
            }
            FormRowTableHeader(titles = array).apply {
                sub.add(this)
            }
            // index is incremented before each row is built, so rows are numbered from 1.
            var index = 0
            node.value.plateMultiIds?.forEach { plateMultiId ->
                index++
                filter {/* 未显示的控件 */
                    (!it.node.nodeHide) &&
                            (!it.node.deleteTag || it.hasValue())
                }.map {
                    // Each cell holds the stored value for that child and plate id, or an empty
                    // string when none is found.
                    AppDatabase.db()?.formValueDao()?.getItemBy(it.node.uid, plateMultiId)?.value ?: ""
                }.run {
                    FormRowTableRow(
                        titles = this,
                        number = index
                    ).apply {
                        onRowClickedBlock = {
                            val x = mAdapter.getItemPosition(mul)
                            val y = mAdapter.getItemPosition(it)
                            val plateMultiIndex = y-(x+1)-1
                            Form(node.node,formData,plateMultiIndex)
                        }
                        sub.add(this)
                    }
                }
            }
        }
        return sub
    }

    /**
     * The button is enabled unless the node is read-only. Its count comes from the whole record's
     * medias, so every media button in the record shows the same count; three medias give "3条数据",
     * and with none, no value is set.
     */
    private suspend fun parserFormMedia(node: Form): FormRowButton1 {
        return FormRowButton1(
            id = node.node.uid,
            title = node.node.name ?: "多媒体",
            enable = !node.node.onlyRead,
        ).apply {
            formData.medias?.takeIf { it.isNotEmpty() }?.run {
                value = FRButtonValue(
                    value = "${this.size}条数据"
                )
            }
        }
    }

    /* 解析其他类型的 form */
    private fun parserFormRow(node: Form): BaseFormEntity? {
        DataBackupDao.dao()?.getItems(node.value.uid)
        // The title falls back to a placeholder when the node has no name, and a value is shown
        // only when the stored value is non-null.
        return FormRowButton1(
            id = node.node.uid,
            title = node.node.name ?: "空",
            enable = !node.node.onlyRead,
        ).apply {
            node.value.value?.let {
                value = FRButtonValue(value = it)
            }
        }
    }

    private fun setupTopbar() {
        viewDelegate.rootView.findViewById<QMUITopBarLayout>(R.id.topbar).apply {
            addLeftBackImageButton().onClick {
                manager.popBackStack()
            }
            setTitle("历史记录")
        }
    }

    /**
     * Pops this fragment itself, then returns false to the handler's caller.
     */
    override fun onChildBackPressed(): Boolean {
        manager.popBackStack()
        return false
    }

    override fun getDelegateClass(): Class<FormHistoryDetail1Delegate> = FormHistoryDetail1Delegate::class.java
}
