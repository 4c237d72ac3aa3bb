/*
 * Turns a tree of form nodes into a matching tree of Form objects, each pairing a node with its
 * stored value for one form record, and can save, delete, search and summarise that tree. Every
 * constructor sets node and formData and then runs setup or setupPlateMulti; these load the value
 * and build items by constructing one child Form per child node, so the whole subtree loads at
 * once. Repeating-row sections (plateMulti) are modelled as a section-header value listing row
 * ids, with each row's child values pointing back through parentId. Values can also come from a
 * history record or a backup snapshot, and are copied into the current record.
 */
package com.th.bimdatas.app.forms.parser

import com.google.gson.Gson
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

class Form {
    lateinit var node: FormNode
    lateinit var value: FormNodeValue
    /**
     * Child forms, built by setupItems; null until setup runs or when the node lookup yields
     * nothing.
     */
    var items: List<Form>? = null
    lateinit var formData: FormData

    var isMulti = false

    /**
     * Row id this form belongs to when isMulti is set; setupPlateMulti and
     * deletePlateMultiNodeValue require it to be non-null or non-empty.
     */
    private var plateMultiId: String? = null
    private var historyData: FormData? = null
    /**
     * When true, setup reads the value from the backup snapshot of formData.backupId instead of
     * the value table.
     */
    private var isHistory = false

    private constructor() {

    }

    /**
     * Opens the row at position index of a repeating section. For example, with two stored row
     * ids, index 0 or 1 works and index 2 throws AssertionError, as does a missing value. The
     * value read here is only checked; setupPlateMulti reads it again.
     */
    constructor(plateMultiNode: FormNode, data: FormData, index: Int) {
        val value = FormValueDao.dao()?.getItem(plateMultiNode.uid, data.udid!!)
        if (value != null) {
            if (value.plateMultiIds.isNullOrEmpty() || value.plateMultiIds!!.size <= index) {
                throw AssertionError("行表数据不能为空")
            }
        } else {
            throw AssertionError("value不能为空")
        }

        this.node = plateMultiNode
        this.formData = data
        this.isMulti = true
        this.plateMultiId = value.plateMultiIds!![index]

        this.setupPlateMulti()
    }

    /**
     * General entry point; historyData and isHistory are passed unchanged to every child built by
     * setupItems.
     */
    constructor(node: FormNode, data: FormData, historyData: FormData? = null, isHistory: Boolean? = false) {
        this.node = node
        this.historyData = historyData
        this.formData = data
        this.isHistory = isHistory ?: false

        this.setup()
    }

    /**
     * Builds one row of a repeating section, either the section header itself or a field inside
     * the row identified by plateMultiId.
     */
    constructor(node: FormNode, data: FormData, plateMultiId: String) {
        this.node = node
        this.formData = data

        this.isMulti = true
        this.plateMultiId = plateMultiId
        this.setupPlateMulti()
    }

    /**
     * setup reads node, so the lookup by nid and groupId must find a node before this constructor
     * completes.
     */
    constructor(nid: String, groupId: String, data: FormData) {
        AppDatabase.getDatabase()?.formNodeDao()?.getItemById(nid, groupId)?.let { node ->
            this.node = node
        }
        this.formData = data
        this.setup()
    }

    /**
     * Depth-first, pre-order search returning the first form whose node uid matches; a null or
     * empty uid returns null without searching.
     */
    fun nodeForm(uid: String?): Form? {
        if (!uid.isNullOrEmpty()) {
            if (this.node.uid == uid) {
                return this
            }
            this.items.orEmpty().forEach {
                val form = it.nodeForm(uid)
                if (form != null) {
                    return form
                }
            }
            return null
        }
        return null
    }

    fun nodeFormByColumnTag(columnTag: String?): Form? {
        if (!columnTag.isNullOrEmpty()) {
            if (this.node.columnTag == columnTag) {
                return this
            }
            this.items.orEmpty().forEach {
                val form = it.nodeFormByColumnTag(columnTag)
                if (form != null) {
                    return form
                }
            }
            return null
        }
        return null
    }

    /**
     * Matches on the full otherId first, then on a substring, so id "b" matches a node whose
     * otherId is "a,b"; the first match in pre-order wins.
     */
    fun nodeFormByFieldId(id: String?): Form? {
        if (!id.isNullOrEmpty()) {
            if (this.node.otherId == id) {
                return this
            }
            if (this.node.otherId?.contains(id) == true) {
                return this
            }
            this.items.orEmpty().forEach {
                val form = it.nodeFormByFieldId(id)
                if (form != null) {
                    return form
                }
            }
            return null
        }
        return null
    }

