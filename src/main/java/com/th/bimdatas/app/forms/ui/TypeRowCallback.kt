/*
 * Applies a chosen type and optional subtype to the form. It loads the form node for the type's id
 * and tplId on the IO dispatcher, building it with FormTransformUtils when none is stored, while a
 * loading tip shows. On success it updates the presenter's formData, rootNode and rootForm, writes
 * a display title to the button and node, pops back and reloads the form.
 */
package com.th.bimdatas.app.forms.ui

import androidx.lifecycle.lifecycleScope
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TypeRowCallback(
    private val presenter: FormsPresenter,
    private val button: FormRowButton1,
    private val node: Form
) :
    Function2<TypeTree, TypeTree?, Unit> {

    override fun invoke(type: TypeTree, subType: TypeTree?) {
        presenter.canPop = false
        // canPop is cleared even when a type without tplId is ignored here.
        if (type.tplId == null) return
        // Runs in the presenter's lifecycle scope, so it is cancelled with that lifecycle.
        presenter.lifecycleScope.launch {
            val tips = QMUITipDialog.Builder(presenter.context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create()
            tips.show()
            val result = withContext(Dispatchers.IO) {
                var item = AppDatabase.getDatabase()?.formNodeDao()
                    ?.getItemById(type.id, type.tplId!!)
                if (item == null) {
                    // Node not stored yet: convert the type tree into form nodes, then query again
                    FormTransformUtils.formTransform(type, type.tplId!!)
                    // Second lookup after the transform; it may still be null.
                    item = AppDatabase.getDatabase()?.formNodeDao()
                        ?.getItemById(type.id, type.tplId!!)
                }
                return@withContext item
            }
            setupFormDismissTip(tip = tips)
            // When no node is found, only the tip is dismissed and the form is left unchanged.
            if (result != null) {
                // For example, type "Wall" with subtype "Brick" gives "Wall/Brick"; a missing name
                // becomes "未知类型".
                val title = if (subType != null) {
                    (type.name ?: "未知类型") + "/" + (subType.name ?: "未知类型")
                } else {
                    type.name ?: "未知类型"
                }
                button.value = FRButtonValue(value = title)
                val formData = presenter.formData
                formData.typeId = type.id
                formData.subTypeId = subType?.id
                presenter.rootNode = result
                // typeId and subTypeId are set first, so the rebuilt Form carries the new
                // selection.
                presenter.rootForm = Form(presenter.rootNode, formData)
                node.value.value = title
                // Leaves the type picker before reloading the form.
                presenter.popBackStack()
                presenter.reloadForm()
            }
        }
    }

}
