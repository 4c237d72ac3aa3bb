package com.th.bimdatas.app.forms.ui

import android.os.Bundle
import android.widget.Toast
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowInput
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.module.RouteModule
import com.th.bimdatas.map.utils.RouteUtils

abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(),
    ChildFragmentBackHandler,
    ActivityResultHandler {

    companion object {
        private var routeModule: RouteModule? = null

    }

    private var rootNode: FormNode? = null

    /**
     * form数据，包含所有节点值
     */
    private var formData: FormData? = null

    private var rootForm: Form? = null

    private fun typeRowClickBlock(
        formData: FormData,
        formsPresenter: BaseFormsPresenter<T>,
        buttonRow: FormRowButton1,
        entity: Form
    ) = { _: FormRowButton1 ->
        try {
            //查找typeTree
            var typeTree: TypeTree? = null
            var prjItem: PrjListItem? = null
            //工程id检查
            if (!formData.prjId.isNullOrEmpty()) {
                prjItem =
                    AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)
            } else {
                Toast.makeText(context, "更新工程才能编辑业务页面，请重新下载数据", Toast.LENGTH_LONG)
                    .show()
            }
            if (prjItem?.projectId.isNullOrEmpty()) {
                Toast.makeText(context, "更新工程才能编辑业务页面，请重新下载数据", Toast.LENGTH_LONG)
                    .show()
            } else {
                if (formData.typeId != null) {
                    typeTree =
                        AppDatabase.db()?.typeTreeDao()
                            ?.getItem(formData.typeId!!, prjItem?.tplId)
                    // 业务属性选中子类
                    if (formData.subTypeId != null && typeTree?.customTypes?.isNotEmpty() == true) {
                        val customTypes = typeTree.customTypes
                        typeTree = customTypes?.find { it.id == formData.subTypeId }
                    }
                }

                if (typeTree != null) {
                    //不选择最低级业务类型
                    val bool = true
                    val bundle = Bundle()
                    val list = ArrayList<String>()
                    list.add(typeTree.name ?: "")
                    list.add(formData.formName ?: typeTree.name ?: "")
                    bundle.putStringArrayList("bizTypeName", list)
                    // This branch runs only when projectId is non-empty, so useBasData is always
                    // false here.
                    bundle.putBoolean("useBasData", prjItem?.projectId.isNullOrEmpty())
                    bundle.putBoolean("optionalLevel", bool)
                    bundle.putString("tplId", prjItem?.tplId)

                    //判断是新建或者修改
                    if (formData.hasSyncServer == 0 && (buttonRow.isEnabled)) {
                        //导航请求id
                        val mBizTypeId = 0x05
                        bundle.putString("RequestTypeId", mBizTypeId.toString())
                        bundle.putString("sourceBizTypeId", typeTree.id)
                        //设置目标类型名称
                        try {
                            if (!entity.value.relationNames.isNullOrEmpty()) {
                                val names = entity.value.relationNames.define(listOf())
                                if (!names.isNullOrEmpty()) bundle.putString(
                                    "targetName",
                                    names.get(index = 0)
                                )
                            }
                        } catch (_: Exception) {

                        }

                        // This call passes no bundle, so the keys set above do not reach the
                        // destination on this path.
                        nav(R.id.action_form_type)


                    } else {

                        // Synced records or disabled rows navigate with request id 7 and the
                        // bundle.
                        bundle.putString("RequestTypeId", "7")
                        nav(R.id.action_form_type,bundle)
                    }
                    //记录选中的上级目录
                    formsPresenter.rootForm?.relation = typeTree.id
                    buttonRow.titleString = typeTree.name

                    //设置显示名称
                    if (!formData.formName.isNullOrEmpty()) entity.value.value =
                        formData.formName else if (!typeTree.name.isNullOrEmpty()) entity.value.value =
                        typeTree.name
                } else {
                    Toast.makeText(context, "未加载到业务属性，请重新更新工程", Toast.LENGTH_LONG).show()
                }
            }
        } catch (_: Exception) {

        }
    }

    private fun typeRow(node: Form): FormRowButton1 {
        val buttonRow = FormRowButton1(node.node.uid, node.node.name ?: "无", null, !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        val rootForm = rootForm
        // Without the root node, form data or root form the row is returned with no value and no
        // click handler.
        if (rootNode == null || formData == null || rootForm == null) return buttonRow
        val prjItem = AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)
        // 类型树只在工程存在时查询
        val itype = prjItem?.let {
            AppDatabase.db()?.typeTreeDao()?.getItem(formData.typeId, it.tplId)
        }
        var name: String? = null
        // With a subtype the label is "type/subtype" when both names exist; otherwise the label
        // falls back to the type name alone.
        if (formData.subTypeId.isNullOrEmpty()) {
            if (itype != null && itype.name.isNullOrEmpty() == false) {
                name = itype.name
            }
        } else {
            val ett = itype?.customTypes?.find { it.id == formData.subTypeId }
            if (itype != null && itype.name.isNullOrEmpty() == false && ett != null && ett.name.isNullOrEmpty() == false) {
                name = "${itype.name}/${ett.name}"
            } else if (itype != null && itype.name.isNullOrEmpty() == false) {
                name = itype.name
            }
        }

        if (name.isNullOrEmpty() == false) {
            buttonRow.value = FRButtonValue(null, name)
            node.value.value = name
            node.value.relation = formData.typeId
        }
        // The row gets a click handler only when the root node has a nodeGroup; otherwise it stays
        // display only.
        if (rootNode.nodeGroup == null) {
            return buttonRow
        }
        buttonRow.onRowClickedBlock = typeRowClickBlock(formData, this, buttonRow, node)
        return buttonRow
    }

    /**
     * 编号
     */
    private fun numberRow(node: Form): FormRowInput {
        val row =
            FormRowInput(node.node.uid, node.node.name ?: "无", null, !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return row
        // The number comes first from formData, then from a value already on the node, then from
        // controlDefaultData; only the formData and default branches write to node.value.
        if (!formData.number.isNullOrEmpty()) {
            row.value = formData.number
            node.value.value = formData.number
        } else if (node.value.value != null) {
            row.value = node.value.value
        } else {
            if (!node.node.controlDefaultData.isNullOrEmpty()) {
                node.value.value = node.node.controlDefaultData
                row.value = node.value.value
            }
        }
        // Every edit clears canPop and writes the new text to both formData.number and the node,
        // so the two never drift apart.
        row.onValueChangeBlock = { _, _, new ->
            canPop = false
            formData.number = new
            node.value.value = new
        }
        return row
    }

    /**
     * 路由
     */
    private fun routeRow(node: Form): FormRowButton1 {
        val buttonRow =
            FormRowButton1(node.node.uid, node.node.name ?: "无", null, !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return buttonRow
        if (formData.routeId.isNullOrEmpty() == false) {
            val dao = RouteDao.dao()
            val routeBean = dao?.getRoute(formData.routeId!!)
            if (routeBean != null) {
                // The route name is shown when present; otherwise the route id is used as the
                // display text.
                val name = routeBean.route?.routeName ?: routeBean.id
                buttonRow.value = FRButtonValue(null, name)
                node.value.value = buttonRow.value?.value
                node.value.relation = formData.routeId
            }
        } else {
            // With no stored routeId the route module's selected route is used first, and its id
            // is written into formData so later rows such as the chainage row can look it up.
            if (getRouteModule()?.selectedRoute != null) {
                val name =
                    getRouteModule()?.selectedRoute!!.route?.routeName
                        ?: getRouteModule()?.selectedRoute!!.id
                buttonRow.value = FRButtonValue(null, name)
                formData.routeId = getRouteModule()?.selectedRoute!!.id
                node.value.value = buttonRow.value?.value
                node.value.relation = formData.routeId
            } else {
                //自动选中最近路线
                var routeList: List<Route>? = null
                // routeList is always null here. The callback may run after this method returns
                // and then updates the row and formData in place; a nearest route without a name
                // is ignored.
                RouteUtils.asyncComputeNearestRoute(
                    formData.graphics?.toMapBox(),
                    formData.prjId,
                    routeList
                ) { nearestRoute: Route? ->
                    if (nearestRoute != null && nearestRoute.route?.routeName.isNullOrEmpty() == false) {
                        buttonRow.value = FRButtonValue(null, nearestRoute.route?.routeName)
                        node.value.value = buttonRow.value?.value
                        formData.routeId = nearestRoute.id
                        node.value.relation = formData.routeId
                    }
                }
            }

        }

        buttonRow.onRowClickedBlock = btnRoutePopupBlock(buttonRow, node, formData)
        return buttonRow
    }

    private fun btnRoutePopupBlock(buttonRow: FormRowButton1, node: Form, formData: FormData) = { _: FormRowButton1 ->
        // 只保留有名称的路线，使选项下标与路线一一对应
        val routeList = getRouteModule()?.routeList?.filter { it.route?.routeName != null }
        val items = routeList?.mapNotNull { it.route?.routeName }?.toTypedArray()
        if (items.isNullOrEmpty() || routeList == null) {
            Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show();
            Unit
        } else {
            val builder = QMUIDialog.CheckableDialogBuilder(context)
            // A pick updates the row text, the node value and relation, formData.routeId and the
            // pile value together, and clears canPop so the edit counts as unsaved.
            builder.addItems(items) { dialog, which ->
                canPop = false
                buttonRow.value = FRButtonValue(null, items[which])
                val value = buttonRow.value?.value
                node.value.value = value
                node.value.relation = routeList[which].id
                formData.routeId = routeList[which].id
                recomputePile(routeList[which])
                dialog?.dismiss()
            }.show()
            Unit
        }
    }

    /**
     * 里程桩号
     */
    open fun chainageRow(node: Form): BaseFormRow<*> {
        val row = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            null,
            !node.node.onlyRead,
            true
        )
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return row
        row.textWatcher = FormMileTextWatcher()
        // Priority is the stored mile, then a value already on the node, then a value derived from
        // the route; only the derived branch writes back into formData.mile.
        when {
            formData.mile.isNullOrEmpty() == false -> {
                row.value = formData.mile
                node.value.value = formData.mile
            }
            node.value.value != null -> {
                row.value = node.value.value
            }
            formData.dataType == FormDataType.Road -> {
                // Only formData.mile being empty and node.value.value being null reach here;
                // formData.routeId must be non-null or the !! throws before getRoute runs.
                RouteDao.dao()?.getRoute(formData.routeId!!)
                    ?.let {
                        // The default mile is the midpoint of the route's first and last
                        // coordinate surfMile; a missing end counts as 0.0, e.g. ends 12.4 and
                        // 13.0 give 12.7, while only a start of 12.4 gives 6.2.
                        val mile = ((it.route?.coordinates?.firstOrNull()?.surfMile
                            ?: 0.0) + (it.route?.coordinates?.lastOrNull()?.surfMile
                            ?: 0.0)) / 2.0
                        row.value = mile.toString()
                        node.value.value = row.value
                        formData.mile = row.value
                    }
            }
            formData.dataType == FormDataType.Bridge
                    || formData.dataType == FormDataType.Tunnel
                    || formData.dataType == FormDataType.Culvert -> {
                // For structures the midpoint is taken from the struct whose id equals
                // formData.designId; with no match both ends fall back to 0.0 and the written mile
                // is "0.0".
                RouteDao.dao()?.getRoute(formData.routeId!!)?.let { route ->
                    val struct = route.routeStructList?.find { it.id == formData.designId }
                    val mile = ((struct?.coordinates?.firstOrNull()?.surfMile
                        ?: 0.0) + (struct?.coordinates?.lastOrNull()?.surfMile ?: 0.0)) / 2.0
                    row.value = mile.toString()
                    node.value.value = row.value
                    formData.mile = row.value
                }
            }
        }
        row.onValueChangeBlock = { _, _, new ->
            canPop = false
            formData.mile = new
            node.value.value = new
        }
        // onEditedBlock passes the edit on to onFormValueChanged; the ongoing text is already
        // stored by onValueChangeBlock.
        row.onEditedBlock = { _, v, new ->
            onFormValueChanged(node, formData, v, new)
        }
        return row
    }


}