    /**
     * Collects repeating section headers in tree order without descending into them, and returns
     * null instead of an empty list.
     */
    fun multiSectionNodeForms(): List<Form>? {
        if (this.node.structureType == StructureType.SectionHeader.rawValue && this.node.plateMulti) {
            return listOf(this)
        } else {
            val forms = mutableListOf<Form>()
            this.items.orEmpty().forEach {
                val fs = it.multiSectionNodeForms()
                if (fs != null) {
                    forms.addAll(fs)
                }
            }
            return if (forms.isNotEmpty()) forms else null
        }
    }

    /**
     * Non-repeating nodes are saved only when their value text is non-null; repeating nodes are
     * saved only when built as a row (isMulti) or when a history record exists. Recurses over all
     * children either way.
     */
    fun saveNodeValues() {
        if (this.value.value != null && !this.node.plateMulti) {
            FormValueDao.dao()?.insertAndBackup(this.value, this.formData.backupId)
        } else if (this.isMulti && this.node.plateMulti) {
            FormValueDao.dao()?.insertAndBackup(this.value, this.formData.backupId)
        } else if (this.historyData != null && this.node.plateMulti) {
            FormValueDao.dao()?.insertAndBackup(this.value, this.formData.backupId)
        }
        this.items.orEmpty().forEach {
            it.saveNodeValues()
        }
    }

    /**
     * Deletes this value and every descendant's value, whether or not they were ever saved.
     */
    fun deleteNodeValue() {
        FormValueDao.dao()?.delete(this.value)
        this.items.orEmpty().forEach {
            it.deleteNodeValue()
        }
    }

    /**
     * Removes one row. The section header keeps its value and only drops this row id from
     * plateMultiIds before saving, while each field inside the row deletes its own value. Does
     * nothing when plateMultiId is unset.
     */
    fun deletePlateMultiNodeValue() {
        val plateMultiId = this.plateMultiId
        if (!plateMultiId.isNullOrEmpty()) {
            if (this.node.structureType == StructureType.SectionHeader.rawValue) {
                val multiIds = this.value.plateMultiIds
                if (multiIds != null && multiIds.contains(plateMultiId)) {
                    val ids = multiIds.toMutableList()
                    ids.remove(plateMultiId)
                    this.value.plateMultiIds = ids
                    FormValueDao.dao()?.insertAndBackup(this.value, this.formData.backupId)
                }
            } else {
                FormValueDao.dao()?.delete(this.value)
            }
            this.items.orEmpty().forEach {
                it.deletePlateMultiNodeValue()
            }
        }
    }

    /**
     * True only for non-null, non-empty value text.
     */
    fun hasValue(): Boolean {
        if (this.value.value != null) {
            if ((this.value.value?.length ?: 0) > 0) {
                return true
            }
        }
        return false
    }

    /**
     * For a repeating node, true when any row id exists; otherwise true when any descendant at any
     * depth has value text.
     */
    fun itemsHasValue(): Boolean {
        if (this.node.plateMulti) {
            val multiIds = this.value.plateMultiIds
            return !(multiIds.isNullOrEmpty())
        } else {
            this.items.orEmpty().forEach {
                if (it.hasValue()) {
                    return true
                } else if (it.itemsHasValue()) {
                    return true
                }
            }
            return false
        }
    }

    fun reload(completion: (() -> Unit)?) {
        // The setup runs database reads off the main thread. The completion is posted to the main
        // thread after items and value have been replaced.
        CoroutineScope(Dispatchers.IO).launch {
            // Rebuilding replaces value and items in place, so references to the old children go
            // stale.
            if (isMulti && plateMultiId != null) setupPlateMulti() else setup()
            withContext(Dispatchers.Main) {
                completion?.invoke()
            }
        }
    }

    /**
     * Builds a summary such as "Weight:5,Rows:1,2;3;" from a plain field Weight = "5" and a
     * repeating section Rows whose two rows have child values ["1","2"] and ["3"]. Rows with no
     * child values add nothing, entries are joined with commas, and null is returned when nothing
     * has a value.
     */
    fun displayText(): String? {
        val items = arrayListOf<Any>()
        display(this, items)
        val texts = arrayListOf<String>()
        items.forEach {
            if (it is Form) {
                texts.add("${it.node.name}:${it.value.value}")
            } else if (it is List<*>) {
                val forms = it as List<Form>
                if (forms.isNotEmpty()) {
                    val s = StringBuilder()
                    forms.forEach {
                        val ss = arrayListOf<String>()
                        it.items.orEmpty().forEach {
                            if (it.hasValue()) {
                                val text = it.value.value ?: ""
                                ss.add(text)
                            }
                        }
                        if (ss.isNotEmpty()) {
                            s.append(ss.joinToString(",") + ";")
                        }
                    }
                    val name = forms.firstOrNull()?.node?.name ?: ""
                    texts.add("${name}:$s")
                }
            }
        }
        if (texts.isNotEmpty()) {
            return texts.joinToString(",")
        } else {
            return null
        }
    }

