/*
 * Presenter for a form screen built on PForms1Delegate, created from a FragmentManager plus either
 * a FormNode or an already parsed Form, so rootNode, rootForm and formData are always set
 * together. Binding events wires the adapters into the delegate and adds a back button, a delete
 * button and a title to the top bar. Nested forms get a presenter of this same class that shares
 * the manager.
 */
package com.th.bimdatas.app.forms.ui

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode

class PForms1Presenter() : BaseFormsPresenter<PForms1Delegate>() {
    lateinit var manager: FragmentManager

    /**
     * Parses a new Form from the node and data so that rootForm matches rootNode.
     */
    constructor(manager: FragmentManager, rootNode: FormNode, formData: FormData) : this() {
        this.manager = manager
        this.rootNode = rootNode
        this.formData = formData
        rootForm = Form(rootNode, formData)
    }

    /**
     * Reuses a parsed Form and takes rootNode from it, keeping the two consistent.
     */
    constructor(manager: FragmentManager, rootForm: Form, formData: FormData) : this() {
        this.manager = manager
        this.rootForm = rootForm
        rootNode = rootForm.node
        this.formData = formData
    }

    override fun fragmentManager(): FragmentManager {
        return manager
    }

    override fun bindEvenListener() {
        // The list adapter goes to the delegate before the base class binds its listeners; the tab
        // adapter is attached last.
        viewDelegate.setAdapter(mAdapter)
        super.bindEvenListener()
        setupTopbar()
        setupAction()

        viewDelegate.setTabAdapter(mTabAdapter)
    }

    override fun getFormsPresenter(form: Form, data: FormData): BaseFormsPresenter<PForms1Delegate> {
        return PForms1Presenter(manager,form,data)
    }

    override fun childStartFragment(fragment: QMUIFragment) {
        startFragment(fragment)
    }

    override fun childPopBackStack(close: Boolean) {
        // The close flag is ignored, so each call pops one level.
        popBackStack()
    }

    override fun reloadForm() {
    }

    private fun setupTopbar() {
        val backButton = viewDelegate.mBinding.topbar.addLeftBackImageButton()
        backButton.onClick {
            this.apply {
                // Pops only when popping is allowed and the data has a non-blank sid; a null
                // formData or a blank sid calls popTip instead.
                if (canPop && !formData?.sid.isNullOrBlank()) {
                    popBackStack()
                } else {
                    popTip()
                }
            }
        }

        val deleteButton = viewDelegate.mBinding.topbar.addRightTextButton("删除", QMUIViewHelper.generateViewId())
        deleteButton.onClick {
            this.apply {
                // While canDelete is false, a toast is shown and no dialog opens.
                if(!canDelete()){
                    ToastUtils.showLong("调查数据正在上传中，无法删除")
                    return@onClick
                }
                QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("警告")
                    .setMessage("删除后将无法恢复，确定删除吗？")
                    .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    .addAction("删除") { dialog, _ ->
                        if (formData != null) {
                            // Removal itself is done by deleteBlock, which gets this presenter and
                            // the data; if either deleteBlock or formData is null nothing is
                            // deleted, but the dialog still closes and the screen still pops.
                            deleteBlock?.invoke(this,formData!!)
                        }
                        dialog.dismiss()
                        popBackStack()
                    }.create(R.style.QMUI_Dialog).show()
            }
        }
        viewDelegate.mBinding.topbar.setTitle(rootNode?.name)
    }

    private fun setupAction() {
    }

    override fun getDelegateClass(): Class<PForms1Delegate> {
        return PForms1Delegate::class.java
    }
}
