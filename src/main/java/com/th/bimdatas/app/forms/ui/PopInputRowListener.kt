/*
 * Handles a child form's result for a pop-up input button. When clear is true it blanks the button
 * and nulls every child item value. When clear is false it recomputes the node's display text off
 * the main thread and shows it on the button.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.th.bimdatas.app.forms.parser.Form
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//region PopInputRowListener
internal class PopInputRowListener(
    val presenter: BaseFormsPresenter<*>, val button: FormRowButton1, val node: Form
) : (BaseFormsPresenter<*>, Boolean) -> Unit {
    override fun invoke(other: BaseFormsPresenter<*>, clear: Boolean) {
        // canPop is reset before either branch runs.
        presenter.canPop = false
        if (clear) {
            //清空
            button.value = FRButtonValue(value = "")
            //删除子节点数据
            node.items?.forEach { it.value.value = null }
        } else {
            //重新填写 展开子节点设置显示
            CoroutineScope(Dispatchers.IO).launch {
                // displayText runs on the IO dispatcher, and a null or empty result leaves the
                // button's current value untouched.
                node.displayText()?.let { s ->
                    if (s.isNotEmpty()) {
                        // The button is written back on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            button.value = FRButtonValue(value = s)
                        }
                    }
                }
            }
        }
    }
}
//endregion
