/*
 * Presents the drill column diagram screen: a top bar with a back button, and a loading dialog
 * that stays up while two catalog queries for drillId run together. Both query results go into one
 * zipped subscription held in disposables, which onDestroy clears. The back button, and any caller
 * of onChildBackPressed, either runs the close callback or pops the parent fragment manager's back
 * stack. drillId must be assigned before bindEvenListener runs.
 */
package com.th.bimdatas.app.drill.ui

import android.os.Bundle
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.drill.model.DrillCatalogData
import com.th.bimdatas.app.drill.model.DrillCatalogXData
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.rx.extension.disposed
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DrillDiagramPresenter : BaseFragmentPresenter<DrillDiagramDelegate>(), ChildFragmentBackHandler {

    /**
     * When set, replaces popping the back stack on back.
     */
    var close:(()->Unit)? = null
    /**
     * Uninitialised access throws, so set it before the fragment binds its listeners.
     */
    lateinit var drillId:String
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canDragBack = false
    }

    override fun bindEvenListener() {
        super.bindEvenListener()
        // The top bar is set up before loading starts.
        setupTopbar()
        loadDrillRelatedData()
    }

    private fun setupTopbar() {
        val backImageButton = viewDelegate.mBinding.topbar.addLeftBackImageButton()
        backImageButton.onClick {
            onChildBackPressed()
        }
        viewDelegate.mBinding.topbar.setTitle("钻孔柱状图")
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


    private fun loadDrillRelatedData() {
        val builder = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中")
        val loadingDialog = builder.create()
        loadingDialog.show()
        // Loading is started only while the fragment is attached to an activity.
        activity?.let {
            // Both callbacks dismiss the dialog, so it closes after success and after failure
            // alike.
            syncRelatedDrillData(drillId, {
                loadingDialog.dismiss()
            }, {
                loadingDialog.dismiss()
            })
        }
    }

    /**
     * Success fires only after both queries emit; an error from either goes to failure.
     */
    private fun syncRelatedDrillData(drillId:String, success:() -> Unit, failure:() -> Unit) {
        val catalogList = DataCenter.getCatalogList(drillId)
        val catalogXList = DataCenter.getCatalogXList(drillId)
        // Both lists only need to finish loading; their contents are not used here
        Single.zip(catalogList, catalogXList, { t1: List<DrillCatalogData>, t2: List<DrillCatalogXData> ->
        }).subscribe({
            println("成功")
            success()
        }, {
            println("失败: ${it}")
            failure()
        }).disposed(disposables)
    }


    /**
     * Uses the close callback if present, else pops the back stack.
     */
    override fun onChildBackPressed(): Boolean {
        close?.let {
            it()
        } ?: parentFragmentManager.popBackStack()
        // Always false, whichever branch ran.
        return false
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig? {
        // Enter and exit use the bottom slide animators; the last pair uses the left and right
        // slide animations.
        return QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    override fun getDelegateClass(): Class<DrillDiagramDelegate> = DrillDiagramDelegate::class.java

}
