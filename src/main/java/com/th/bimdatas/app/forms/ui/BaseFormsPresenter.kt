/*
 * Builds and runs an editable form screen: a tree of form nodes plus one FormData record are
 * flattened into row entities for a RecyclerView adapter, and each row's callbacks write edits
 * back into the node values and the record's fields. bindEvenListener creates the formula editor
 * and calls setupForm, which runs SetupFormBlock on a dedicated parser thread; parserForm picks a
 * parser by the root's structure type, fixes the tab positions and shows the entities on the main
 * thread. Edits clear canPop, so closing or pressing back goes through popTip's confirmation and
 * its optional deletion of an unsaved record. Sub-forms, multi-table rows and the paint, camera
 * and snapshot editors open as child fragments whose save and delete blocks refresh this form.
 * Companion slots carry a form handed over when the screen starts as an activity, and onDestroy
 * clears them only in the instance whose intent carried that extra.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.bumptech.glide.Glide
import com.idlefish.flutterboost.ListenerRemover
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormCondition
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowImage
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormRowInputView
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormRowTableHeader
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSection
import com.le.form.entity.FormSectionContent
import com.le.form.entity.FormSectionMedia
import com.le.form.entity.FormSectionMulti
import com.le.form.entity.FormTabbar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.adapter.FormTabbarAdapter
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.flutter.module.FPainter
import com.th.bimdatas.app.forms.utils.FormFormulaEditor
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.forms.utils.UnitTransformUtils
import com.th.bimdatas.app.home.utils.AuthPermissionHelper
import com.th.bimdatas.app.tools.compass.ui.CompassActivity
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.RouteModule
import com.th.bimdatas.map.utils.RouteUtils
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.LEKeyboardUtils
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ThreadPoolUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the fragment plumbing (getFormsPresenter, fragmentManager, childStartFragment,
 * childPopBackStack) and reloadForm. This base class builds the rows, owns the adapter, answers
 * back presses through onKeyDown and onChildBackPressed, and passes activity results on to
 * currentFPainter.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler,
    ActivityResultHandler {



    /**
     * Receives the result of a map snapshot or of a drawing. The only assignment in this class is
     * a SnapshotListener, built in setupSnapshotListener from the target index, the node and the
     * completion passed there.
     */
    interface SnapshotActions {
        fun onSnapshotCompleted(bitmap: Bitmap? = null)
        fun onDrawCompleted(bitmap: Bitmap? = null)
    }

    /**
     * Starts true; every edit clears it, so leaving the form then asks before discarding.
     */
    internal var canPop = true

    /**
     * Static handoff slots shared by every instance in the process. The init block reads rootNode
     * and formData when isStartActivity is set. The instance getters of uploadCompletionBlock,
     * deleteBlock and routeModule read the matching slots as fallbacks. onDestroy nulls them only
     * in an instance whose intent carried the isStartActivity extra.
     */
    companion object {
        /**
         * Checked once per construction. A true value makes init take over rootNode and formData
         * and reset the flag to false, so only the next instance created consumes the handoff.
         * Inside the class body the private isStartActivity property shadows this one, which is
         * why init qualifies it with the class name.
         */
        var isStartActivity = false

        var formData: FormData? = null

        var rootNode: FormNode? = null

        /**
         * Fallback for the instance uploadCompletionBlock. The confirm button invokes it with the
         * presenter and the record after the node values are saved.
         */
        var uploadCompletionBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null

        /**
         * Fallback for the instance deleteBlock, which deleteAction invokes once the user confirms
         * deletion.
         */
        var deleteBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null

        var routeModule: RouteModule? = null
    }


    /**
     * onFormValueChanged notifies this delegate after the presenter itself (when the presenter
     * implements FormValueChangeCallback), so both can receive the same edit.
     */
    fun setFormValueChangeListener(delegate: FormValueChangeCallback) {
        this.delegate = delegate
    }

    /**
     * Row edit callbacks clear the flag through here or by writing canPop directly. Once it is
     * false, closeAction and onChildBackPressed go through popTip instead of leaving at once.
     */
    protected fun setCanPop(canPop: Boolean) {
        this.canPop = canPop
    }

    /**
     * Factory used by pushMultiForm and pushChildForm to build the child presenter for a sub-form.
     * Before it is started, the returned instance receives this presenter's route module and its
     * own upload and delete blocks.
     */
    abstract fun getFormsPresenter(form: Form, data: FormData): BaseFormsPresenter<T>

    // Falls back to the shared companion value once and keeps it.
    var uploadCompletionBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null
        get() {
            // Because the copy is kept, later changes to the companion slot are not seen by this
            // instance. Setting the property to null makes the next read copy the slot again.
            if (field == null) { field = Companion.uploadCompletionBlock }
            return field
        }

    // Falls back to the shared companion value once and keeps it.
    var deleteBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null
        get() {
            // deleteAction reads this property. A block set directly on the instance, as
            // pushMultiForm and pushChildForm do for their children, wins over the companion
            // value.
            if (field == null) { field = Companion.deleteBlock }
            return field
        }

    var expansionBlock: ((Boolean)->Unit)? = null

    var snapShotListener: SnapshotActions? = null

    // Falls back to the shared companion value once and keeps it.
    var routeModule: RouteModule? = null
        get() {
            // pushMultiForm and pushChildForm give each child the parent's resolved value, so
            // children share the parent's route module. computePile and recomputePile skip the
            // computation while it is null.
            if (field == null) { field = Companion.routeModule }
            return field
        }

    internal var areaDataModule: AreaDataModule? = null

    fun setAreaDataModule(areaDataModule: AreaDataModule?) {
        this.areaDataModule = areaDataModule
    }

    var snapShotClickBlock: (() -> Unit)? = null

    var typeChangeBlock: ((Form, TypeTree)->Unit)? = null

    /**
     * Holds every entity produced by parserForm. Its item positions drive the multi-table row
     * index arithmetic, the media insertion at sectionIndex + 1 and the position check before a
     * media preview.
     */
    val mAdapter = FormsAdapter()

    var mTabAdapter: FormTabbarAdapter = FormTabbarAdapter()

    /**
     * Assigning a history record reloads the form through setupForm(true). The setter does not run
     * for the null initializer, so the Form built in init receives null as its history.
     */
    var historyFormData: FormData? = null
        set(value) {
            field = value
            setupForm(true)
        }

    /**
     * rootNode, formData and rootForm are this instance's working copies. Nearly every method
     * returns early when rootNode or formData is null, and bindEvenListener requires rootForm
     * whenever both of those are set.
     */
    var rootNode: FormNode? = null

    var formData: FormData? = null

    var rootForm: Form? = null

    private var delegate: FormValueChangeCallback? = null

    /**
     * reloadBaseForm calls this right after setupForm, which only schedules its work, so the
     * subclass reload runs before the new parse has finished.
     */
    abstract fun reloadForm()




    /**
     * Resolved from the root view on first access, so setupConfirm and refreshConfirmBtnStatus
     * must not run before the view exists.
     */
    private val confirm_button: Button by lazy {
        viewDelegate.rootView.findViewById<Button>(R.id.confirm_button)
    }

    /**
     * Assigned in init for a handed-over form and again in bindEvenListener. parserFormRow and
     * recomputePile use it, so reaching either of them before any assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var formulaEditor: FormFormulaEditor

    init {
        // Take over the form passed through the companion when started as a separate activity
        if (BaseFormsPresenter.isStartActivity) {
            // Precondition: while the flag is set, both companion slots must be non-null, or
            // construction throws a NullPointerException here.
            rootNode = BaseFormsPresenter.rootNode!!
            formData = BaseFormsPresenter.formData!!
            if (rootNode != null && formData != null) {
                // Properties are initialized in declaration order, so mAdapter already exists for
                // the formula editor while historyFormData is still null.
                rootForm = Form(rootNode!!, formData!!, historyFormData)
                // The flag is reset only inside this branch, after the form has been built.
                BaseFormsPresenter.isStartActivity = false
                formulaEditor = FormFormulaEditor(rootForm!!, formData!!, mAdapter)
            }
        }
    }

    /**
     * A single named thread runs every SetupFormBlock, so reloads triggered by setupForm are
     * processed one after another rather than in parallel. onDestroy closes it.
     */
    private val singleThreadContext: ExecutorCoroutineDispatcher = newSingleThreadContext("form_parser")

    /**
     * A second dedicated thread, closed together with the parser thread in onDestroy.
     */
    private val compressThreadContext: ExecutorCoroutineDispatcher = newSingleThreadContext("video_compress")


    /**
     * Captured once in bindEvenListener from the consuming isStartActivity getter; it decides
     * whether onDestroy clears the companion slots.
     */
    private var startedAsActivity = false

    /**
     * isUpdate is null on the first load and true when historyFormData is replaced. Both rootNode
     * and formData are required. The loading dialog appears at once on the caller's thread, while
     * the parse waits until the lifecycle is resumed and then runs on the form_parser thread,
     * receiving the dialog and the flag.
     */
    private fun setupForm(isUpdate: Boolean? = null) {

        rootNode ?: return
        formData ?: return

        val dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()

        dialog.show()

        this.lifecycleScope.launchWhenResumed {
            withContext(singleThreadContext) {
                SetupFormBlock(this@BaseFormsPresenter, isUpdate, dialog).run()
            }
        }
    }

    /**
     * Schedules a new parse of the same tree, then lets the subclass reload its own part.
     */
    fun reloadBaseForm() {
        setupForm()
        reloadForm()
    }

    /**
     * Derives the mileage fields from the record's geometry through the route module and hands the
     * results to ComputePileCallback together with isRedraw and the record. Road, bridge, tunnel
     * and culvert records return at once; their row builders take defaults from route coordinates
     * instead.
     */
    fun computePile(isRedraw: Boolean = false) {
        rootNode ?: return
        formData ?: return
        formData?.let { data ->

            if (data.dataType == FormDataType.Road || data.dataType == FormDataType.Bridge ||
                data.dataType == FormDataType.Tunnel || data.dataType == FormDataType.Culvert
            ){
                return
            }


            // Without isRedraw the computation is skipped only when all six fields already hold
            // text. Example: startMile, endMile, mile, acrossMile and angle are set but offset is
            // empty, so it recomputes. With isRedraw true it always recomputes.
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

            // A record without graphics, or whose graphics cannot be converted to a Mapbox
            // geometry, returns from computePile here without any computation.
            val mbGeometry = toMapBox(data.graphics ?: return) ?: return
            routeModule?.asyncComputePile(
                lifecycleScope = this.lifecycleScope,
                geometry = mbGeometry,
                completion = ComputePileCallback(isRedraw, data, this)
            )

        }
    }

    /**
     * Runs the same computation as computePile, but against the route the user picked in the route
     * dialog and without the record-type or already-filled checks.
     */
    private fun recomputePile(route: Route) {
        rootNode ?: return
        formData ?: return
        formData?.let { data ->
            val mbGeometry = toMapBox(data.graphics ?: return) ?: return
            // Each result is pushed through changeRowVale into the rows that carry the matching
            // control type. routeAngle, area and length are also stored on the record, and only
            // then are the formulas that depend on the pile values recomputed.
            routeModule?.asyncComputePile(
                lifecycleScope = this.lifecycleScope,
                geometry = mbGeometry,
                route = route,
                completion = { startMile, endMile, mile, acrossMile, angle, offset, startPoint, endPoint, area, length, axis ->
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
     * Reading this removes the extra from the intent. The first read returns the launch value and
     * every later read returns false, which is why bindEvenListener reads it only once, into
     * startedAsActivity.
     */
    private val isStartActivity: Boolean
        get() {
            val isStart = activity?.intent?.getBooleanExtra("isStartActivity", false) ?: false
            activity?.intent?.removeExtra("isStartActivity")
            return isStart
        }

    /**
     * The stored user's access token is appended to every file download URL built here; with no
     * stored user an empty token is sent.
     */
    private var userInfo: UserInfo? by Preference<UserInfo?>(
        "LOGIN_USER_INFO_KEY", null, UserInfo::class.java
    )



    /**
     * A listener handle that onDestroy removes.
     */
    internal var remover: ListenerRemover? = null

    /**
     * Rebuilt on each parserForm run: cleared first, then filled by parserFormTabBar with one
     * entry per tab that has a header, then given list positions.
     */
    internal val tabbarList = ArrayList<FormTabbar>()

    private var keyboardTopView: View? = null



    /**
     * Leaves with close set to true only when nothing was edited and the record has a non-blank
     * sid. In every other case popTip asks first, and popTip itself does nothing without rootForm,
     * rootNode and formData.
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

    /**
     * After the user confirms, deleteBlock (falling back to the companion block) receives the
     * record. The presenter then pops with close false, even when no block is set.
     */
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

    /**
     * Swipe-back is disabled, so leaving goes through the back-key handling and its
     * unsaved-changes prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canDragBack = false
    }

    /**
     * Needs both rootNode and formData, and rootForm must then be set too, or the !! below throws.
     * The formula editor is created before setupForm because every row built during the parse
     * registers with it.
     */
    override fun bindEvenListener() {
        super.bindEvenListener()

        if (rootNode == null || formData == null) {
            return
        }
        formulaEditor = FormFormulaEditor(rootForm!!, formData!!, mAdapter)

        // Read before setupForm so that onDestroy knows whether this instance owns the companion
        // handoff.
        startedAsActivity = isStartActivity
        setupForm()
        setupConfirm()
    }

    /**
     * Enables the button, then binds the save flow and the upload-finished listener.
     */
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
            // The button is disabled and re-enabled inside this same click handler, around the
            // synchronous save and the upload call.
            confirm_button.setEnabled(false)
            data.sid.let {
                // A sid equal to this fixed marker is cleared to null before saving, so the record
                // is stored without a sid.
                if (it == "-2-0-2-2-") {
                    data.sid = null
                }
            }

            // Order matters: node values are written into the record first, then the record is
            // saved without backup, the upload block runs with it, and only after that is the
            // backup saved.
            rootForm?.saveNodeValues()
            formData?.saveNoBackup()
            //上传
            uploadCompletionBlock?.invoke(this@BaseFormsPresenter, data)
            formData?.saveBackup()

            confirm_button.setEnabled(true)

        }

        // UploadManager.manager holds a single taskFinishBlock, so this replaces any listener
        // registered before, and onDestroy sets it back to null. Only tasks whose dataId equals
        // this record's udid refresh the button.
        UploadManager.manager.taskFinishBlock = {
            if (it.dataId == formData?.udid) {
                refreshConfirmBtnStatus()
            }
        }
    }

    /**
     * At present this only re-enables the confirm button.
     */
    internal fun refreshConfirmBtnStatus() {

        confirm_button.setEnabled(true)
    }





    /**
     * Finds the form nodes with this control type inside the root's typeId, narrowed to its
     * nodeGroup when it has one, and posts the value to them on the main thread. Only String
     * values get through; a value of any other type becomes null. The database queries run on the
     * calling thread.
     */
    internal fun <T> changeRowVale(ctrlType: ControlType, value: T) {
        val rootNode = rootNode ?: return
        formData ?: return
        val hasGroup = !rootNode.nodeGroup.isNullOrEmpty()
        var valueStr = value as? String
        var node: List<FormNode>? = if (hasGroup) {
            FormNodeDao.dao()?.getItemByCtrlType(
                ctrlType.rawValue,
                rootNode.typeId,
                rootNode.nodeGroup
            )
        } else {
            FormNodeDao.dao()?.getItemByCtrlType(ctrlType.rawValue, rootNode.typeId)
        }
        // No control of this type: fall back to the column tagged for it
        if (node?.isEmpty() == true && ctrlType == ControlType.Area) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.Area.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.Area.value, rootNode.typeId)
            }
            if (item != null) node = listOf(item)
            // Only this fallback path converts units: the area value goes through the unit of the
            // tagged column. A node found by control type keeps the raw string. Example: with no
            // Area control but a column tagged Area, node becomes that column and its unit drives
            // areaTransform.
            valueStr = UnitTransformUtils.areaTransform(item?.unit, value as? String).toString()
        }
        if (node?.isEmpty() == true && ctrlType == ControlType.Length) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.Length.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.Length.value, rootNode.typeId)
            }
            if (item != null) node = listOf(item)
            // Length gets the same column fallback and unit conversion as area. When no tagged
            // column exists either, the value is still converted with a null unit and node stays
            // empty.
            valueStr = UnitTransformUtils.lengthTransform(item?.unit, value as? String)
        }
        if (node?.isEmpty() == true && ctrlType == ControlType.AcrossAngle) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.IntersectAngle.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.IntersectAngle.value, rootNode.typeId)
            }
            // The intersect-angle fallback only redirects to the tagged column; the value is not
            // converted.
            if (item != null) node = listOf(item)
        }
        // The row update needs the main thread, whereas the lookups above ran on the caller's
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            changeRowValeRows(node, this@BaseFormsPresenter, valueStr)
        }
    }

    /**
     * Runs on the form_parser thread through SetupFormBlock and builds the whole entity list for
     * rootForm before switching to the main thread to show it. rootForm must be set whenever
     * rootNode and formData are.
     */
    internal suspend fun parserForm() {
        rootNode ?: return
        formData ?: return

        tabbarList.clear()
        val rootForm = rootForm!!

        // The root's structure type picks the parser. A table, or a property root whose control is
        // a pop input, is parsed as a table of child sections. A property or section-header root
        // becomes one plain section with multi-table parsing turned off. Any other type yields an
        // empty form.
        val entities: List<BaseFormEntity> = when {
            rootForm.node.structureType == StructureType.Table.rawValue
            || (rootForm.node.structureType == StructureType.Property.rawValue
                    && rootForm.node.controlType == ControlType.PopInput.rawValue) -> {
                parserFormTable(rootForm)
            }
            rootForm.node.structureType == StructureType.TabBar.rawValue -> {
                parserFormTabBar(rootForm)
            }
            rootForm.node.structureType == StructureType.SubTable.rawValue -> {
                parserFormSubTable(rootForm)
            }

            rootForm.node.structureType == StructureType.SectionHeader.rawValue -> {
                parserFormSection(rootForm, parserMulti = false)
            }

            rootForm.node.structureType == StructureType.Media.rawValue -> {
                parserFormMedia(rootForm)
            }

            rootForm.node.structureType == StructureType.Property.rawValue -> {
                parserFormSection(rootForm, parserMulti = false)
            }
            else -> {
                emptyList()
            }
        }
        // Record the range of list positions each tab bar covers
        entities.forEachIndexed { index, baseFormEntity ->
            val tabbar =
                tabbarList.find { it.id == baseFormEntity.id }
            tabbar?.let {
                val eIndex = tabbarList.indexOf(tabbar)
                tabbarList[eIndex].beforePosition = index
                tabbarList[eIndex].afterPosition = index + tabbar.count - 1
            }
        }
        // Entities are shown on the main thread only after the tab positions are set.
        withContext(Dispatchers.Main) {
            parserFormShow(entities)
        }
    }

    /**
     * Only tab bars, section headers and media children contribute; other structure types are
     * dropped. Hidden children are skipped, and deleted ones survive only when itemsHasValue() is
     * true. Sections here are parsed with the multi-table option on, unlike a section-header root.
     */
    private suspend fun parserFormTable(rootForm: Form): List<BaseFormEntity> {
        val entities = mutableListOf<BaseFormEntity>()
        rootForm.items?.forEach {
            if (!it.node.nodeHide && (!it.node.deleteTag || it.itemsHasValue())) {
                when (it.node.structureType) {
                    StructureType.TabBar.rawValue -> {
                        entities += parserFormTabBar(it)
                    }
                    StructureType.SectionHeader.rawValue -> {
                        entities += parserFormSection(it)
                    }
                    StructureType.Media.rawValue -> {
                        entities += parserFormMedia(it)
                    }
                }
            }
        }

        return entities
    }

    /**
     * Each visible tab child is parsed as a sub-table and appended. A tab is registered only when
     * its entities include a header. It then takes that header's id, the node name (or else the
     * header title) and the number of entities not marked hidden.
     */
    private suspend fun parserFormTabBar(rootForm: Form): List<BaseFormEntity> {
        val entities = mutableListOf<BaseFormEntity>()

        rootForm.items?.forEach {
            if (!it.node.nodeHide
                && !(it.node.deleteTag && !it.itemsHasValue())
            ) {
                val tmp = parserFormSubTable(it)
                entities.addAll(tmp)
                tmp.firstOrNull { _tmp ->
                    _tmp.isHeader
                }?.let { entity ->
                    tabbarList.add(
                        FormTabbar(
                            entity.id,
                            it.node.name ?: entity.title,
                            tmp.filter { _entity -> !_entity.hidden }.count()
                        )
                    )
                }
            }
        }

        return entities
    }



    /**
     * 顶层节点
     */
    private suspend fun parserFormSubTable(form: Form): List<BaseFormEntity> {
        // Children are walked in order, skipping hidden ones and deleted ones without values.
        val entities = mutableListOf<BaseFormEntity>()
        val forms = form.items ?: emptyList()
        // - - - - - - - forms example - - - - - - -
        // SectionHeader -（插入 Section） - Section -
        // - SectionHeader -（插入 Section） - Property -（合并Property解析）
        for ((index, rowForm) in forms.withIndex()) {
            if (rowForm.node.nodeHide) continue
            if (rowForm.node.deleteTag && !rowForm.itemsHasValue()) continue
            if (rowForm.node.structureType == StructureType.SectionHeader.rawValue) {
                var title = rowForm.node
                // 第一个分组无名称时使用当前表单的名称
                if (index == 0 && rowForm.node.name.isNullOrEmpty()) {
                    // index counts every child, skipped ones included, so the fallback applies
                    // only when the child at position 0 is itself a nameless section header.
                    title = form.node
                }
                entities.addAll(parserFormSection(rowForm, title.name))
            } else if (rowForm.node.structureType == StructureType.Media.rawValue) {
                val mediaSection = parserFormMedia(rowForm)
                entities.addAll(mediaSection)
            } else if (rowForm.node.structureType == StructureType.Property.rawValue) {
                // The first property child makes the whole parent form parse as one section under
                // the parent's name. The loop then stops, so children after it are not parsed
                // separately.
                entities.addAll(parserFormSection(form, form.node.name))
                break
            }
        }
        return entities
    }

    /**
     * 解析 section
     */
    private fun parserFormSection(form: Form, title: String? = null, parserMulti: Boolean = true): MutableList<BaseFormEntity> {
        // A multi-valued plate becomes a table only when the caller allows it; otherwise each item
        // becomes one row.
        val section = mutableListOf<BaseFormEntity>()
        if (form.node.plateMulti && parserMulti) {
            section.addAll(parserFormMultiSection(form))
        } else {
            val list = form.items ?: emptyList()
            if (list.isEmpty()) {
                return section
            }
            section.apply {
                var rows = (form.items ?: emptyList())
                rows.forEach { rowForm ->
                    if (rowForm.node.nodeHide) return@forEach
                    if (rowForm.node.deleteTag && rowForm.hasValue().not()) return@forEach
                    // parserFormRow runs before the alwaysHidden check. Its side effects, such as
                    // writing default values into the node or starting a reverse geocode,
                    // therefore happen even for rows that are then dropped.
                    val rowEntity = parserFormRow(rowForm)
                    if (rowEntity is BaseFormRow<*> && rowEntity.alwaysHidden == true) {
                        return@forEach
                    }
                    add(rowEntity)
                }
                // The section header is inserted at position 0 only when at least one row
                // survived, so a section without visible rows produces no entities at all. The
                // title argument overrides the node name.
                if (isNotEmpty()) {
                    val sectionEntity = FormSection(id = form.node.uid, title = title ?: form.node.name)
                    add(0, sectionEntity)
                }
            }
        }
        return section
    }

    /**
     * 解析 多级合二为级 Form
     */
    private fun parserFormMultiSection(form: Form): List<BaseFormEntity> {
        // Builds a table made of the section header, one column-header row, and then one row per
        // stored plate id.
        if (rootNode == null) return emptyList()
        if (formData == null) return emptyList()
        val data = formData!!
        val section = mutableListOf<BaseFormEntity>()
        // 解析表头
        val sectionEntity = FormSectionMulti(id = form.node.uid, title = form.node.name)
        section.add(sectionEntity)

        val list = form.items ?: return section
        // 表格头
        val items = list.filter { it.node.nodeHide.not() && (!it.node.deleteTag || it.hasValue()) }
        // Column titles come from visible, named children, with the unit appended in parentheses.
        // Example: name Width and unit m give Width(m). A child without a name gets no title.
        val titles = items.mapNotNull {
            if (it.node.name != null)
                if (!it.node.unit.isNullOrEmpty()) it.node.name + "(${it.node.unit})"
                else it.node.name
            else null
        }
        val headers = FormRowTableHeader(
                titles = titles
        )
        section.add(headers)
        // 表格内容
        var index = 0 // 数据为row的Index
        // Rows are numbered from 1 in plateMultiIds order.
        val ids = form.value.plateMultiIds ?: emptyList()
        ids.forEach { formUid ->
            index++
            val cols = mutableListOf<String>()
            (form.items ?: emptyList()).forEach forItems@{ rowForm ->
                if (rowForm.node.nodeHide) return@forItems
                if (rowForm.node.deleteTag && rowForm.hasValue().not()) return@forItems
                // Each cell is the stored value of this child node for the current row id and this
                // record's udid; a missing value shows as an empty string.
                val value = AppDatabase.db()?.formValueDao()?.getItemBy(rowForm.node.uid, formUid, data.udid)?.value
                cols.add(value ?: "")
            }
            val row = FormRowTableRow(
                    titles = cols,
                    number = index
            )
            // The position arithmetic assumes the header row directly follows the section entity.
            // Example: section at 10, header at 11 and first row at 12 give itemIndex 12 - 11 - 1
            // = 0, so rows are addressed from zero.
            row.onRowClickedBlock = {
                // row 点击
                val rowIndex = mAdapter.getItemPosition(sectionEntity)
                val itemIndex = mAdapter.getItemPosition(it) - (rowIndex + 1) - 1
                val item = Form(form.node, data, itemIndex)
                pushMultiForm(item, data, it) { _, changed ->
                    if (changed) mAdapter.notifyDataSetChanged()
                }
            }
            section.add(row)
        }
        // 关联增加按钮
        sectionEntity.mAdditionClickBlock = {
            // The next row index equals the count of existing ids, so with 3 rows the new row
            // shows as row 4; it is a row of its own, under a fresh 32-character id.
            val newIndex = form.value.plateMultiIds?.size ?: 0
            val rowIndex = mAdapter.getItemPosition(sectionEntity)
            val item = Form(form.node, data, UUID.randomUUID().toString().replace("-", ""))
            val newRow = FormRowTableRow(titles = mutableListOf<String>(), number = newIndex + 1)
            // A saved row joins the table; a deleted one was never added.
            pushMultiForm(item, data, newRow) { _, isDel ->
                if (!isDel) mAdapter.addData(rowIndex + 2 + newIndex, newRow)
            }
        }
        // The addition block inserts at rowIndex + 2 + newIndex. Example: a section at 10 with
        // three rows at 12 to 14 gives 10 + 2 + 3 = 15, directly below the last row.
        return section
    }
    /**
     * 解析 多媒体 Media
     */
    private suspend fun parserFormMedia(form: Form): List<BaseFormEntity> {
        // Produces a titled header entity, a media section entity, and one row for each media of
        // the record that is not bound to a form node; the bound ones are shown by image rows
        // instead.
        if (rootNode == null) return emptyList()
        if (formData == null) return emptyList()
        val section = mutableListOf<BaseFormEntity>()
        // 解析表头
        val sectionHeader = FormSection(id = "${form.node.uid}header", title = "多媒体")
        section.add(sectionHeader)

        val sectionEntity = FormSectionMedia(id = form.node.uid)
        parserFormMedia(this, sectionEntity)
        section.add(sectionEntity)
        // 表格内容
        val medias = formData?.medias
        medias?.let { list ->
            var index = 0 // 数据为row的Index
            list.forEach { media ->
                index++
                // 未采习 主体的附件
                if (media.isFormNode) return@forEach
                // A download URL exists only when the media has a server file id.
                val webUrl: String? = if (!media.fileId.isNullOrEmpty()) {
                    "${URL.requestUrl()}/dmms/api/common/file/download?id=${media.fileId}&access_token=${userInfo?.accessToken ?: ""}"
                } else null
                val fileName = if (media.mediaName.isNullOrEmpty().not()) media.mediaName else media.fileId
                val isAudio = media.mediaType == FDMediaType.Audio.value
                val isVideo = media.mediaType == FDMediaType.Video.value
                // The local path field that is read depends on the media type; anything that is
                // neither audio nor video is treated as an image.
                var localPath = if (isAudio) media.audioPath else if (isVideo) media.videoPath else media.imagePath
                val row = FormRowMedia(
                        fileName = fileName ?: "",
                        filePath = localPath,
                        url = webUrl,
                        audio = isAudio
                )
                // A download is needed when the local path is empty, is the literal text null, or
                // points to a missing file, and it is only possible when a URL exists.
                val needDownload = localPath.isNullOrEmpty() || localPath == "null" || File(localPath).exists().not() // 未下载
                if (needDownload && !webUrl.isNullOrEmpty()) {
                    val random = Random().nextInt(89)
                    var dir = ""
                    var name = ""
                    if (isAudio) {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Audios"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        // A generated name is used only when mediaFileName yields nothing.
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".mp3")
                    } else if (isVideo) {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Videos"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".mp4")
                    } else {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Images"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".jpg")
                    }
                    // The row points at the future local file and is marked as not yet on disk.
                    localPath = "$dir/$name"
                    row.filePath = localPath
                    row.isExistOnLocal = false
                    val startTime = System.currentTimeMillis()
                    // The download is not awaited, so parsing goes on; the row is marked local
                    // once the file has arrived.
                    val target = Ref.ObjectRef<String>().apply { element = localPath }
                    // index counts every media, including the node-bound ones skipped above, so
                    // index - 1 is the position in formData.medias. Example: medias [node-bound,
                    // photo] give the photo index 2, so 1 is passed.
                    parserFormMediaDownload(webUrl, target, isAudio, index - 1, isVideo, media, row, startTime)
                }

                // 附件注释
                row.value = media.mediaNote
                // 附件的操作
                mediaActions(row, media)

                section.add(row)
            }
        }

        return section
    }

    /**
     * 附件名称只取文件名部分
     */
    private fun mediaFileName(mediaName: String?): String? {
        // Only the last path component is kept, so a/b/c.jpg becomes c.jpg and the joined path
        // stays directly under the chosen directory. An empty name, . or .. yields null, and the
        // caller then generates a name.
        val base = mediaName?.let { File(it).name }
        return if (base.isNullOrEmpty() || base == "." || base == "..") null else base
    }




    /**
     * Writes defaults into the node first, then picks a builder by control type. Address, input
     * and any unknown type all become a plain text input.
     */
    private fun parserFormRow(rowForm: Form): BaseFormEntity {
        formRowPreValue(rowForm)
        val controlType = rowForm.node.controlType
        val emptyRow: BaseFormRow<*> = if (controlType == ControlType.Type.rawValue) {
            typeRow(rowForm)
        } else if (controlType == ControlType.Number.rawValue) {
            numberRow(rowForm)
        } else if (controlType == ControlType.Route.rawValue) {
            routeRow(rowForm)
        } else if (controlType == ControlType.Chainage.rawValue) {
            chainageRow(rowForm)
        } else if (controlType == ControlType.StartMile.rawValue) {
            startMileRow(rowForm)
        } else if (controlType == ControlType.EndMile.rawValue) {
            endMileRow(rowForm)
        } else if (controlType == ControlType.AcrossMile.rawValue) {
            acrossMileRow(rowForm)
        } else if (controlType == ControlType.AcrossAngle.rawValue) {
            acrossAngleRow(rowForm)
        } else if (controlType == ControlType.Distance.rawValue) {
            distanceInputRow(rowForm)
        } else if (controlType == ControlType.Address.rawValue) {
            textInputRow(rowForm)
        } else if (controlType == ControlType.Date.rawValue) {
            dateTimeRow(rowForm)
        } else if (controlType == ControlType.Input.rawValue) {
            textInputRow(rowForm)
        } else if (controlType == ControlType.Textarea.rawValue) {
            textareaRow(rowForm)
        } else if (controlType == ControlType.NumberInput.rawValue) {
            numberInputRow(rowForm)
        } else if (controlType == ControlType.Select.rawValue) {
            selectRow(rowForm)
        } else if (controlType == ControlType.SelectCheckbox.rawValue) {
            selectCheckboxRow(rowForm)
        } else if (controlType == ControlType.Occur.rawValue) {
            occurInputRow(rowForm)
        } else if (controlType == ControlType.ImageSelect.rawValue) {
            imageSelectRow(rowForm)
        } else if (controlType == ControlType.Name.rawValue) {
            nameInputRow(rowForm)
        } else if (controlType == ControlType.PopInput.rawValue) {
            popInputRow(rowForm)
        } else if (controlType == ControlType.Coordinate.rawValue) {
            multiPopInputRow(rowForm)
        } else {
            textInputRow(rowForm)
        }
        // Every row is registered with the formula editor. Any edit clears canPop and re-evaluates
        // the formulas that depend on this row.
        formulaEditor.checkFormula(emptyRow, rowForm)
        emptyRow.onValueChangeBlock1 = { row, _, _ ->
            setCanPop(false)
            formulaEditor.updateFormula(row, rowForm)
        }
        // The conditions the node refers to are resolved against the root node's condition list;
        // ids that do not resolve are dropped.
        if (rowForm.node.controlConditions.isNotEmpty()) {
            val controlConditions =
                rowForm.node.controlConditions.map { rootNode?.controlConditions?.find { it2 -> it2.uid == it.conditionId } }
                    .mapNotNull { it }
            // parserCondition is stored for later use. When called, it adds the first value of
            // each resolved condition that has a node id as a hide condition on the row.
            emptyRow.parserCondition = { row ->
                // Links the row to the root conditions it refers to
                controlConditions.forEach { condition ->
                    val preNode = condition.condition?.firstOrNull()
                    if (!condition.nodeId.isNullOrEmpty() && preNode != null) {
                        row.hideConditions.add(FormCondition(nodeId = condition.nodeId!!, conditionValue = preNode))
                    }
                }
            }
            var conditionFindThisFormRow = false
            var firstFindThisRow = false
            // The node's own conditions apply next. Ordinary ones add a hide condition on their
            // first value at once, while custom-type ones are compared against the record's
            // subtype. An empty subtype ends the loop, so later ordinary conditions are not added
            // either.
            for (condition in rowForm.node.controlConditions) {
                val childrenId = condition.condition ?: arrayListOf()
                if (childrenId.isEmpty()) {
                    continue
                }
                if (!condition.customTypeControl) {
                    if (!condition.nodeId.isNullOrEmpty()) {
                        emptyRow.hideConditions.add(
                            FormCondition(
                                nodeId = condition.nodeId!!,
                                conditionValue = childrenId.first()
                            )
                        )
                    }
                } else {
                    if (formData?.subTypeId.isNullOrEmpty()) {
                        break
                    }
                    firstFindThisRow = true
                    if (formData?.subTypeId == childrenId.firstOrNull()) {
                        conditionFindThisFormRow = true
                    }

                }
            }
            // This applies only when a custom-type condition was seen: the row is visible if one
            // of them matched. Example: conditions with values A and B and subtype B show the row
            // and clear alwaysHidden, while subtype C hides it.
            if (firstFindThisRow) {
                emptyRow.hidden = !conditionFindThisFormRow
                if (!emptyRow.hidden) {
                    emptyRow.alwaysHidden = false
                }
            }
        }
        // Numeric text inputs are reformatted to the node's precision. A precision of null or -1
        // leaves the value as typed, and non-numeric text is untouched. Example: precise 2 passes
        // the pattern 0.##, and precise 0 passes 0.#.
        if (rowForm.node.precise != null && rowForm.node.precise != -1 && emptyRow is FormRowInput && !emptyRow.value.isNullOrBlank()) {
            emptyRow.value?.toDoubleOrNull()?.let {
                emptyRow.value = it.decimalFormat(
                    when (rowForm.node.precise) {
                        0 -> {
                            "0.#"
                        }
                        else -> {
                            "0." + "#".repeat(rowForm.node.precise!!)
                        }
                    }
                )
            }
        }
        // The final enable flag depends only on deleteTag and replaces the value each builder
        // derived from onlyRead.
        emptyRow.enable = !rowForm.node.deleteTag
        return emptyRow
    }

    /**
     * Fills an empty address or administrative-region value by reverse-geocoding the centre of the
     * record's geometry, asking for a single result.
     */
    private fun formRowPreValue(rowForm: Form) {
        // 设置地址的默认值
        if (rowForm.node.columnTag == TemplateTag.Address.value
            || rowForm.node.controlType == ControlType.Address.rawValue
            || rowForm.node.columnTag == TemplateTag.Xzgs.value
            || rowForm.node.controlType == ControlType.Xzgs.rawValue
        ) {
            if (rowForm.value.value.isNullOrEmpty()) {
                val latLngAlt = formData?.graphics?.toMapBox()?.let {
                    TurfMeasurement.center(
                        Feature.fromGeometry(
                            it
                        )
                    ).geometry() as Point
                }
                latLngAlt?.let {
                    val mGeocoder = Geocoder(requireContext(), Locale.getDefault())
                    try {
                        // On API 33 and later, the listener variant delivers the address in a
                        // callback, so the row built right after this call may not see it yet.
                        // Earlier versions block this thread and set the value before the row is
                        // built.
                        if (Build.VERSION.SDK_INT >= 33) {
                            mGeocoder.getFromLocation(
                                it.latitude(),
                                it.longitude(),
                                1
                            ) {
                                if (it.isNotEmpty()) {
                                    val address = it[0]
                                    val addressBuffer = StringBuilder()
                                    if (rowForm.node.columnTag == TemplateTag.Address.value
                                        || rowForm.node.controlType == ControlType.Address.rawValue
                                    ) {
                                        addressBuffer.append(address.getAddressLine(0))
                                        for (i in 1 until address.maxAddressLineIndex) {
                                            if (address.getAddressLine(i).contains("村")) {
                                                addressBuffer.append(address.getAddressLine(i))
                                                break
                                            }
                                            if (i == address.maxAddressLineIndex - 1) {
                                                addressBuffer.append(address.getAddressLine(1))
                                            }
                                        }
                                        rowForm.value.value = addressBuffer.toString()

                                    }
                                    if (rowForm.node.columnTag == TemplateTag.Xzgs.value
                                        || rowForm.node.controlType == ControlType.Xzgs.rawValue
                                    ) {
                                        // Region form: country, admin area, locality and
                                        // sub-locality are appended to the same buffer, so a node
                                        // that passes both tests gets the address followed by the
                                        // region.
                                        addressBuffer.append(address.countryName)
                                            .append(address.adminArea).append(address.locality)
                                            .append(address.subLocality)
                                        rowForm.value.value = addressBuffer.toString()
                                    }
                                } else {
                                    ToastUtils.showLong("获取当前调查点地址失败，请开启定位后重试")
                                }
                            }
                        } else {
                            val addresses = mGeocoder.getFromLocation(
                                it.latitude(),
                                it.longitude(),
                                1
                            ) ?: return
                            if (addresses.isNotEmpty()) {
                                addresses[0].let { address ->
                                    val addressBuffer = StringBuilder()
                                    if (rowForm.node.columnTag == TemplateTag.Address.value
                                        || rowForm.node.controlType == ControlType.Address.rawValue
                                    ) {
                                        addressBuffer.append(address.getAddressLine(0))
                                        for (i in 1 until address.maxAddressLineIndex) {
                                            if (address.getAddressLine(i).contains("村")) {
                                                addressBuffer.append(address.getAddressLine(i))
                                                break
                                            }
                                            if (i == address.maxAddressLineIndex - 1) {
                                                addressBuffer.append(address.getAddressLine(1))
                                            }
                                        }
                                    }
                                    // This branch writes the buffer even when only the region test
                                    // matches; the region block below then overwrites it with the
                                    // full text.
                                    rowForm.value.value = addressBuffer.toString()
                                    if (rowForm.node.columnTag == TemplateTag.Xzgs.value
                                        || rowForm.node.controlType == ControlType.Xzgs.rawValue
                                    ) {
                                        addressBuffer.append(address.countryName)
                                            .append(address.adminArea).append(address.locality)
                                            .append(address.subLocality)
                                        rowForm.value.value = addressBuffer.toString()
                                    }
                                }
                            } else {
                                ToastUtils.showLong("获取当前调查点地址失败，请开启定位后重试")
                            }
                        }
                    } catch (e: IOException) {
                        // A geocoder IO failure is only printed, and the value stays empty.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds a scrollable tab strip with one tab per child, named NONE when the child has no name,
     * and selects the first tab on the main thread. Without items it returns a content entity that
     * has no view.
     */
    private suspend fun tabBarSection(form: Form): FormSectionContent<Form> {
        if (form.items == null) {
            return FormSectionContent(contentView = null, data = form)
        }
        val tabSegment = QMUIBasicTabSegment(context)
        tabSegment.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE)
        val view = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.dp2px(context, 44)
        )
        view.marginStart = QMUIDisplayHelper.dp2px(context, 16)
        view.marginEnd = QMUIDisplayHelper.dp2px(context, 16)
        tabSegment.layoutParams = view
        val tabBuilder = tabSegment.tabBuilder()

        form.items!!.forEach {
            tabSegment.addTab(tabBuilder.setText(it.node.name ?: "NONE").build(context))
        }
        val space = QMUIDisplayHelper.dp2px(context, 16)
        tabSegment.setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(
                    context,
                    2
                ), false, true
            )
        )
        tabSegment.setItemSpaceInScrollMode(space)
        tabSegment.setPadding(space, 0, space, 0)
        tabSegment.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }
        })
        withContext(Dispatchers.Main) { tabSegment.selectTab(0) }
        return FormSectionContent(contentView = tabSegment, data = form)
    }




    /**
     * Shows the record's type name from the project template's type tree, or type/subtype when the
     * subtype is found. Example: type Bridge with subtype Arch gives Bridge/Arch, while an unknown
     * subtype falls back to Bridge. The name and the typeId are written into the node value.
     */
    private fun typeRow(node: Form): FormRowButton1 {
        val buttonRow = FormRowButton1(node.node.uid, node.node.name ?: "无", enable = !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        val rootForm = rootForm
        // If any of the three is missing, the row keeps no value and no click handler.
        if (rootNode == null || formData == null || rootForm == null) return buttonRow
        val prjItem = AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)
        // 类型树只在工程存在时查询
        val itype = prjItem?.let {
            AppDatabase.db()?.typeTreeDao()?.getItem(formData.typeId, it.tplId)
        }
        var name: String? = null
        if (formData.subTypeId.isNullOrEmpty()) {
            if (itype != null && itype.name.isNullOrEmpty() == false) {
                name = itype.name
            }
        } else {
            val ett = itype?.customTypes?.find { it.id == formData.subTypeId }
            if (itype != null && itype.name.isNullOrEmpty() == false && ett != null && ett.name.isNullOrEmpty() == false) {
                name = "${itype.name}/${ett.name}"
            } else if (itype != null && itype.name.isNullOrEmpty() == false) {
                name = itype.name
            }
        }

        if (name.isNullOrEmpty() == false) {
            buttonRow.value = FRButtonValue(value = name)
            node.value.value = name
            node.value.relation = formData.typeId
        }
        // Clicks are handled by TypeRowClickListener, which gets the row, the record and the node.
        buttonRow.onRowClickedBlock = TypeRowClickListener(this, buttonRow, formData, node)
        return buttonRow
    }

    /**
     * 编号
     */
    private fun numberRow(node: Form): FormRowInput {
        // Value precedence: the record's number, then a stored node value, then the node default.
        // Edits write both the record and the node.
        val row =
            FormRowInput(node.node.uid, node.node.name ?: "无", enable = !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return row
        if (!formData.number.isNullOrEmpty()) {
            row.value = formData.number
            node.value.value = formData.number
        } else if (node.value.value != null) {
            row.value = node.value.value
        } else {
            if (!node.node.controlDefaultData.isNullOrEmpty()) {
                node.value.value = node.node.controlDefaultData
                row.value = node.value.value
            }
        }
        row.onValueChangeBlock = { _, _, new ->
            canPop = false
            formData.number = new
            node.value.value = new
        }
        return row
    }

    /**
     * 路由
     */
    private fun routeRow(node: Form): FormRowButton1 {
        // Route precedence: the record's saved route, then the route module's current selection
        // (which is also saved to the record), then the nearest route computed from the geometry.
        val buttonRow =
            FormRowButton1(node.node.uid, node.node.name ?: "无", enable = !node.node.onlyRead)
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return buttonRow
        if (formData.routeId.isNullOrEmpty() == false) {
            val dao = RouteDao.dao()
            val routeBean = dao?.getRoute(formData.routeId!!)
            if (routeBean != null) {
                val name = routeBean.route?.routeName ?: routeBean.id
                buttonRow.value = FRButtonValue(value = name)
                node.value.value = buttonRow.value?.value
                node.value.relation = formData.routeId
            }
        } else {
            if (routeModule?.selectedRoute != null) {
                val name =
                    routeModule?.selectedRoute!!.route?.routeName
                        ?: routeModule?.selectedRoute!!.id
                buttonRow.value = FRButtonValue(value = name)
                formData.routeId = routeModule?.selectedRoute!!.id
                node.value.value = buttonRow.value?.value
                node.value.relation = formData.routeId
            } else {
                //自动选中最近路线
                var routeList: List<Route>? = null
                // The nearest-route lookup is asynchronous, so its result reaches the row, node
                // and record after the row has been built, and only a nearest route with a name is
                // used. prjId must be non-null here.
                RouteUtils.asyncComputeNearestRoute(
                    formData.graphics?.toMapBox(),
                    formData.prjId!!,
                    routeList
                ) { routes: List<Route> ->
                    val nearestRoute = routes.firstOrNull()
                    if (nearestRoute != null && nearestRoute.route?.routeName.isNullOrEmpty() == false) {
                        buttonRow.value = FRButtonValue(value = nearestRoute.route?.routeName!!)
                        node.value.value = buttonRow.value?.value
                        formData.routeId = nearestRoute.id
                        node.value.relation = formData.routeId
                    }
                }
            }

        }

        // A click opens the route picker built by btnRoutePopupBlock.
        buttonRow.onRowClickedBlock = btnRoutePopupBlock(buttonRow, node, formData)
        return buttonRow
    }

    /**
     * Returns the click lambda for the route row. A pick updates the row, the node value and
     * relation, and the record's routeId, then recomputes mileage against that route. Both
     * branches end in Unit so that the lambda has the row's click type.
     */
    private fun btnRoutePopupBlock(buttonRow: FormRowButton1, node: Form, formData: FormData) = { _: FormRowButton1 ->
        // 只保留有名称的路线，使选项下标与路线一一对应
        val routeList = routeModule?.getRouteList()?.filter { it.route?.routeName != null }
        val items = routeList?.mapNotNull { it.route?.routeName }?.toTypedArray()
        if (items.isNullOrEmpty() || routeList == null) {
            Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show();
            Unit
        } else {
            val builder = QMUIDialog.CheckableDialogBuilder(context)
            builder.addItems(items) { dialog, which ->
                canPop = false
                buttonRow.value = FRButtonValue(value = items[which])
                val value = buttonRow.value?.value
                node.value.value = value
                node.value.relation = routeList[which].id
                formData.routeId = routeList[which].id
                recomputePile(routeList[which])
                dialog?.dismiss()
            }.show()
            Unit
        }
    }

    /**
     * 里程桩号
     */
    open fun chainageRow(node: Form): BaseFormRow<*> {
        // Mileage input that uses a mileage text watcher.
        val row = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            enable = !node.node.onlyRead,
            isNumber = true
        )
        val rootNode = rootNode
        val formData = formData
        if (rootNode == null || formData == null) return row
        row.textWatcher = FormMileTextWatcher()
        // Precedence: the record's mile, then a stored node value, then a default from route data.
        // The default is the midpoint of the first and last surface miles, with a missing end
        // counted as 0.0. Example: 100.0 and 300.0 give 200.0, while 300.0 alone gives 150.0. Road
        // and structure records need a non-null routeId.
        when {
            formData.mile.isNullOrEmpty() == false -> {
                row.value = formData.mile
                node.value.value = formData.mile
            }
            node.value.value != null -> {
                row.value = node.value.value
            }
            formData.dataType == FormDataType.Road -> {
                RouteDao.dao()?.getRoute(formData.routeId!!)
                    ?.let {
                        val mile = ((it.route?.coordinates?.firstOrNull()?.surfMile
                            ?: 0.0) + (it.route?.coordinates?.lastOrNull()?.surfMile
                            ?: 0.0)) / 2.0
                        row.value = mile.toString()
                        node.value.value = row.value
                        formData.mile = row.value
                    }
            }
            formData.dataType == FormDataType.Bridge
                    || formData.dataType == FormDataType.Tunnel
                    || formData.dataType == FormDataType.Culvert -> {
                // For structures the coordinates come from the route structure whose id equals the
                // record's designId.
                RouteDao.dao()?.getRoute(formData.routeId!!)?.let { route ->
                    val struct = route.routeStructList?.find { it.id == formData.designId }
                    val mile = ((struct?.coordinates?.firstOrNull()?.surfMile
                        ?: 0.0) + (struct?.coordinates?.lastOrNull()?.surfMile ?: 0.0)) / 2.0
                    row.value = mile.toString()
                    node.value.value = row.value
                    formData.mile = row.value
                }
            }
        }
        // Each change keeps the record and the node in step; onEditedBlock also reports the old
        // and new values to onFormValueChanged.
        row.onValueChangeBlock = { _, _, new ->
            canPop = false
            formData.mile = new
            node.value.value = new
        }
        row.onEditedBlock = { _, v, new ->
            onFormValueChanged(node, formData, v, new)
        }
        return row
    }





    /**
    ### 起点里程
     */
    open fun startMileRow(node: Form): BaseFormRow<*> {
        // Start mile: the record value wins, then a stored node value, then the first coordinate
        // of the road or of the matching structure.
        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            enable = !node.node.onlyRead
        )
        if (rootNode == null) return data
        if (formData == null) return data

        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        if (!form.startMile.isNullOrEmpty()) {
            data.value = form.startMile
            node.value.value = form.startMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // The road's first coordinate supplies the default start mile. The default is also
                // written to the node and to form.startMile so all three agree.
                val coordinate = route.route?.coordinates?.firstOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.startMile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // A structure uses its own first coordinate, found by designId.
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.firstOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.startMile = data.value
            }
        }
        data.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            form.startMile = newValue
            node.value.value = newValue
        }
        data.onEditedBlock = { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }


    /**
    ### 终点里程
     */
    open fun endMileRow(node: Form): BaseFormRow<*> {
        // Mirrors the start-mile row, but takes the last coordinate of the road or structure and
        // writes form.endMile.
        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            enable = !node.node.onlyRead
        )
        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        if (!form.endMile.isNullOrEmpty()) {
            data.value = form.endMile
            node.value.value = form.endMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                val coordinate = route.route?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.endMile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.endMile = data.value
            }
        }

        data.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            form.endMile = newValue
            node.value.value = newValue
        }
        data.onEditedBlock = { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 垂距
     */
    private fun acrossMileRow(node: Form): FormRowInput {

        // Follows the same precedence as the end-mile row, but every value is kept in
        // form.acrossMile.
        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            enable = !node.node.onlyRead
        )
        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        if (!form.acrossMile.isNullOrEmpty()) {
            data.value = form.acrossMile
            node.value.value = form.acrossMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // The default comes from the last coordinate, as in the end-mile row, and it is
                // also stored in form.acrossMile.
                val coordinate = route.route?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.acrossMile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.acrossMile = data.value
            }
        }

        data.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            form.acrossMile = newValue
            node.value.value = newValue
        }
        data.onEditedBlock = { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 距离
     */
    open fun distanceInputRow(node: Form): BaseFormRow<*> {
        // Distance has no route default: only the record's offset or a stored node value fills it.
        // The unit is appended to the title in parentheses.
        val title = if (node.node.unit.isNullOrEmpty()) (node.node.name ?: "无")
        else ((node.node.name ?: "无") + "(" + node.node.unit + ")")
        val data = FormRowInput(
            node.node.uid,
            title,
            enable = !node.node.onlyRead
        )

        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!


        if (!form.offset.isNullOrEmpty()) {
            data.value = form.offset
            node.value.value = form.offset
        } else if (node.value.value != null) {
            data.value = node.value.value
        }

        // Edits go through formData to the record that is current at edit time, not to the
        // captured form.
        data.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            formData?.offset = newValue
            node.value.value = newValue
        }
        data.onEditedBlock = { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 当前角度
     */
    open fun acrossAngleRow(node: Form): FormRowInput {
        // The angle comes only from the record's angle or a stored node value, and edits write
        // both.
        val title = if (node.node.unit.isNullOrEmpty()) (node.node.name ?: "无")
        else ((node.node.name ?: "无") + "(" + node.node.unit + ")")
        val data = FormRowInput(
            node.node.uid,
            title,
            enable = !node.node.onlyRead
        )

        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!

        if (!form.angle.isNullOrEmpty()) {
            data.value = form.angle
            node.value.value = form.angle
        } else if (node.value.value != null) {
            data.value = node.value.value
        }

        data.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            form.angle = newValue
            node.value.value = newValue
        }
        data.onEditedBlock = { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }





    /**
     * Requires formData, and throws when it is null. Value precedence: a stored node value, then a
     * setupGZData lookup when the node has an otherId and the record a tplId, then the node
     * default. Every change is reported to onFormValueChanged at once.
     */
    private fun textInputRow(node: Form): FormRowInput {
        val formData = this.formData!!

        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.onValueChangeBlock = { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            onFormValueChanged(node, formData, oldValue, newValue)
        }
        return row
    }

    /**
     * A multi-line variant with the same value precedence and change reporting as the single-line
     * text row.
     */
    private fun textareaRow(node: Form): FormRowInputView {
        val formData = this.formData!!

        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInputView(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.onValueChangeBlock = { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            onFormValueChanged(node, formData, oldValue, newValue)
        }
        return row
    }

    /**
     * The mileage watcher is removed, so digits are not reformatted. Each change also stores
     * numberValue: 12.5 gives 12.5, while abc gives null. Changes are not reported to
     * onFormValueChanged.
     */
    private fun numberInputRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not(),
            isNumber = true
        )
        row.textWatcher = null

        val otherId = node.node.otherId
        val tplId = formData?.tplId
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!otherId.isNullOrBlank() && !tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }

        row.onValueChangeBlock = { oldRow, oldValue, newValue ->
            setCanPop(false)
            node.value.value = newValue
            node.value.numberValue = newValue?.toDoubleOrNull()
            Log.i("form node value===", newValue ?: "空")
        }
        return row
    }

    /**
     * Single choice. The initial value comes from the node value, then a setupGZBtnData lookup,
     * then the default.
     */
    private fun selectRow(node: Form): FormRowButton1 {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowButton1(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )

        val otherId = node.node.otherId
        val tplId = formData?.tplId
        if (node.value.value != null) {
            row.value = FRButtonValue(value = node.value.value!!)
        } else if (!otherId.isNullOrBlank() && !tplId.isNullOrBlank()) {
            setupGZBtnData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = FRButtonValue(value = node.value.value!!)
        }

        // Single choice from the node's control data
        row.onRowClickedBlock = { _ ->
            val items = typeList(node.node)
                ?.map { it.name }
                ?.toTypedArray()
            if (items.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    "无数据",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The current value preselects its option; a value that is not in the list gives
                // index -1.
                QMUIDialog.CheckableDialogBuilder(context)
                    .setCheckedIndex(items.indexOf(node.value.value))
                    .addItems(items) { dialog, which ->
                        setCanPop(false)
                        row.value = FRButtonValue(value = items[which])
                        node.value.value = row.value?.value
                        dialog?.dismiss()
                    }
                    .setTitle(title)
                    .show()
            }
        }
        return row
    }

    /**
     * Multiple choice, stored as option names joined with ;.
     */
    private fun selectCheckboxRow(node: Form): FormRowButton1 {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowButton1(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )

        if (node.value.value != null) {
            row.value = FRButtonValue(value = node.value.value!!)
        }

        if(title == "成因") {
            System.out.print(node)
        }else if (node.value.value == null && !node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = FRButtonValue(value = node.value.value!!)
        }

        row.onRowClickedBlock = { _ ->
            val typeList = typeList(node.node)
            val items = typeList
                ?.map { it.name }
                ?.toTypedArray()
            if ( items.isNullOrEmpty()){
                Toast.makeText(
                    context,
                    "无数据",
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                // Example: stored A;C with options A, B, C checks indexes 0 and 2. Submitting only
                // B stores B, and submitting nothing stores an empty string. The selection is read
                // from the builder on submit, so the per-item handler has nothing to do.
                val indexs = if (node.value.value.isNullOrEmpty()) {
                    intArrayOf()
                } else {
                    items
                        .filter { node.value.value!!.split(";").contains(it) }
                        .map { items.indexOf(it) }
                        .toIntArray()
                }
                val builder = QMUIDialog.MultiCheckableDialogBuilder(context)
                    .setCheckedItems(indexs)
                    .addItems(
                        items
                    ) { dialog, which ->

                    }
                builder.addAction(
                    "取消",
                    QMUIDialogAction.ActionListener { dialog, index -> dialog?.dismiss() }
                )
                builder.addAction(
                    "提交",
                    QMUIDialogAction.ActionListener { dialog, index ->
                        run {
                            setCanPop(false)
                            val selected = builder
                                .checkedItemIndexes
                                .map { items[it] }
                            row.value = FRButtonValue(
                                value = selected.joinToString(";")
                            )
                            node.value.value = row.value?.value
                            dialog?.dismiss()
                        }
                    }).show()
            }
        }
        return row
    }

    /**
     * Name precedence: a stored node value, the road's name (or id) for roads, the matching
     * structure's name (or id) for structures, then the setupGZData lookup, then the default.
     */
    private fun nameInputRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )
        rootNode ?: return row
        val formData = this.formData ?: return row
        if (node.value.value != null) {
            row.value = node.value.value!!
        } else if (formData.dataType == FormDataType.Road) {
            RouteDao.dao()
                ?.getRoute(formData.routeId!!)
                ?.let { route ->
                    row.value = route.route?.routeName ?: route.id
                    node.value.value = row.value
                }
        } else if (
            formData.dataType == FormDataType.Bridge ||
            formData.dataType == FormDataType.Tunnel ||
            formData.dataType == FormDataType.Culvert
        ){
            RouteDao.dao()
                ?.getRoute(formData.routeId!!)
                ?.let { route ->
                    val structName = route.routeStructList
                        ?.firstOrNull { it.id == formData.designId }
                        ?.let { it.structName ?: it.id }
                    // A structure missing from the list leaves the row value null.
                    row.value = structName
                    node.value.value = row.value
                }
        }  else if (!node.node.otherId.isNullOrBlank() && !formData.tplId.isNullOrBlank()) {
            setupGZData(node, row)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }

        row.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            node.value.value = newValue
        }
        return row
    }

    /**
     * Date row: the node value, then the default; edits only update the node.
     */
    private fun dateTimeRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) {
            (node.node.name ?: "无")
        } else {
            (node.node.name ?: "无") + "(${node.node.unit})"
        }

        val row = FormRowInput(
            node.node.uid,
            title,
            enable = node.node.onlyRead.not()
        )
        if (node.value.value != null) {
            row.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            row.value = node.value.value
        }
        row.onValueChangeBlock = { _, _, newValue ->
            setCanPop(false)
            node.value.value = newValue
        }
        return row
    }






    /**
     * Text input with a compass icon.
     */
    private fun occurInputRow(node: Form): FormRowInput {
        var title = node.node.name ?: "无"
        title = if (!node.node.unit.isNullOrEmpty()) "$title(${node.node.unit})" else title
        val default = node.node.controlDefaultData
        val inputRow = FormRowInput(node.node.uid, title, enable = !node.node.onlyRead, customIconResId = R.drawable.icons_compass)
        if (node.value.value != null) {
            inputRow.value = node.value.value
        } else if (!default.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            inputRow.value = node.value.value
        }
        inputRow.onValueChangeBlock = { row, oldValue, newValue ->
            canPop = false
            node.value.value = newValue
        }
        // The compass is started through the holder activity. Only RESULT_OK with a value extra
        // replaces the row and node values.
        inputRow.onCustomIconBlock = {
            // 启动罗盘
            commonHolderActivity?.startActivityForResult(CompassActivity::class.java, { }, { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("value")?.let {
                        inputRow.value = it
                        node.value.value = it
                    }
                }
            })
        }
        return inputRow
    }

    /**
     * Shows node.displayText() or else the node default. A click opens the node as a child form
     * through pushChildForm.
     */
    private fun popInputRow(node: Form): FormRowButton1 {
        var title = node.node.name ?: "无"
        title = if (!node.node.unit.isNullOrEmpty()) "$title(${node.node.unit})" else title
        val button = FormRowButton1(id = node.node.uid, title = title, enable = !node.node.onlyRead)
        val rootNode = rootNode ?: return button
        val formData = formData ?: return button
        val text = node.displayText()
        if (!text.isNullOrEmpty()) {
            button.value = FRButtonValue(value = text)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            node.value.value = node.node.controlDefaultData
            button.value = FRButtonValue(value = node.value.value!!)
        }
        button.onRowClickedBlock = {
            pushChildForm(node, formData) { _, changed ->
                if (changed) {
                    canPop = false
                    node.displayText()?.let { button.value = FRButtonValue(value = it) }
                }
            }
        }
        return button
    }

    /**
     * Multi-select stored as a comma-joined list of option names.
     */
    private fun multiPopInputRow(node: Form): FormRowButton1 {
        val title = node.node.name ?: "无"
        val multiButtonRow = FormRowButton1(id = node.node.uid, title = title, enable = !node.node.onlyRead)
        if (!node.value.value.isNullOrEmpty()) {
            multiButtonRow.value = FRButtonValue(value = node.value.value!!)
        }
        // The selection set is seeded from the stored value each time the row is built, and stays
        // with this row across sheet openings.
        val params = mutableMapOf<String, String>()
        node.value.value?.split(",")?.filter { it.isNotEmpty() }?.forEach { params[it] = it }
        multiButtonRow.onRowClickedBlock = click@{
            val options = typeList(node.node) ?: return@click
            val labels = options.map { it.name }.toTypedArray()
            QMUITipUtils.showSheet(context, labels) { _, position ->
                // 再次选择同一项时取消选中
                val label = labels[position]
                // Tapping toggles an option: stored A,B and a tap on B leaves A, and a tap on C
                // then gives A,C. The map keeps insertion order. When nothing is left, the node
                // stores an empty string while the row value becomes null.
                if (params.remove(label) == null) params[label] = label
                canPop = false
                node.value.value = params.keys.joinToString(",")
                multiButtonRow.value = if (params.isEmpty()) null else FRButtonValue(value = node.value.value!!)
            }
        }
        return multiButtonRow
    }

    /**
     * The image URL uses the node value as the file id, and the local path comes from the record's
     * media bound to this node.
     */
    private fun imageSelectRow(node: Form): FormRowImage {
        var value: String? = null
        if (node.value.hasValue()) {
            value = "${URL.requestUrl()}/dmms/api/common/file/download?id=${node.value.value}&access_token=${userInfo?.accessToken ?: ""}"
        }
        val mediaPath = formData?.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        val title = node.node.name ?: "无"
        val imageRow = FormRowImage(node.node.uid, title, value, mediaPath?.imagePath)
        // The five sheet actions are handled by ImageSelectRowDialogListener with the presenter,
        // the node and the row.
        imageRow.onRowClickedBlock = { row ->
            val types = arrayOf("相机", "相册", "画板", "截屏", "预览")
            QMUITipUtils.showSheet(context, types, ImageSelectRowDialogListener(this, node, imageRow))
        }
        return imageRow
    }

    /// 获取节点的选项列表

    internal fun typeList(node: FormNode): List<FormNode.ControlData>? {
        // With an option source node, the options are every non-empty stored value of that node,
        // trimmed and used as both name and code. For each option, an enum node supplies an
        // integer value for the same areaId and an icon node supplies the icon name. The enum text
        // must parse as an integer, or toInt throws.
        if (!node.associateOptionNodeId.isNullOrEmpty()) {
            return FormValueDao.dao()?.getItemsBy(node.associateOptionNodeId)?.filter { !it.value.isNullOrEmpty() }?.map { FormNode.ControlData(it.value!!.trim(), it.value!!.trim()).apply {
                if (node.associateEnumNodeId.isNullOrEmpty()) {
                } else {
                    FormValueDao.dao()?.getItem(node.associateEnumNodeId, it.areaId)?.value?.let { enumValue -> this.value = enumValue.toInt() }
                }
                if (node.associateIconNodeId.isNullOrEmpty()) {
                } else {
                    val iconValue = FormValueDao.dao()?.getItem(node.associateIconNodeId, it.areaId)
                    this.iconName = iconValue?.value
                }
            } }
        } else if (!node.linkageDataNodeId.isNullOrEmpty()) {
            // The linkage branch only logs. The method then returns the node's own
            // controlDataList, as it does when neither source is set.
            if (node.linkageConditions != null && node.linkageConditions!!.size > 0) {
                Log.d("数据联动", "数据联动")
            }
        }
        return node.controlDataList
    }





    /**
     * 添加多表节点
     * @param form 表单
     * @param formData 表单数据
     * @param row sectionRow
     * @param completion 回调 self 子控制器 data 是否删除
     */
    internal fun pushMultiForm(
        form: Form,
        formData: FormData,
        row: FormRowTableRow,
        completion: (BaseFormsPresenter<*>, isDel: Boolean) -> Unit
    ) {
        // Nothing happens unless both rootNode and rootForm are set. The child is built for the
        // given form with this presenter's record and shares its route module.
        rootNode?.run {
            rootForm?.run {
                val formsPresenter = getFormsPresenter(form, this@BaseFormsPresenter.formData!!)
                formsPresenter.routeModule = routeModule
                // After a save, the row titles are rebuilt from the child's visible values, the
                // row is refreshed when its position is not negative, a refresh is launched,
                // completion receives false and the child pops. A row missing from the adapter
                // only gets its titles.
                formsPresenter.uploadCompletionBlock = { self, _ ->
                    // 更新表格标题 (a new row gets them too, before it joins the table)
                    val position = mAdapter.getItemPosition(row)
                    val titles = mutableListOf<String>()
                    self.rootForm?.items?.forEach { form ->
                        if (form.node.nodeHide.not() && (form.node.deleteTag.not() || form.hasValue()))
                            titles.add(form.value.value ?: "")
                    }
                    row.titles = titles
                    if (position >= 0) {
                        mAdapter.notifyItemChanged(position)
                    }
                    lifecycleScope.launchWhenResumed { MultiFormUploadConfirmRefresh(this@BaseFormsPresenter)(this) }
                    completion(self, false)
                    self.childPopBackStack()
                }
                // A delete clears the plate values, removes the row, calls completion with true
                // and launches a refresh; the child is not popped here.
                formsPresenter.deleteBlock = { self, _ ->
                    // 清空表格数据
                    self.rootForm?.deletePlateMultiNodeValue()
                    // 移除表格
                    mAdapter.remove(row)
                    completion(self, true)
                    lifecycleScope.launchWhenResumed { MultiFormDeleteConfirmRefresh(this@BaseFormsPresenter)(this) }
                }
                childStartFragment(formsPresenter)
            }
        }
    }

    /**
     * 添加子表
     * @param form 表单
     * @param formData 表单数据
     * @param completion 回调 self 子控制器
     */
    private fun pushChildForm(
        form: Form,
        formData: FormData,
        completion: (BaseFormsPresenter<*>, isDel: Boolean) -> Unit
    ) {
        // The child is built for the sub-form and this record. On save: refresh, reload the form,
        // completion with false, then pop the child. On delete: refresh, reload, completion with
        // true. Completion runs from the reload callback.
        val formsPresenter = getFormsPresenter(form, formData)
        formsPresenter.routeModule = routeModule
        formsPresenter.uploadCompletionBlock = { self, _ ->
            lifecycleScope.launchWhenResumed { ChildFormUploadConfirmRefresh(this@BaseFormsPresenter)(this) }
            form.reload { completion(self, false) }
            self.childPopBackStack()
        }
        formsPresenter.deleteBlock = { self, _ ->
            lifecycleScope.launchWhenResumed { ChildFormDeleteConfirmRefresh(this@BaseFormsPresenter)(this) }
            form.reload { completion(self, true) }
        }
        childStartFragment(formsPresenter)
    }

    /** 保存 */
    internal fun saveMedia(formMedia: FormMedia, filePath: String?, mediaType: Int = FDMediaType.Undefined.value, sectionIndex: Int, isUpdate: Boolean? = false) {
        // 根节点
        val node = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 防护
        if (filePath == null) {
            ToastUtils.showShort("保存失败")
            return
        }
        // 禁止 pop 操作
        canPop = false
        // The new row takes the media name, or else the file id, as its name and carries the media
        // note.
        val media = FormRowMedia(
            fileName = (if (formMedia.mediaName.isNullOrEmpty()) formMedia.fileId else formMedia.mediaName) ?: "",
            filePath = filePath,
            audio = formMedia.mediaType == FDMediaType.Audio.value,
            placeholder = formMedia.placeholder
        )
        media.value = formMedia.mediaNote
        // 插入 adapter
        if (isUpdate == true) {
            // An update replaces only the file path of the row just below the section. That
            // position must hold a media row, or the cast throws.
            val updateMedia = mAdapter.data[sectionIndex + 1] as FormRowMedia
            updateMedia.filePath = filePath
            mAdapter.setData(sectionIndex + 1, updateMedia)
        } else {
            // New media rows go right after the section entity, so the newest appears first.
            mAdapter.addData(sectionIndex + 1, media)
        }
        // 保存到内存
        val mediasTemp = data.medias
        val medias = if (mediasTemp.isNullOrEmpty()) {
            listOf(formMedia)
        } else {
            val mediaList: MutableList<FormMedia>
            // Media already in the list (by equality) is replaced in place, and new media is
            // prepended to match the row order. Example: [a, b] plus c gives [c, a, b].
            if (mediasTemp.contains(formMedia)) {
                val index = mediasTemp.indexOf(formMedia)
                mediaList = mediasTemp.toMutableList()
                mediaList[index] = formMedia
            } else {
                mediaList = mutableListOf(formMedia)
                mediaList.addAll(mediasTemp)
            }
            mediaList
        }
        data.medias = medias
        // 点击事件
        mediaActions(media, formMedia)
    }

    /** 媒体点击事件 */
    private fun mediaActions(row: FormRowMedia, formMedia: FormMedia) {
        // 根节点
        val node = rootNode ?: return
        // 数据
        val data = formData ?: return
        // The preview list holds every media of the record, node-bound ones included, in list
        // order, so the position from indexOf lines up with it. Existing local files are previewed
        // locally and the others by URL. A row at adapter position 0 opens no preview.
        row.onImageClickedBlock = {
            val currentPosition = mAdapter.getItemPosition(it)
            if (currentPosition > 0) {
                // 图片位置
                val position = data.medias?.indexOf(formMedia) ?: 0
                val selectList: MutableList<LocalMedia> = mutableListOf()
                data.medias?.forEach {
                    // Paint and photo preview as JPEG, video as MP4 and audio as MPEG. Any other
                    // type also previews as JPEG and has no local path.
                    val type = if (it.mediaType == FDMediaType.Paint.value)
                        PictureMimeType.ofJPEG()
                    else if (it.mediaType == FDMediaType.Photo.value)
                        PictureMimeType.ofJPEG()
                    else if (it.mediaType == FDMediaType.Video.value)
                        PictureMimeType.ofMP4()
                    else if (it.mediaType == FDMediaType.Audio.value)
                        PictureMimeType.ofMPEG()
                    else
                        PictureMimeType.ofJPEG()
                    val filePath = if (it.mediaType == FDMediaType.Photo.value) {
                        it.imagePath
                    } else if (it.mediaType == FDMediaType.Paint.value) {
                        it.imagePath
                    } else if (it.mediaType == FDMediaType.Video.value) {
                        it.videoPath
                    } else if (it.mediaType == FDMediaType.Audio.value) {
                        it.audioPath
                    } else {
                        null
                    }
                    if (filePath != null && File(filePath).exists()) {
                        LocalMedia().apply {
                            path = filePath
                            chooseModel = 0
                            duration = 0
                            mimeType = type
                            selectList.add(this)
                        }
                    } else {
                        LocalMedia().apply {
                            path = it.getUrl()
                            chooseModel = 0
                            duration = 0
                            mimeType = type
                            selectList.add(this)
                        }
                    }
                }
                if (selectList.size > 0) {
                    PictureSelectorUtils.externalPreview(
                        this@BaseFormsPresenter,
                        requireContext(),
                        position,
                        ArrayList(selectList)
                    )
                }
            }
        }
        // Remark editor: empty text keeps the dialog open with a toast; otherwise both the row and
        // the media note are updated.
        row.onRemarkClickedBlock = {
            val builder = QMUIDialog.EditTextDialogBuilder(requireContext())
            builder.setTitle("备注")
                .setDefaultText(formMedia.mediaNote)
                .setPlaceholder("请输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    val text = builder.editText.text.toString()
                    if (text.isNullOrEmpty()) {
                        ToastUtils.showShort("请输入备注信息")
                    } else {
                        setCanPop(false)
                        it.value = text
                        formMedia.mediaNote = text
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
        }
        // Deleting removes the row and the media entry from the record; the local files are left
        // in place.
        row.onDeleteClickedBlock = {
            setCanPop(false)
            mAdapter.remove(it)
            data.medias = data.medias?.toMutableList()?.apply { remove(formMedia) }
        }
    }

    /** 从相册选择图片 */
    internal fun pushPhotoLib(node: Form, completion: (list: List<FormMedia>) -> Unit) {
        // Opens the image picker; PushPhotoLibCallback turns the result into media of this record.
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 直接调用外置相册
        PictureSelectorUtils.create(
            this,
            THApplication.context,
            SelectMimeType.ofImage(),
            1,
            PushPhotoLibCallback(data, node, completion)
        )
    }





    
    /**
     * Used by subclasses for fragment transactions.
     */
    abstract fun fragmentManager(): FragmentManager

    /**
     * Starts child presenters and paint editors.
     */
    abstract fun childStartFragment(fragment: QMUIFragment)

    /**
     * close is true only when called from closeAction; the back path, popTip and the child flows
     * pass false.
     */
    abstract fun childPopBackStack(close: Boolean = false)


    // MARK: - Lifecycle


    override fun onDestroy() {
        // Closing the two single-thread dispatchers shuts down their threads. The global upload
        // listener is cleared because only one can be registered.
        super.onDestroy()
        singleThreadContext.close()
        compressThreadContext.close()
        UploadManager.manager.taskFinishBlock = null
        // Companion state is shared across instances. It is reset only when this instance set
        // startedAsActivity.
        if (startedAsActivity) {
            Companion.uploadCompletionBlock = null
            Companion.deleteBlock = null
            Companion.formData = null
            Companion.rootNode = null
            Companion.routeModule = null
        }
        QMUITipUtils.dismiss()
        // The keyboard listener is keyed by the root node uid, which matches the registration in
        // keyboardListener.
        this.activity?.window?.let { win ->
            LEKeyboardUtils.unregisterSoftInputChangedListener(win, this.rootForm?.node?.uid)
        }
        remover?.remove()
    }


    // MARK: - OnBackListener
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // onChildBackPressed as defined here always returns false, so the back key is always
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return !onChildBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    // MARK: - ChildBackPressed

    override fun onChildBackPressed(): Boolean {
        // Leaves directly only when nothing changed and the record is already saved (non-blank
        // sid); otherwise it asks through popTip.
        if (canPop && !formData?.sid.isNullOrBlank()) {
            childPopBackStack()
            return false
        }
        popTip()
        return false
    }

    /**
     * Asks before leaving. On exit, an unsaved record (empty sid) that is not a multi form and has
     * no running, waiting or paused uploads gets a second prompt offering deletion; every other
     * case simply pops.
     */
    fun popTip() {
        var rootNode = this.rootForm ?: return
        this.rootNode ?: return
        var formData = this.formData ?: return

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("警告")
            .setMessage("数据已发生变化，确定取消保存吗？")
            .addAction(
                "取消"
            ) { dialog, _ ->
                dialog?.dismiss()
            }
            .addAction(
                "退出"
            ) { dialog, _ ->
                if (formData.sid.isNullOrEmpty() && !rootNode.isMulti && canDelete()) {
                    QMUITipUtils.showAlert(
                        this@BaseFormsPresenter.context,
                        "警告",
                        "该数据未提交，是否删除？",
                        "提交", arrayOf(
                            "删除"
                        ),
                        clickBlock = { _, index ->
                            when (index) {
                                // Index 1 starts the deletion; any other index closes without
                                // action.
                                1 -> {
                                    QMUITipUtils.showLoadingTip(context, "正在删除")
                                    // On the IO scheduler, the record's upload tasks and upload
                                    // file tasks are deleted, along with the local files of media
                                    // that getMediaTasks finds no task for. The result is
                                    // delivered on the main thread, where the record itself is
                                    // deleted and the presenter pops.
                                    Flowable
                                        .create(
                                            { e: FlowableEmitter<Boolean> ->
                                                formData?.udid?.run {
                                                    UploadTaskDao.dao()?.deleteUploadTaskByFormUdid(this)
                                                    UploadTaskDao.dao()?.deleteUploadFileTask(this)
                                                }

                                                var result = false
                                                removeFile(formData.medias, canRemove = {
                                                    val tasks =
                                                        UploadTaskDao.dao()
                                                            ?.getMediaTasks(guid = it)
                                                    if (tasks.isNullOrEmpty()) {
                                                        return@removeFile true
                                                    }
                                                    return@removeFile false
                                                }, successBlock = {
                                                    result = it
                                                    e.onNext(it)
                                                })
                                            }, BackpressureStrategy.DROP
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            QMUITipUtils.dismiss()
                                            if (it) {
                                                FormDataDao.dao()
                                                    ?.deleteByUdid(formData.udid)
                                                QMUITipUtils.showInfoTip(context, "删除成功", viewDelegate.rootView)
                                                childPopBackStack()
                                            } else {
                                                QMUITipUtils.showErrorTip(context, "删除失败", viewDelegate.rootView)
                                            }
                                        }
                                }
                                else -> {

                                }
                            }
                        }
                    )
                } else {
                    childPopBackStack()
                }
                // The exit dialog closes right after the follow-up prompt is shown.
                dialog?.dismiss()
            }
            .create(R.style.QMUI_Dialog).show()
    }


    /**
     * Deletes the local files of the media that [canRemove] allows (it gets the media name), then
     * reports to [successBlock].
     */
    private fun removeFile(medias: List<FormMedia>?, canRemove: (String) -> Boolean, successBlock: (Boolean) -> Unit) {
        // Media without a name are skipped entirely. successBlock always receives true, whatever
        // the file deletions returned. Example: of two named media, one with a pending upload
        // task, only the other's files are deleted.
        medias?.forEach { media ->
            if (!canRemove(media.mediaName ?: return@forEach)) return@forEach
            listOfNotNull(media.imagePath, media.videoPath, media.audioPath).forEach { File(it).delete() }
        }
        successBlock(true)
    }

    /**
     * Empty input keeps the dialog open with a toast; otherwise the text goes to function and the
     * dialog closes.
     */
    fun showEditTextDialog(title: String, function: (String) -> Unit) {
        var inputDialog = QMUIDialog.EditTextDialogBuilder(context)
        inputDialog.setTitle(title)
            .setPlaceholder("请输入自定义内容")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, index ->
                dialog.dismiss()
            }
            .addAction("确定") { dialog, index ->
                val text = inputDialog.editText.text
                if (text != null && text.isNotEmpty()) {
                    function(text.toString())
                    dialog.dismiss()
                } else {
                    Toast.makeText(THApplication.context, "请输入内容", Toast.LENGTH_SHORT).show()
                }
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /**
     * Deletion is refused while any upload task for the record is running, waiting or paused. With
     * no root node or record it is allowed.
     */
    fun canDelete(): Boolean {
        rootNode ?: return true
        var formData = this.formData ?: return true

        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Run.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Wait.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Paused.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        return true
    }

    /**
     * Only a running task blocks uploading.
     */
    private fun canUpload(): Boolean {
        var rootNode = this.rootNode ?: return false
        var formData = this.formData ?: return false

        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Run.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        return true
    }

    /**
     * The presenter itself is notified first when it implements FormValueChangeCallback, then the
     * registered delegate.
     */
    private fun onFormValueChanged(node: Form, formData: FormData, oldValue: Any?, newValue: Any?) {
        if (this is FormValueChangeCallback) {
            (this as FormValueChangeCallback).onFormValueChanged(node, formData, oldValue, newValue)
        }
        delegate?.onFormValueChanged(node, formData, oldValue, newValue)
    }

    private fun onFormRowClicked(node: Form, formData: FormData) {
        if (this is FormValueChangeCallback) {
            (this as FormValueChangeCallback).onFormRowClicked(node, formData)
        }
    }

// MARK: - Misc


    internal fun keyboardListener() {

        // Each call adds another bottom offset decoration. When the keyboard opens while a row is
        // selected, scrolling is posted to run after layout with the keyboard height and the top
        // view's height (0 when there is no top view).
        mAdapter.recyclerView.addItemDecoration(BottomOffsetDecoration(1000))
        var activity = this.activity ?: return
        LEKeyboardUtils.registerSoftInputChangedListener(activity, this.rootForm?.node?.uid) { height ->
            if (height != 0) {
                if (mAdapter.mSelectionPosition != -1) {
                    mAdapter.recyclerView.post(
                        KeyboardScrollRunnable(this@BaseFormsPresenter, keyboardTopView?.height ?: 0, height)
                    )
                }
                keyboardTopView?.visibility = View.VISIBLE
            } else {
                keyboardTopView?.visibility = View.GONE
            }
        }
    }

    /**
     * Needs otherId, prjId and tplId all non-blank. The first configuration for that field,
     * project and template supplies its subTypeName as the value when it is non-blank; otherwise
     * the node default is used.
     */
    private fun setupGZData(node: Form, row: BaseFormRow<String>) {

        node.node.otherId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.prjId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.tplId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        val tmpCfg = LBTypeDao.dao()?.getItemsByFieldId(
            node.node.otherId!!,
            formData?.prjId!!,
            formData?.tplId!!
        )?.firstOrNull()
        tmpCfg?.subTypeName?.takeIf { it.isNotBlank() }?.run {
            node.value.value = tmpCfg.subTypeName
            row.value = node.value.value
        } ?: run {
            node.node.controlDefaultData?.takeIf { it.isNotEmpty() }?.run {
                node.value.value = node.node.controlDefaultData
                row.value = node.value.value
            }
        }
    }

    /**
     * Button variant that looks up the field configuration by otherId, prjId and the record's
     * typeId, which must be non-null, and wraps the result in FRButtonValue.
     */
    private fun setupGZBtnData(node: Form, row: BaseFormRow<FRButtonValue>) {

        node.node.otherId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.prjId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.tplId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        val tmpCfg = LBTypeDao.dao()?.getItemsByFieldId(
            node.node.otherId!!,
            formData?.prjId!!,
            formData?.typeId!!
        )?.firstOrNull()
        tmpCfg?.subTypeName?.takeIf { it.isNotBlank() }?.run {
            node.value.value = tmpCfg.subTypeName
            row.value = FRButtonValue(value = node.value.value!!)
        } ?: run {
            node.node.controlDefaultData?.takeIf { it.isNotEmpty() }?.run {
                node.value.value = node.node.controlDefaultData
                row.value = FRButtonValue(value = node.value.value!!)
            }
        }
    }

    /** 截图回调 */
    internal fun screenshots(bitmap: Bitmap? = null, node: Form, completion: (FormMedia) -> Unit) {
        // 截图结果
        if (bitmap == null) {
            ToastUtils.showShort("截图失败")
            return
        }
        // 根节点
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return

        // The bitmap opens in a paint editor. Saving goes to ScreenshotsCallback, and closing pops
        // back.
        val presenter = PaintPresenter(bitmap)
        presenter.mSaveSuccessBlock = ScreenshotsCallback(data, node, completion, this)
        presenter.mCloseBlock = ResultPopBackAction(this)
        childStartFragment(presenter)
    }

    /** 拍照 */
    internal fun pushCamera(node: Form, completion: (list: List<FormMedia>) -> Unit) {
        // The compass-aware camera reports its result to PushCameraResultListener with the record
        // and the node.
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 打开相机
        CameraWithCompassUtils.startCameraWithCompass(
            this,
            requireContext(),
            completion = PushCameraResultListener(data, node, completion)
        )
    }

    /** 画板: paints over the node's picture (sourceUri); the painted copy becomes the node's media. */
    internal fun pushPaint(
        node: Form,
        sourceUri: Uri? = null,
        completion: (media: FormMedia) -> Unit
    ) {
        // The editor starts before the image load, so the bitmap arrives later in the running
        // editor through PushPaintTarget. The remark starts from the bound media's note.
        rootNode ?: return
        val formData = this.formData ?: return
        // Only media bound to a form node and matching this node's uid is edited in place.
        val media = formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        val paintFragment = PaintPresenter().apply {
            remarkText = media?.mediaNote
            mSaveSuccessBlock = PushPaintCallback(media, completion, node, formData, this@BaseFormsPresenter)
            mCloseBlock = ResultPopBackAction(this@BaseFormsPresenter)
        }
        childStartFragment(paintFragment)
        // The background image is loaded only when a uri is given.
        sourceUri?.let {
            Glide.with(requireContext()).asBitmap().load(it).into(PushPaintTarget(paintFragment))
        }
    }

    /** The map snapshot goes to the media section at [index], or to the picture row of [node]. */
    internal fun setupSnapshotListener(
        index: Int? = null,
        node: Form? = null,
        completion: ((media: FormMedia) -> Unit)? = null
    ) {
        // Replaces any listener set before.
        snapShotListener = SnapshotListener(index, this, node, completion)
    }

    /** Opens the paint editor on the snapshot; the saved copy joins the media section at [index]. */
    internal fun snapshotWithBitmap(index: Int, bitmap: Bitmap?) {
        // A null bitmap only shows a toast.
        bitmap?.let {
            val paintFragment = PaintPresenter(it).apply {
                mSaveSuccessBlock = SnapshotMediaSaver(index, this@BaseFormsPresenter)
                mCloseBlock = ResultPopBackAction(this@BaseFormsPresenter)
            }
            childStartFragment(paintFragment)
        } ?: run {
            ToastUtils.showLong("截图失败，请重试")
        }
    }

    /** The Flutter painter opened from a media section; it takes the pictures the host returns. */
    internal var currentFPainter: FPainter? = null

    /**
     * Results go only to the current painter; without one they are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentFPainter?.onActivityResult(requestCode, resultCode, data)
    }
}
