package com.th.bimdatas.app.forms.ui

import android.util.Log
import android.widget.Toast
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormRowInputView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.flutter.module.ActivityResultHandler

abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(),
    ChildFragmentBackHandler, ActivityResultHandler {

    private var rootNode: FormNode? = null
    private var formData: FormData? = null

    private fun textInputRow(node: Form): FormRowInput {
        // The !! throws if formData has not been set before rows are built. The number and select
        // rows read formData through ?. and simply skip the lookup step instead.
        val formData = this.formData!!

        // The unit is appended in brackets, e.g. name "长度" with unit "m" gives "长度(m)". A missing
        // name shows "无".
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )
        // The order of precedence is: a saved value, then data looked up through setupGZData when
        // both otherId and tplId are set, then controlDefaultData. A node that already has a value
        // never reloads its lookup or default data.
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // The default is written back into the node as well as the row, so it is kept even if
            // the user never edits the field.
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.setOnValueChangeBlock { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            // This hook receives the old and new text so subclasses can react to the change. The
            // number, name and date rows never call it.
            onFormValueChanged(node, formData, oldValue, newValue)
        }
        return row
    }

    private fun textareaRow(node: Form): FormRowInputView {
        val formData = this.formData!!

        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInputView(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.setOnValueChangeBlock { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            onFormValueChanged(node, formData, oldValue, newValue)
        }
        return row
    }

    private fun numberInputRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not(),
            isNumberInput = true
        )
        // The text watcher is cleared before the initial value is set, which is presumably why
        // prefilling does not fire the change block.
        row.setTextWatcher(null)

        val otherId = node.node.otherId
        val tplId = formData?.tplId
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!otherId.isNullOrBlank() && !tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }

        row.setOnValueChangeBlock { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            // The number is kept alongside the text. Input that does not parse, such as "" or
            // "1.2.3", stores a null number while the raw text is still kept.
            node.value.setNumberValue(newValue?.toDoubleOrNull())
            Log.i("form node value===", newValue ?: "空")
        }
        return row
    }

    private fun selectRow(node: Form): FormRowButton1 {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowButton1(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )

        val otherId = node.node.otherId
        val tplId = formData?.tplId
        if (node.value.value != null) {
            row.value = FRButtonValue(value = node.value.value!!)
        } else if (!otherId.isNullOrBlank() && !tplId.isNullOrBlank()) {
            setupGZBtnData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = FRButtonValue(value = node.value.value!!)
        }

        // Single choice from the node's control data
        row.setOnRowClickedBlock { _ ->
            val items = typeList(node.node)
                ?.map { it.name }
                ?.toTypedArray()
            if (items.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    "无数据",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                QMUIDialog.CheckableDialogBuilder(context)
                    .setCheckedIndex(items.indexOf(node.value.value))
                    .addItems(items) { dialog, which ->
                        setCanPop(false)
                        // The value is the chosen name, not an id, so it matches the names offered
                        // by typeList and can be found again by indexOf next time.
                        row.value = FRButtonValue(value = items[which])
                        node.value.value = row.value?.value
                        dialog?.dismiss()
                    }
                    .setTitle(title)
                    .show()
            }
        }
        return row
    }

    private fun selectCheckboxRow(node: Form): FormRowButton1 {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowButton1(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )

        if (node.value.value != null) {
            row.value = FRButtonValue(value = node.value.value!!)
        }

        // For the row titled "成因", the default value is never applied. Only an existing value is
        // shown.
        if(title == "成因") {
            System.out.print(node)
        }else if (node.value.value == null && !node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = FRButtonValue(value = node.value.value!!)
        }

        row.setOnRowClickedBlock { _ ->
            val typeList = typeList(node.node)
            val items = typeList
                ?.map { it.name }
                ?.toTypedArray()
            // A fresh array is built on every click, so the list always reflects the node's
            // current control data.
            if ( items.isNullOrEmpty()){
                Toast.makeText(
                    context,
                    "无数据",
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                // The stored value is a ";"-joined list of item names. For example "A;C" against
                // items [A,B,C] checks indexes [0,2]. Names in the value that are no longer in the
                // list are dropped silently.
                val indexs = if (node.value.value.isNullOrEmpty()) {
                    intArrayOf()
                } else {
                    items
                        .filter { node.value.value!!.split(";").contains(it) }
                        .map { items.indexOf(it) }
                        .toIntArray()
                }
                val builder = QMUIDialog.MultiCheckableDialogBuilder(context)
                    .setCheckedItems(indexs)
                    .addItems(
                        items
                    ) { dialog, which ->

                    }
                builder.addAction(
                    "取消",
                    QMUIDialogAction.ActionListener { dialog, index -> dialog?.dismiss() }
                )
                builder.addAction(
                    "提交",
                    QMUIDialogAction.ActionListener { dialog, index ->
                        run {
                            setCanPop(false)
                            // The saved order follows the dialog's checked indexes, not the order
                            // of clicking, so picking C then A still stores "A;C".
                            val selected = builder
                                .checkedItemIndexes
                                .map { items[it] }
                            row.value = FRButtonValue(
                                value = selected.joinToString(";")
                            )
                            node.value.value = row.value?.value
                            dialog?.dismiss()
                        }
                    }).show()
            }
        }
        return row
    }

    private fun nameInputRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )
        // Without rootNode or formData, the row is returned empty and has no change block
        // attached, so edits to it are not stored.
        rootNode ?: return row
        val formData = this.formData ?: return row
        if (node.value.value != null) {
            row.value = node.value.value!!
        } else if (formData.dataType == FormDataType.Road) {
            RouteDao.dao()
                ?.getRoute(formData.routeId!!)
                ?.let { route ->
                    row.value = route.route?.routeName ?: route.id
                    node.value.value = row.value
                }
        } else if (
            formData.dataType == FormDataType.Bridge ||
            formData.dataType == FormDataType.Tunnel ||
            formData.dataType == FormDataType.Culvert
        ){
            RouteDao.dao()
                ?.getRoute(formData.routeId!!)
                ?.let { route ->
                    val structName = route.routeStructList
                        ?.firstOrNull { it.id == formData.designId }
                        ?.let { it.structName ?: it.id }
                    row.value = structName
                    node.value.value = row.value
                }
        }  else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }

        row.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            node.value.value = newValue
        }
        return row
    }

    private fun dateTimeRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            canEdit = node.node.onlyRead.not()
        )
        // Date and time rows skip the otherId/tplId lookup entirely and fall back only to
        // controlDefaultData.
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            node.value.value = newValue
        }
        return row
    }


}
