/*
 * Builds the click handler for a form's type button row. It checks that the form's project row
 * exists with a project id, then resolves the form's business type (or its selected custom
 * subtype) for the project's template. It fills a Bundle describing that type and passes it to nav
 * with R.id.action_form_type, using one request id for unsynced forms with an enabled button and
 * another otherwise. Afterwards it records the type id on the root form and updates the button
 * title and entity value; any exception thrown inside the handler is caught and dropped.
 */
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

/**
 * Remainder of BaseFormsPresenter not merged into BaseFormsPresenter.kt: typeRowClickBlock navigates by a Navigation action (R.id.action_form_type) and nav(), which the project has nowhere; the type row is served by TypeRowClickListener.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(),
    ChildFragmentBackHandler,
    ActivityResultHandler {

    /**
     * Returns a lambda rather than running anything, so the captured formData, presenter, row and
     * entity are read only when the button is clicked; the clicked row argument itself is ignored.
     */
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
            // Only rows whose project has a non-empty projectId go on to the type lookup.
            if (prjItem?.projectId.isNullOrEmpty()) {
                Toast.makeText(context, "更新工程才能编辑业务页面，请重新下载数据", Toast.LENGTH_LONG)
                    .show()
            } else {
                // The type is looked up by typeId together with the project's tplId, so the same
                // typeId can resolve differently per template.
                if (formData.typeId != null) {
                    typeTree =
                        AppDatabase.db()?.typeTreeDao()
                            ?.getItem(formData.typeId!!, prjItem?.tplId)
                    // 业务属性选中子类
                    if (formData.subTypeId != null && typeTree?.customTypes?.isNotEmpty() == true) {
                        val customTypes = typeTree.customTypes
                        // If subTypeId matches no custom type, typeTree becomes null here and the
                        // toast below is shown instead of navigating.
                        typeTree = customTypes?.find { it.id == formData.subTypeId }
                    }
                }

                if (typeTree != null) {
                    //不选择最低级业务类型
                    val bool = true
                    val bundle = Bundle()
                    val list = ArrayList<String>()
                    list.add(typeTree.name ?: "")
                    // For example, with formName null and type name "A" the list is ["A", "A"];
                    // with formName "B" it is ["A", "B"].
                    list.add(formData.formName ?: typeTree.name ?: "")
                    bundle.putStringArrayList("bizTypeName", list)
                    // This branch is reached only when projectId is non-empty, so the value stored
                    // here is always false.
                    bundle.putBoolean("useBasData", prjItem?.projectId.isNullOrEmpty())
                    bundle.putBoolean("optionalLevel", bool)
                    bundle.putString("tplId", prjItem?.tplId)

                    //判断是新建或者修改
                    if (formData.hasSyncServer == 0 && (buttonRow.isEnabled)) {
                        //导航请求id
                        val mBizTypeId = 0x05
                        // The hex constant is stored as its decimal string, so the key holds "5".
                        bundle.putString("RequestTypeId", mBizTypeId.toString())
                        // Holds the resolved id, which is the subtype's id when a subtype was
                        // selected.
                        bundle.putString("sourceBizTypeId", typeTree.id)
                        //设置目标类型名称
                        try {
                            // Only the first name becomes targetName; an exception here is dropped
                            // and simply leaves targetName unset.
                            if (!entity.value.relationNames.isNullOrEmpty()) {
                                val names = entity.value.relationNames.define(listOf())
                                if (!names.isNullOrEmpty()) bundle.putString(
                                    "targetName",
                                    names.get(index = 0)
                                )
                            }
                        } catch (_: Exception) {

                        }

                        // This call passes the bundle, so the keys set above reach the
                        // destination on this path.
                        nav(R.id.action_form_type,bundle)


                    } else {

                        // Taken when the form has been synced or the button is disabled; this path
                        // sets no sourceBizTypeId or targetName.
                        bundle.putString("RequestTypeId", "7")
                        nav(R.id.action_form_type,bundle)
                    }
                    //记录选中的上级目录
                    formsPresenter.rootForm?.relation = typeTree.id
                    // These updates run after nav on both paths, and the entity value prefers
                    // formName, falling back to the type name.
                    buttonRow.titleString = typeTree.name

                    //设置显示名称
                    if (!formData.formName.isNullOrEmpty()) entity.value.value =
                        formData.formName else if (!typeTree.name.isNullOrEmpty()) entity.value.value =
                        typeTree.name
                } else {
                    // Reached when typeId is null, the lookup finds nothing, or no custom type
                    // matches subTypeId.
                    Toast.makeText(context, "未加载到业务属性，请重新更新工程", Toast.LENGTH_LONG).show()
                }
            }
        } catch (_: Exception) {

        }
    }
}