    /**
     * Flattens the tree into items, in pre-order, as either single forms with value text or lists
     * of row forms. Subtrees without any value are skipped. A repeating node is not descended
     * into, and each of its row ids is loaded as a new row Form.
     */
    private fun display(item: Form, items: ArrayList<Any>) {
        if (!item.hasValue() && !item.itemsHasValue()) {
            return
        }
        if (item.node.plateMulti) {
            val forms = mutableListOf<Form>()
            item.value.plateMultiIds.orEmpty().forEach {
                forms.add(Form(item.node, item.formData, it))
            }
            if (forms.size > 0) {
                items.add(forms)
            }
        } else {
            if (item.hasValue()) {
                items.add(item)
            }
            item.items.orEmpty().forEach {
                display(it, items)
            }
        }
    }

    private fun setup() {
        // Backup snapshots store the value as JSON; unparsable or missing data falls through to a
        // freshly built empty value.
        val value = if (this.isHistory) {
            val formId = this.formData.backupId
            val nodeId = this.node.uid
            val backup = AppDatabase.getDatabase()?.dataBackupDao()?.getItemWithNodeId(formId, nodeId)
            if (backup != null) {
                try {
                    Gson().fromJson(backup.data, FormNodeValue::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } else {
            // These control types always read from the current record, all others from the history record
            val isHistory = this.historyData != null
                    && this.node.controlType != ControlType.Number.rawValue
                    && this.node.controlType != ControlType.Name.rawValue
                    && this.node.controlType != ControlType.Type.rawValue
                    && this.node.controlType != ControlType.Address.rawValue
                    && this.node.controlType != ControlType.Chainage.rawValue
                    && this.node.controlType != ControlType.Route.rawValue
                    && this.node.controlType != ControlType.Distance.rawValue
                    && this.node.controlType != ControlType.StartMile.rawValue
                    && this.node.controlType != ControlType.EndMile.rawValue
                    && this.node.controlType != ControlType.AcrossMile.rawValue
                    && this.node.controlType != ControlType.AcrossAngle.rawValue
                    && this.node.controlType != ControlType.Owner.rawValue
            // formData?.udid!! requires the chosen record to have a udid.
            val formData = if (isHistory) {
                this.historyData
            } else {
                this.formData
            }
            AppDatabase.getDatabase()?.formValueDao()?.getItem(this.node.uid, formData?.udid!!)
        }
        // A new value is linked to the node and to the current record so that a later save stores
        // it in the right place.
        if (value == null) {
            this.value = FormNodeValue(
                tag = this.node.tag,
                tableNodeId = this.node.uid,
                columnName = this.node.columnName,
                areaId = this.formData.udid,
                prjId = this.formData.prjId,
                tplId = this.formData.tplId,
                otherId = this.node.otherId
            )
        } else {
            var value = value
            // Moves a history value into the current record. It reuses the uid of any value
            // already stored there so that a save overwrites it, and otherwise generates a
            // 32-character id from a UUID with its dashes removed. Without repeating rows the copy
            // is only stored when saveNodeValues runs.
            if (this.historyData != null) {
                val exist = AppDatabase.getDatabase()?.formValueDao()?.getItem(this.node.uid, this.formData.udid!!)
                val uid = exist?.uid ?: UUID.randomUUID().toString().replace("-", "")
                value = value.copy(
                    uid = uid,
                    areaId = this.formData.udid,
                    prjId = this.formData.prjId,
                    tplId = this.formData.tplId,
                    createTime = Date().time
                )
                // Copy the history rows under new parent ids into the current record
                if (!value.plateMultiIds.isNullOrEmpty()) {
                    // Each non-empty history row id gets a fresh parent id, and every child value
                    // under the old id is copied under the new one. Empty ids are dropped, so
                    // ["r1", ""] becomes one new id. The header value is stored at once so that
                    // the copied rows have a parent.
                    val ids = arrayListOf<String>()
                    value.plateMultiIds.orEmpty().forEach {
                        if (it.isNotEmpty()) {
                            val newParentId = UUID.randomUUID().toString().replace("-", "")
                            AppDatabase.db()?.formValueDao()?.getItemsByParentId(it)?.forEach {
                                AppDatabase.db()?.formValueDao()?.insertAndBackup(
                                    it.copy(
                                        uid = UUID.randomUUID().toString().replace("-", ""),
                                        parentId = newParentId,
                                        areaId = this.formData.udid,
                                        prjId = this.formData.prjId,
                                        tplId = this.formData.tplId,
                                        createTime = Date().time
                                    ), this.formData.backupId
                                )
                            }
                            ids.add(newParentId)
                        }
                    }
                    value.plateMultiIds = ids
                    AppDatabase.db()?.formValueDao()?.insertAndBackup(value, this.formData.backupId)
                }
            }
            this.value = value
        }
        this.setupItems(this)
    }

    private fun setupPlateMulti() {
        // A section header holds the list of row ids for the record, while a field inside a row is
        // found by its node uid together with the row id.
        val value = if (this.node.structureType == StructureType.SectionHeader.rawValue) {
            FormValueDao.dao()?.getItem(this.node.uid, this.formData.udid!!)
        } else {
            FormValueDao.dao()?.getItemBy(this.node.uid, this.plateMultiId!!)
        }
        if (value == null) {
            this.value = FormNodeValue(
                tag = this.node.tag,
                tableNodeId = this.node.uid,
                columnName = this.node.columnName,
                areaId = this.formData.udid,
                prjId = this.formData.prjId,
                tplId = this.formData.tplId,
                otherId = this.node.otherId
            )
            // A new header starts with just this row, and a new field is tied to its row through
            // parentId; neither is stored until saved.
            if (this.node.structureType == StructureType.SectionHeader.rawValue) {
                this.value.plateMultiIds = listOf(this.plateMultiId!!)
            } else {
                this.value.parentId = this.plateMultiId
            }
        } else {
            this.value = value
            // Appends a missing row id to the end, so [a, b] becomes [a, b, c] for row c; an
            // existing id leaves the list unchanged.
            if (this.node.structureType == StructureType.SectionHeader.rawValue) {
                val multiIds = this.value.plateMultiIds
                if (multiIds == null || !multiIds.contains(this.plateMultiId)) {
                    if (multiIds.isNullOrEmpty()) {
                        this.value.plateMultiIds = listOf(this.plateMultiId!!)
                    } else {
                        val ids = multiIds.toMutableList()
                        ids.add(this.plateMultiId!!)
                        this.value.plateMultiIds = ids
                    }
                }
            }
        }
        this.setupItems(this, this.plateMultiId!!)
    }

    /**
     * Loads the child nodes of form.node, limited to its nodeGroup when one is set, and passes the
     * same record, history and snapshot flag down so the whole subtree reads from one source.
     */
    private fun setupItems(form: Form) {
        if (form.node.nodeGroup.isNullOrEmpty()) {
            this.items = AppDatabase.getDatabase()?.formNodeDao()?.getItems(form.node.uid)?.map {
                Form(it, this.formData, this.historyData, this.isHistory)
            }
        } else {
            this.items = AppDatabase.getDatabase()?.formNodeDao()?.getItems(form.node.uid, form.node.nodeGroup!!)
                ?.map {
                    Form(it, this.formData, this.historyData, this.isHistory)
                }
        }
    }

    /**
     * Only non-hidden children are loaded for rows, and each child is built as a row field under
     * the same plateMultiId.
     */
    private fun setupItems(form: Form, plateMultiId: String) {
        if (form.node.nodeGroup.isNullOrEmpty()) {
            this.items = FormNodeDao.dao()?.getNotHideItems(form.node.uid)?.map {
                Form(it, this.formData, plateMultiId)
            }
        } else {
            this.items = FormNodeDao.dao()?.getNotHideItems(form.node.uid, form.node.nodeGroup!!)?.map {
                Form(it, this.formData, plateMultiId)
            }
        }
    }

    companion object {
        /**
         * Builds a Form for a node outside any stored record. The FormData has fixed strings, type
         * Area, the current user's id (null when no user is available) and the current time in
         * milliseconds as a string.
         */
        fun parser(node: FormNode): Form {
            val user = BaseService.userInfo()
            val userId = user?.id
            val timestamp = System.currentTimeMillis().toString()
            val formData = FormData(
                "parser",
                null,
                null,
                null,
                "parser",
                null,
                null,
                null,
                null,
                null,
                null,
                FormDataType.Area,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "parser",
                null,
                null,
                null,
                null,
                null,
                userId,
                null,
                timestamp
            )
            val form = Form(node, formData)
            // Loads the node's children again after the constructor's setup, replacing items.
            form.setupItems(form)
            return form
        }
    }
}
