package com.th.bimdatas.app.forms.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.idlefish.flutterboost.ListenerRemover
import com.le.form.entity.FormTabbar
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.adapter.FormTabbarAdapter
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormFormulaEditor
import com.th.bimdatas.app.home.utils.AuthPermissionHelper
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.flutter.module.FPainter
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

abstract class BaseFormsPresenter<T : BaseAppDelegate>(
) : BaseFragmentPresenter<T>(), ChildFragmentBackHandler, ActivityResultHandler {
    private val mAdapter: FormsAdapter = FormsAdapter()

    private var mTabAdapter: FormTabbarAdapter = FormTabbarAdapter()

    private val confirm_button: Button by lazy {
        viewDelegate.rootView.findViewById<Button>(R.id.confirm_button)
    }

    var uploadCompletionBlock: ((BaseFormsPresenter<*>, FormData) -> Unit)? = null

    var deleteBlock: ((baseFormsPresenter: BaseFormsPresenter<*>, formData: FormData) -> Unit)? = null

    var rootNode: FormNode? = null
    var formData: FormData? = null
        private set
    var rootForm: Form? = null
    internal lateinit var formulaEditor: FormFormulaEditor

    /**
     * When the form was opened as a separate activity, the node and data come from the companion
     * instead of being assigned by the caller. The companion flag is reset once a Form is built.
     */
    init {
        // Take over the form passed through the companion when started as a separate activity
        if (BaseFormsPresenter.isStartActivity) {
            rootNode = BaseFormsPresenter.rootNode!!
            formData = BaseFormsPresenter.formData!!
            if (rootNode != null && formData != null) {
                rootForm = Form(rootNode!!, formData!!, historyFormData)
                BaseFormsPresenter.isStartActivity = false
                formulaEditor = FormFormulaEditor(rootForm!!, formData!!, mAdapter)
            }
        }
    }

    private val singleThreadContext: ExecutorCoroutineDispatcher = newSingleThreadContext("form_parser")

    private val compressThreadContext: ExecutorCoroutineDispatcher = newSingleThreadContext("video_compress")


    private var startedAsActivity = false

    private fun setupForm(isUpdate: Boolean? = null) {

        // Without both a node and data there is nothing to parse, and no loading dialog is shown.
        rootNode ?: return
        formData ?: return

        val dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()

        dialog.show()

        // Parsing runs on the single "form_parser" thread, so two setupForm calls never parse at
        // the same time. The launch is held until the lifecycle reaches RESUMED.
        this.lifecycleScope.launchWhenResumed {
            withContext(singleThreadContext) {
                setupFormTask(isUpdate, dialog)
            }
        }
    }

    fun reloadBaseForm() {
        setupForm()
        reloadForm()
    }

    fun computePile(isRedraw: Boolean = false) {
        rootNode ?: return
        formData ?: return
        formData?.let { data ->

            if (data.dataType == FormDataType.Road || data.dataType == FormDataType.Bridge ||
                data.dataType == FormDataType.Tunnel || data.dataType == FormDataType.Culvert
            ){
                return
            }


            // Skips the computation when every pile field is already filled, unless a redraw is
            // forced. A single empty field is enough to trigger a new computation.
            if (!isRedraw
                //已经有进行计算
                && !data.startMile.isNullOrEmpty()
                && !data.endMile.isNullOrEmpty()
                && !data.mile.isNullOrEmpty()
                && !data.acrossMile.isNullOrEmpty()
                && !data.angle.isNullOrEmpty()
                && !data.offset.isNullOrEmpty()
            ) {
                return
            }

            // Returns silently when the record has no graphics or the geometry cannot be converted
            // for Mapbox. In that case no callback runs and no field changes.
            val mbGeometry = toMapBox(data.graphics ?: return) ?: return
            routeModule?.asyncComputePile(
                scope = this.lifecycleScope,
                geometry = mbGeometry,
                callback = computePileCallback(isRedraw, data, this)
            )

        }
    }

    private fun recomputePile(route: Route) {
        rootNode ?: return
        formData ?: return
        formData?.let { data ->
            val mbGeometry = toMapBox(data.graphics ?: return) ?: return
            routeModule?.asyncComputePile(
                scope = this.lifecycleScope,
                geometry = mbGeometry,
                route = route,
                callback = { startMile, endMile, mile, acrossMile, angle, offset, startPoint, endPoint, area, length, axis ->
                    changeRowVale(ControlType.StartMile, startMile)
                    changeRowVale(ControlType.EndMile, endMile)
                    changeRowVale(ControlType.Chainage, mile)
                    changeRowVale(ControlType.AcrossMile, acrossMile)
                    changeRowVale(ControlType.AcrossAngle, angle)
                    changeRowVale(ControlType.Distance, offset)
                    changeRowVale(ControlType.Area, area)
                    changeRowVale(ControlType.Length, length)
                    data.routeAngle = axis
                    data.area = area
                    data.length = length
                    formulaEditor.reFormulaPile(true)
                },
            )

        }
    }


    /**
     * Reading this property also removes the extra from the intent, so it returns true at most
     * once per intent. A later read returns false, which is why bindEvenListener stores the result
     * in startedAsActivity.
     */
    private val isStartActivity: Boolean
        get() {
            val isStart = activity?.intent?.getBooleanExtra("isStartActivity", false) ?: false
            activity?.intent?.removeExtra("isStartActivity")
            return isStart
        }

    private var userInfo: UserInfo? by Preference<UserInfo>(
        "LOGIN_USER_INFO_KEY", null, UserInfo::class.java
    )

    //历史记录中的表单数据
    private var historyFormData: FormData? = null

    /**
     * Setting history data rebuilds the form in update mode, so the new history values are shown.
     */
    fun setHistoryFormData(value: FormData?) {
        this.historyFormData = value
        setupForm(true)
    }


    internal var currentFPainter: FPainter? = null
    internal var remover: ListenerRemover? = null

    internal val tabbarList = ArrayList<FormTabbar>()

    private var snapShotClickBlock: (() -> Unit)? = null

    private var areaDataModule: AreaDataModule? = null

    private var expansionBlock: ((isExpansion: Boolean) -> Unit)? = null

    private var typeChangeBlock: ((Form, TypeTree) -> Unit)? = null

    private var snapShotListener: SnapshotActions? = null
    private var keyboardTopView: View? = null
    private var delegate: FormValueChangeCallback? = null


    interface SnapshotActions {
        fun onSnapshotCompleted(bitmap: Bitmap? = null)
        fun onDrawCompleted(bitmap: Bitmap? = null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentFPainter?.onActivityResult(requestCode, resultCode, data)
    }

    private var canPop: Boolean= true

    /**
     * A record with a non-blank sid pops straight back. Otherwise, or when popping is disabled,
     * popTip runs instead.
     */
    fun closeAction() {
        formData?.let {
            if(canPop){
                val sid = it.sid
                if(!sid.isNullOrBlank()){
                    childPopBackStack(true)
                    return
                }
            }
        }
        popTip()
    }

    fun deleteAction() {
        rootNode ?: return
        formData ?: return
        formData?.let { data ->
            QMUIDialog.MessageDialogBuilder(context)
                .setTitle("警告")
                .setMessage("删除后将无法恢复，确定删除吗？")
                .addAction(
                    "取消"
                ) { dialog, _ -> dialog.dismiss() }
                .addAction(
                    "删除"
                ) { dialog, _ ->
                    deleteBlock?.invoke(this@BaseFormsPresenter, data)
                    dialog.dismiss()
                    this@BaseFormsPresenter.childPopBackStack(false)
                }.create(R.style.QMUI_Dialog).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drag-to-go-back is turned off so the form can only be left through the close or delete
        // actions.
        canDragBack = false
    }

    override fun bindEvenListener() {
        super.bindEvenListener()

        // Without a node and data, no formula editor is created and the confirm button is never
        // wired up.
        if (rootNode == null || formData == null) {
            return
        }
        formulaEditor = FormFormulaEditor(rootForm!!, formData!!, mAdapter)

        startedAsActivity = isStartActivity
        setupForm()
        setupConfirm()
    }

    private fun setupConfirm() {
        refreshConfirmBtnStatus()

        confirm_button.onClick {
            rootNode ?: return@onClick
            val data = formData ?: return@onClick

            //判断权限
            if (!AuthPermissionHelper.checkEditPermission(data.prjId)) {
                ToastUtils.showLong(getString(R.string.home_no_permission_tip))
                return@onClick
            }

            //提示
            QMUITipUtils.showLoadingTip(context, "提交中...", true)
            confirm_button.setEnabled(false)
            data.sid.let {
                // A sid equal to this exact marker is cleared to null before the node values are
                // saved and the upload block runs. Any other sid, including null, is left
                // unchanged.
                if (it == "-2-0-2-2-") {
                    data.sid = null
                }
            }

            // Order matters here. Node values are written into formData first, then saved without
            // a backup, and only then handed to the upload block. The backup copy is written after
            // the upload block returns.
            rootForm?.saveNodeValues()
            formData?.saveNoBackup()
            //上传
            uploadCompletionBlock?.invoke(this@BaseFormsPresenter, data)
            formData?.saveBackup()

            confirm_button.setEnabled(true)

        }

        // Only upload results for this form's udid refresh the confirm button. The block is shared
        // through the UploadManager singleton, so a form bound later replaces it.
        UploadManager.manager.taskFinishBlock = {
            if (it.dataId == formData?.udid) {
                refreshConfirmBtnStatus()
            }
        }
    }

    internal fun refreshConfirmBtnStatus() {

        confirm_button.setEnabled(true)
    }

}
