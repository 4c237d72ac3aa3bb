/*
 * Handles a click on a form's type button. It finds a template id and opens a type-tree picker as
 * a child fragment of the presenter. When a type is picked, it loads that type's form node off the
 * main thread, building it from the template if none is stored. It then writes the choice into
 * formData, the button and the form, rebuilds the presenter's root form, pops the picker and
 * reloads.
 */
package com.th.bimdatas.app.forms.ui

import androidx.lifecycle.lifecycleScope
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.app.home.ui.TypeTreePresenter
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.exception.Bugly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 class TypeRowClickListener (
    private val presenter: BaseFormsPresenter<*>,
    private val button: FormRowButton1,
    private val formData: FormData,
    private val form: Form
) :
    ((FormRowButton1) -> Unit) {
    override fun invoke(it: FormRowButton1) {
        var tplId:String?
        if (!formData.tplId.isNullOrBlank()) {
            tplId = formData.tplId
        }else{
            val prjData = PrjListDao.dao()?.getItemById(formData.prjId)
            tplId = prjData?.tplId
        }

        // A blank id is only reported; the picker still opens with an empty string.
        if (tplId.isNullOrBlank()){
            Bugly.report("form中切换type时，tplId为空","form中切换type时，tplId为空",formData.prjId)
        }
        val typeTreePresenter = TypeTreePresenter(tplId?:"")
        // Receives the picked type and an optional subtype node; canPop is cleared before loading
        // begins.
        typeTreePresenter.itemClickBlock = {type:TypeTree,tree:TypeTree? ->
            presenter.canPop = false

            presenter.lifecycleScope.launch {
                val dialog = QMUITipDialog.Builder(presenter.context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载")
                    .create()
                dialog.show()

                val formNode = withContext(Dispatchers.IO){
                    // Non-DK types are looked up by id and template; DK types are looked up by id
                    // only.
                    if (!type.DK){
                        val fromByType = AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id,type.tplId!!)
                        // Build the form node from the template when it is not stored yet
                        fromByType?:run {
                            FormTransformUtils.formTransform(type,type.tplId!!)

                            // Queried again so the node just built by formTransform is returned;
                            // if it is still missing, the null path below runs.
                            AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id,type.tplId!!)
                        }
                    }else{
                        AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id)
                    }
                }
                formNode?.let {
                    dialog.dismiss()
                    // For example, type "A" with subtype "B" gives "A/B", and with no subtype
                    // gives "A"; a missing name becomes the fallback label.
                    val text = if (tree != null){
                        (type.name?:"未知类型") + "/" + (tree?.name?:"未知类型")
                    }else {
                        type.name?:"未知类型"
                    }
                    button.value = FRButtonValue(value = text)
                    formData.typeId = type.id
                    formData.subTypeId = tree?.id
                    formData.DK = type.DK
                    formData.tplId = type.tplId
                    presenter.rootNode = formNode
                    // Built only after rootNode is assigned, because the constructor reads it
                    // through !!.
                    presenter.rootForm = Form(presenter.rootNode!!,formData,presenter.historyFormData)

                    form.value.value = text
                    form.value.relation = type.id
                    presenter.typeChangeBlock?.invoke(presenter.rootForm!!,type)

                    // The picker is popped before the base form reloads with the new root.
                    presenter.childPopBackStack()
                    presenter.reloadBaseForm()
                    return@launch
                }
                // When no node is found, the picker closes and formData is left unchanged.
                dialog.dismiss()
                presenter.childPopBackStack()

            }
        }

        // Closing the picker pops it without touching the form.
        typeTreePresenter.close = {
            presenter.childPopBackStack()
        }

        // Shown only after both callbacks are set, so a selection or close always has a handler.
        presenter.childStartFragment(typeTreePresenter)
    }
}
