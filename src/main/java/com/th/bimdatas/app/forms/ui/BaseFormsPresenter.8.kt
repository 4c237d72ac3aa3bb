package com.th.bimdatas.app.forms.ui

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowImage
import com.le.form.entity.FormRowInput
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.tools.compass.ui.CompassActivity
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.flutter.activity.ContainerFlutterActivity
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.flutter.plugins.PaintPlugin
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.utils.QMUITipUtils

/**
 * Builds form rows from Form nodes; every edit path sets canPop to false so the host knows the
 * form has unsaved changes.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate>: BaseFragmentPresenter<T>(), ChildFragmentBackHandler, ActivityResultHandler {

    var rootNode: FormNode? = null
    /// 当前表单填报实例
    var formData: FormData? = null

    /**
     * Text input row whose custom icon opens the compass and writes its result into both the row
     * and the node value.
     */
    private fun occurInputRow(node: Form): FormRowInput {
        var title = node.node.name ?: "无"
        title = if (!node.node.unit.isNullOrEmpty()) "$title(${node.node.unit})" else title
        val default = node.node.controlDefaultData
        val inputRow = FormRowInput(node.node.uid, title, onlyRead = !node.node.onlyRead, customIcon = R.drawable.icons_compass)
        // A stored value wins over the default; the default is copied into node.value so it is
        // kept like a typed value.
        if (node.value.value != null) {
            inputRow.value = node.value.value
        } else if (!default.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            inputRow.value = node.value.value
        }
        inputRow.setOnValueChangeBlock { row, oldValue, newValue ->
            canPop = false
            node.value.value = newValue
        }
        inputRow.setOnCustomIconBlock {
            // 启动罗盘
            commonHolderActivity?.startActivityForResult(CompassActivity::class.java, { }, { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK result carrying a "value" extra changes the row; cancelling
                    // leaves the old value.
                    data?.getStringExtra("value")?.let {
                        inputRow.value = it
                        node.value.value = it
                    }
                }
            })
        }
        return inputRow
    }

    private fun popInputRow(node: Form): FormRowButton1 {
        var title = node.node.name ?: "无"
        title = if (!node.node.unit.isNullOrEmpty()) "$title(${node.node.unit})" else title
        val button = FormRowButton1(uid = node.node.uid, title = title, onlyRead = !node.node.onlyRead)
        // Without rootNode or formData the button has no value and no click handler.
        val rootNode = rootNode ?: return button
        val formData = formData ?: return button
        val text = node.displayText()
        if (!text.isNullOrEmpty()) {
            button.value = FRButtonValue(value = text)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            // The !! holds because a non-empty default was just assigned.
            button.value = FRButtonValue(value = node.value.value!!)
        }
        button.setOnRowClickedBlock {
            pushChildForm(node, formData) { _, changed ->
                if (changed) {
                    canPop = false
                    // The label is refreshed only when the child form reports a change and its
                    // display text is not null.
                    node.displayText()?.let { button.value = FRButtonValue(value = it) }
                }
            }
        }
        return button
    }

    private fun multiPopInputRow(node: Form): FormRowButton1 {
        val title = node.node.name ?: "无"
        val multiButtonRow = FormRowButton1(uid = node.node.uid, title = title, onlyRead = !node.node.onlyRead)
        if (!node.value.value.isNullOrEmpty()) {
            multiButtonRow.value = FRButtonValue(value = node.value.value!!)
        }
        // The selection set starts empty each time the row is built, and stays with this row
        // across sheet openings.
        val params = mutableMapOf<String, String>()
        multiButtonRow.setOnRowClickedBlock {
            val options = typeList(node.node) ?: return@setOnRowClickedBlock
            val labels = options.map { it.label.orEmpty() }.toTypedArray()
            QMUITipUtils.showSheet(context, labels) { _, position ->
                // 再次选择同一项时取消选中
                val label = labels[position]
                // remove() returns null only when the label was absent, so tapping a label toggles
                // it. The map keeps insertion order, so picking A, B, then A again stores "B".
                if (params.remove(label) == null) params[label] = label
                canPop = false
                node.value.value = params.keys.joinToString(",")
                // When every label is cleared, node.value becomes "" while the row shows no value.
                multiButtonRow.value = if (params.isEmpty()) null else FRButtonValue(value = node.value.value!!)
            }
        }
        return multiButtonRow
    }

    private fun imageSelectRow(node: Form): FormRowImage {
        var value: String? = null
        if (node.value.hasValue()) {
            // The node value is a file id. The access token is empty when there is no user info.
            value = "${URL.requestUrl()}/dmms/api/common/file/download?id=${node.value.value}&access_token=${userInfo?.accessToken ?: ""}"
        }
        // A locally stored media item for this node is passed as the row's image path next to the
        // remote url.
        val mediaPath = formData?.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        val title = node.node.name ?: "无"
        val imageRow = FormRowImage(node.node.uid, title, value, mediaPath?.imagePath)
        imageRow.setOnRowClickedBlock { row ->
            val types = arrayOf("相机", "相册", "画板", "截屏", "预览")
            QMUITipUtils.showSheet(context, types) { _, _ ->
                canPop = false
            }
        }
        return imageRow
    }

    private fun sketchRow(node: Form): FormRowImage {
        val route: Route? = null
        // Saves the node value each time this row is built, before the row is shown.
        FormValueDao.dao()?.insert(node.value)
        var value: String? = null
        if (node.value.hasValue()) {
            value = "${URL.requestUrl()}/dmms/api/common/file/download?id=${node.value.value}&access_token=${userInfo?.accessToken ?: ""}"
        }
        val mediaPath = formData?.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        /// 设置行
        val title = node.node.name ?: "无"
        val imageRow = FormRowImage(node.node.uid, title, value, mediaPath?.imagePath)
        imageRow.setOnRowClickedBlock { row ->
            if (BaseService.getUserInfoShare()?.accessToken == null) return@setOnRowClickedBlock
            // 跳转到统一绘图模块
            /// url userInfo selectedRoute formDataId nodeId elementId sketchIdList
            val userInfoJson = Gson().toJson(userInfo)
            // With a file id the media is found by that id, otherwise by node uid and form udid.
            val media = if (node.value.hasValue()) {
                InvExtMediaDao.dao()?.getItemWithFileId(node.value.value!!)
            } else {
                InvExtMediaDao.dao()?.getItemWithNodeId(node.node.uid, formData!!.udid)
            }
            val params = hashMapOf<String, String>()
            // otherId is sent as nodeId when present, falling back to uid.
            params["nodeId"] = node.node.otherId ?: node.node.uid
            params["url"] = URL.requestUrl()
            params["userInfoJson"] = userInfoJson
            if (formData != null && formData!!.udid != null) {
                params["formDataId"] = formData!!.udid!!
            }
            if (media?.sourceId != null) {
                params["elementId"] = media.sourceId!!
            }
            if (node.node.sketch != null) {
                params["sketchIdList"] = node.node.sketch!!
            }
            commonHolderActivity?.apply {
                // A blank form tplId falls back to the tplId of the form's project.
                val tplId = if (!formData?.tplId.isNullOrBlank()) formData!!.tplId else PrjListDao.dao()?.getItemById(formData!!.prjId)?.tplId
                // uid becomes the text "null" when the form has no udid. Any result from the paint
                // page marks the form changed.
                ContainerFlutterActivity.startActivity(this, "paint", "paint", PaintPlugin(tplId = tplId ?: "", prjId = formData!!.prjId, formDataId = formData?.udid ?: "null", rootNode = rootNode, arguments = params, completion = { canPop = false }).apply { selectRoute = routeModule?.selectedRoute ?: route })
            }
        }
        return imageRow
    }

    /// 获取节点的选项列表

    internal fun typeList(node: FormNode): List<FormNode.ControlData>? {
        // Options come from stored values of the associated node. Empty values are dropped and
        // each trimmed value is both label and value.
        if (!node.associateOptionNodeId.isNullOrEmpty()) {
            return FormValueDao.dao()?.getItemsBy(node.associateOptionNodeId)?.filter { !it.value.isNullOrEmpty() }?.map { FormNode.ControlData(it.value!!.trim(), it.value!!.trim()).apply {
                if (node.associateEnumNodeId.isNullOrEmpty()) {
                } else {
                    // The enum value must be numeric text, since toInt() throws on anything else.
                    FormValueDao.dao()?.getItem(node.associateEnumNodeId, it.areaId)?.value?.let { enumValue -> this.value = enumValue.toInt() }
                }
                if (node.associateIconNodeId.isNullOrEmpty()) {
                } else {
                    val iconValue = FormValueDao.dao()?.getItem(node.associateIconNodeId, it.areaId)
                    this.iconName = iconValue?.value
                }
            } }
        } else if (!node.linkageDataNodeId.isNullOrEmpty()) {
            // The linkage branch only logs, so it falls through to the node's own controlDataList.
            if (node.linkageConditions != null && node.linkageConditions!!.size > 0) {
                Log.d("数据联动", "数据联动")
            }
        }
        return node.controlDataList
    }

}
