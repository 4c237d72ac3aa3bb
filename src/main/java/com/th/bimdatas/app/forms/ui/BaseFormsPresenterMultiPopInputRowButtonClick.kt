/*
 * Handles the click on a three-coordinate button. The node's stored string is parsed into values,
 * and a bottom sheet shows x, y and z fields filled from them. Saving joins the fields back into
 * one string that is written to both the button and the node. The row passed to invoke is not
 * read; results go to the button given at construction.
 */
package com.th.bimdatas.app.forms.ui

import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.utils.trans2DoubleString

class BaseFormsPresenterMultiPopInputRowButtonClick(val node: Form,
                                          val values: MutableMap<String, String?>,
                                          val presenter: BaseFormsPresenter<*>,
                                          val button: FormRowButton1
) : ((FormRowButton1) -> Unit) {
    override fun invoke(it: FormRowButton1) {
        // The stored value is parsed as comma-separated "x:…,y:…,z:…" parts. Each part is matched
        // by substring, so a later match for the same key overwrites an earlier one.
        if (!node.value.value.isNullOrEmpty()) {
            // For example, "x:1.5,y:2,z:3" splits into three parts, one per key.
            val items = node.value.value!!.split(",")
            if (items.isNotEmpty()) {
                // Earlier values are cleared only when there is something to parse, so an empty
                // node keeps whatever the map held before.
                values.clear()
                items.forEach { item ->
                    if (item.contains("x:")) {
                        values["x"] = item.trans2DoubleString()
                    }
                    if (item.contains("y:")) {
                        values["y"] = item.trans2DoubleString()
                    }
                    if (item.contains("z:")) {
                        values["z"] = item.trans2DoubleString()
                    }
                }
            }
        }
        // With no context there is no dialog, and every later dialog call becomes a no-op.
        val multiInputDialog = presenter.context?.let { context ->
            BottomSheetDialog(
                context
            )
        }
        val customView =
            LayoutInflater.from(presenter.context).inflate(R.layout.layout_multi_input, null)
        val maps = mutableMapOf<String, EditText?>()
        // The three cells share the ids title and input, so each lookup is scoped to its own cell.
        listOf("x", "y", "z").forEach { key ->
            val cell = when (key) {
                "x" -> customView.findViewById<View>(R.id.cor_x)
                "y" -> customView.findViewById<View>(R.id.cor_y)
                "z" -> customView.findViewById<View>(R.id.cor_z)
                else -> null
            }
            val title = cell?.findViewById<TextView>(R.id.title)
            title?.text = key
            val edt = cell?.findViewById<EditText>(R.id.input)
            edt?.hint = "请输入"
            // Numbers with a sign and a decimal point are accepted, such as -12.5.
            edt?.inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            // A key missing from a non-empty map gives an empty Editable.
            if (values.isNotEmpty() && null != edt) {
                edt.text = Editable.Factory.getInstance().newEditable(values[key] ?: "")
            }
            // A key is stored even with a null EditText, so the save loop still visits all three.
            maps[key] = edt
        }
        // Cancelling writes nothing back; the button and the node keep the value they had.
        customView.findViewById<View>(R.id.cancel_action).onClick {
            (multiInputDialog)?.dismiss()
        }
        // The output is built in x, y, z insertion order and only "z" gets no trailing comma, for
        // example "x:1.0,y:2.0,z:3.0". The save is abandoned on the first empty coordinate.
        customView.findViewById<View>(R.id.save_action).onClick {
            // Starts empty and grows pair by pair as the loop passes each key.
            var formValue = ""
            for (map in maps.entries) {
                // A missing EditText becomes the text "null" before trimming and conversion.
                val entryVal = map.value?.text.toString().trim().trans2DoubleString()
                // Example: with x filled and y empty, the toast is shown, the button and node are
                // left untouched, and the dialog stays open.
                if (entryVal.isEmpty()) {
                    ToastUtils.showLong("保存失败，坐标x,y,z不能为空")
                    return@onClick
                }
                val keyPair = map.key + ":" + entryVal
                formValue += keyPair
                if (map.key != "z") {
                    formValue += ","
                }
            }
            // Only a save with all three coordinates reaches this point and clears canPop.
            presenter.canPop = false
            button.value = FRButtonValue(value = formValue)
            // The node keeps the same string as the button, so the value persists when the popup
            // is reopened.
            node.value.value = button.value?.value
            multiInputDialog?.dismiss()
        }
        multiInputDialog?.setContentView(customView)
        // Back and a touch outside close the sheet like the cancel button, without saving.
        multiInputDialog?.setCancelable(true)
        multiInputDialog?.setCanceledOnTouchOutside(true)
        multiInputDialog?.show()
    }
}
