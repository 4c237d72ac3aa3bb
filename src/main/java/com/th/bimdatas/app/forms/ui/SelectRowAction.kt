/*
 * Lets the user choose a value for a form row button and writes it to both the button and the form
 * node. For the node at JSON path "$.rockYear", it opens the Flutter page
 * "multiLevelSelectionPage" and waits for a "landAgeEvent" carrying the result. For every other
 * node, it lists the presenter's type names in a checkable dialog. Picking "其他" hands off to a
 * text-entry dialog instead. Picking "内侧", "外侧" or "中心" also copies the min, max or centre
 * distance into the form data's offset and the Distance row.
 */
package com.th.bimdatas.app.forms.ui

import android.widget.Toast
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.ControlType

/**
 * Serves as the button's click callback; the argument passed in is ignored, and the constructor's
 * button is the one updated.
 */
internal class SelectRowAction(
    private val node: Form,
    private val presenter: BaseFormsPresenter<*>,
    private val button: FormRowButton1,
    private val title: String
) : (FormRowButton1) -> Unit {
    override fun invoke(it: FormRowButton1) {
        if (node.node.jsonPath == "\$.rockYear"){
            val option = FlutterBoostRouteOptions.Builder()
                .pageName("multiLevelSelectionPage")
                .arguments(mapOf("type" to "land_age", "data" to node.value.value.orEmpty()))
                .build()
            FlutterBoost.instance().open(option)

            // The returned remover is kept on the presenter, so each tap on this path overwrites
            // the remover from the previous tap.
            presenter.remover = FlutterBoost.instance()
                .addEventListener("landAgeEvent") { name, arguments ->
                    if (name == "landAgeEvent") {
                        val result = arguments["result"]?.toString()
                        // A missing or empty result leaves both the button and the node unchanged.
                        if (!result.isNullOrEmpty()) {
                            button.value = FRButtonValue(value = result)
                            node.value.value = result
                        }
                    }
                }
        } else {
            val typeList = presenter.typeList(node.node)
            val typeNames = typeList?.map { it.name }?.toTypedArray()
            // A null type list or a list with no names shows a toast and opens no dialog.
            if (typeNames.isNullOrEmpty()) {
                Toast.makeText(presenter.context, "无数据", Toast.LENGTH_SHORT).show()
                return
            }
            val builder = QMUIDialog.CheckableDialogBuilder(presenter.context)
                .addItems(typeNames) { dialog, which ->
                    presenter.canPop = false
                    if (typeNames[which] == "其他") {
                        // The value is not set here; button and node go to SelectRowCallback, and
                        // the offset checks below still run for this pick.
                        presenter.showEditTextDialog(
                            title,
                            SelectRowCallback(button, node)
                        )
                    } else {
                        button.value = FRButtonValue(value = typeNames[which])
                        node.value.value = button.value?.value
                    }
                    if (typeNames[which] == "内侧") {
                        // The same distance goes to both the offset and the Distance row; when
                        // formData or lzxDisData is null, no offset is assigned and the row is
                        // given null.
                        presenter.formData?.offset = presenter.formData?.lzxDisData?.minDistance
                        presenter.changeRowVale(
                            ControlType.Distance,
                            presenter.formData?.lzxDisData?.minDistance
                        )
                    } else if (typeNames[which] == "外侧") {
                        presenter.formData?.offset = presenter.formData?.lzxDisData?.maxDistance
                        presenter.changeRowVale(
                            ControlType.Distance,
                            presenter.formData?.lzxDisData?.maxDistance
                        )
                    } else if (typeNames[which] == "中心"){
                        presenter.formData?.offset = presenter.formData?.lzxDisData?.distance
                        presenter.changeRowVale(
                            ControlType.Distance,
                            presenter.formData?.lzxDisData?.distance
                        )
                    }
                    dialog?.dismiss()
                }
            builder.show()
        }
    }
}
