/*
 * Drives an editable form screen built from a FormNode tree and the FormData record being filled
 * in. A constructor sets the root node, record and parsed Form. When the screen is started from an
 * Android component, these values come from the companion statics instead. bindEvenListener
 * creates the formula editor, then parses the tree on a dedicated thread into a flat list of
 * section and row entities and hands that list to the adapter on the main thread. Pile values
 * derived from the record's graphics through a RouteModule are then written into the matching
 * rows. Each row's change handler writes back to the Form values and the record and clears canPop,
 * which makes back navigation ask before discarding. Confirm saves everything and runs the upload
 * callback, while the media helpers keep formData.medias and the adapter rows in step.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.BaseFormEntity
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
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormFormulaEditor
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.home.ui.TypeTreePresenter
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.LzxDisData
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.module.RouteModule
import com.th.bimdatas.map.utils.RouteUtils
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.ImageUtils
import com.th.bimdatas.utils.QMUITipUtils

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class FormsPresenter : BaseFragmentPresenter<FormsDelegate>, ChildFragmentBackHandler {

    /**
     * Statics that pass arguments to a presenter created without arguments. The no-arg constructor
     * reads rootNode and formData only while isStartActivity is true. The instance getters pick up
     * the callbacks and the route module lazily from here.
     */
    companion object {
        /// 是否是通过安卓组件启动的
        var isStartActivity = false
        /**
         * Must be non-null whenever isStartActivity is true, because the no-arg constructor
         * dereferences it with !!. onDestroy resets it to null when the screen was launched with
         * the intent flag.
         */
        var rootNode: FormNode? = null
        var formData: FormData? = null
        /**
         * Fallbacks read by the instance properties of the same names. An instance that has
         * already copied a value keeps it, even if these statics change later.
         */
        var uploadCompletionBlock: ((FormsPresenter, FormData) -> Unit)? = null
        var deleteBlock: ((FormsPresenter, FormData) -> Unit)? = null
        var routeModule: RouteModule? = null
    }

    /**
     * The parsed tree, its root node and the record being edited. A constructor must set all three
     * before bindEvenListener, because every parse, save and pile computation reads them.
     */
    lateinit var rootForm: Form
    lateinit var rootNode: FormNode
    lateinit var formData: FormData
    /**
     * Created in bindEvenListener from the form, the record and the adapter. parserFormRow and
     * both pile computations call it, so it must exist before setupForm runs.
     */
    private lateinit var formulaEditor: FormFormulaEditor
    /**
     * Holds the intent flag, read once in bindEvenListener; onDestroy uses it to decide whether
     * the companion statics are cleared.
     */
    private var isStartActivity1 = false

    // 未单独设置时使用静态变量中的值
    var uploadCompletionBlock: ((FormsPresenter, FormData) -> Unit)? = null
        get() {
            // The companion value is copied into the backing field once and then stays there. The
            // companion is consulted again only while the field is null, that is, never set or set
            // back to null.
            if (field == null) {
                Companion.uploadCompletionBlock?.let { field = it }
            }
            return field
        }

    /**
     * Same lazy fallback as uploadCompletionBlock. The top bar's delete action invokes it before
     * the screen pops.
     */
    var deleteBlock: ((FormsPresenter, FormData) -> Unit)? = null
        get() {
            if (field == null) {
                Companion.deleteBlock?.let { field = it }
            }
            return field
        }

    /**
     * Same lazy fallback. pushMultiForm copies this module to child presenters so nested forms
     * compute piles with the same module. While it is null, no pile values are computed.
     */
    var routeModule: RouteModule? = null
        get() {
            if (field == null) {
                Companion.routeModule?.let { field = it }
            }
            return field
        }

    /// 标识可以返回上级页面
    var canPop = false

    /**
     * this() runs first, so any companion arguments it loads are overwritten here, and canPop
     * starts out true.
     */
    constructor(rootNode: FormNode, formData: FormData) : this() {
        this.rootNode = rootNode
        this.formData = formData
        this.rootForm = Form(rootNode, formData)
    }

    /**
     * Reuses a Form that is already built, as for a repeated entry. The root node is taken from
     * that form so the two cannot disagree.
     */
    constructor(rootForm: Form, formData: FormData) : this() {
        this.rootForm = rootForm
        this.rootNode = rootForm.node
        this.formData = formData
    }

    /**
     * Every constructor runs this one first. Resetting the companion flag consumes it, so a later
     * presenter created without arguments does not reuse the same statics. If the flag is set
     * while Companion.rootNode or Companion.formData is null, the !! throws.
     */
    constructor() : super() {
        if (isStartActivity) {
            // 从安卓组件启动时通过静态变量传值
            this.rootNode = Companion.rootNode!!
            this.formData = Companion.formData!!
            this.rootForm = Form(this.rootNode, this.formData)
            isStartActivity = false
        }
        // A freshly built screen has no edits, so leaving is allowed until a row handler clears
        // this.
        canPop = true
    }

    /**
     * All parse coroutines run on this one named thread; onDestroy closes it.
     */
    private val singleThreadContext = newSingleThreadContext("form_parser")

    /**
     * Stored login info read through the Preference delegate. Only its accessToken is used,
     * appended to file download URLs, with an empty string when no user is stored.
     */
    private var userInfo: UserInfo? by Preference<UserInfo?>("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)

    // 读取并清除启动参数中的标识
    private fun isStartActivity(): Boolean {
        // The extra is removed after it is read, so a second call on the same intent returns
        // false.
        val isStart = activity?.intent?.getBooleanExtra("isStartActivity", false) ?: false
        activity?.intent?.removeExtra("isStartActivity")
        return isStart
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the drag-back gesture, leaving the back button and back key as the ways out,
        // and both check canPop.
        canDragBack = false
    }

    override fun bindEvenListener() {
        super.bindEvenListener()
        // The editor must be created before setupForm, because parserFormRow calls it for every
        // row.
        this.formulaEditor = FormFormulaEditor(rootForm, formData, viewDelegate.mAdapter)
        isStartActivity1 = isStartActivity()
        setupTopbar()
        setupForm()
        setupConfirm()
    }

    /**
     * Exposes popBackStack to other classes.
     */
    fun popBack() {
        this.popBackStack()
    }

    private fun setupForm() {
        // The loading dialog stays up until both the background parse and the pile check have
        // returned.
        val progressBar = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
        progressBar.show()
        // parserForm returns only after the list has been posted on the main thread. That ordering
        // lets computePile find the row entities in the adapter when it updates them.
        CoroutineScope(singleThreadContext).launch {
            this@FormsPresenter.parserForm(rootForm)
            this@FormsPresenter.computePile()
            withContext(Dispatchers.Main) {
                progressBar.dismiss()
            }
        }
    }

    /**
     * Re-parses the whole tree and resets the title. setupForm shows a new loading dialog on each
     * call.
     */
    internal fun reloadForm() {
        this.setupForm()
        viewDelegate.mBinding.topbar.setTitle(this.rootNode.name)
    }

    private fun setupConfirm() {
        // Order of the click handler: node values are copied into the record, the record is saved
        // without backup, the upload callback runs, and the backup is saved only after the
        // callback returns.
        viewDelegate.mBinding.confirmButton.onClick {
            rootForm.saveNodeValues()
            formData.saveNoBackup()
            /// 回调
            uploadCompletionBlock?.invoke(this@FormsPresenter, formData)
            formData.saveBackup()
        }
    }

    // 计算桩号，如果数据已存在，就不计算了
    private fun computePile() {
        // Pile values are requested only when at least one of these six fields is empty. Area and
        // length are not part of the check, so when all six are filled, area and length are not
        // computed even if they are empty.
        if (
            this.formData.startMile.isNullOrEmpty() ||
            this.formData.endMile.isNullOrEmpty() ||
            this.formData.mile.isNullOrEmpty() ||
            this.formData.acrossMile.isNullOrEmpty() ||
            this.formData.angle.isNullOrEmpty() ||
            this.formData.offset.isNullOrEmpty()
        ) {
            // Without graphics or a route module, nothing is computed and the existing values stay
            // as they are.
            val graphics = this.formData.graphics?.toMapBox()
            if (graphics != null) {
                val routeModule = this.routeModule
                if (routeModule != null) {
                    // Each field is filled only when it is still empty, so a value typed by the
                    // user or loaded from the record is kept. For example, with startMile set and
                    // endMile empty, only endMile and its row change.
                    routeModule.asyncComputePile(this.lifecycleScope, graphics) { startMile, endMile,
                                                                                  mile, acrossMile, angle, offset_center,
                                                                                  offset_inner, offset_outer, area,
                                                                                  length, routeAngle ->
                        if (this.formData.startMile.isNullOrEmpty()) {
                            this.formData.startMile = startMile
                            this.changeRowVale(ControlType.StartMile, startMile)
                        }
                        if (this.formData.endMile.isNullOrEmpty()) {
                            this.formData.endMile = endMile
                            this.changeRowVale(ControlType.EndMile, endMile)
                        }
                        if (this.formData.mile.isNullOrEmpty()) {
                            this.formData.mile = mile
                            this.changeRowVale(ControlType.Chainage, mile)
                        }
                        if (this.formData.acrossMile.isNullOrEmpty()) {
                            this.formData.acrossMile = acrossMile
                            this.changeRowVale(ControlType.AcrossMile, acrossMile)
                        }
                        if (this.formData.angle.isNullOrEmpty()) {
                            this.formData.angle = angle
                            this.changeRowVale(ControlType.AcrossAngle, angle)
                        }
                        if (this.formData.offset.isNullOrEmpty()) {
                            // All three offsets are stored on the record, but offset and the
                            // Distance row get only the one chosen by the placement tag. The tag
                            // is the form's current value, else the node's default. The three
                            // placement strings pick offset_inner, offset_center and offset_outer
                            // in that order. A missing tag falls back to the center offset, and
                            // any other string leaves offset empty.
                            this.formData.lzxDisData = LzxDisData(offset_inner, offset_center, offset_outer)
                            val relation = rootForm.nodeFormByColumnTag(TemplateTag.LzxPos.value)
                            val placement = relation?.value?.value ?: relation?.node?.controlDefaultData
                            when (placement) {
                                "内侧" -> {
                                    this.formData.offset = offset_inner
                                    this.changeRowVale(ControlType.Distance, offset_inner)
                                }
                                "中心" -> {
                                    this.formData.offset = offset_center
                                    this.changeRowVale(ControlType.Distance, offset_center)
                                }
                                "外侧" -> {
                                    this.formData.offset = offset_outer
                                    this.changeRowVale(ControlType.Distance, offset_outer)
                                }
                                null -> {
                                    this.formData.offset = offset_center
                                    this.changeRowVale(ControlType.Distance, offset_center)
                                }
                            }
                        }

                        if (this.formData.area.isNullOrEmpty()) {
                            // 面积
                            this.formData.area = area
                            this.changeRowVale(ControlType.Area, area)
                        }
                        if (this.formData.length.isNullOrEmpty()) {
                            // 长度
                            this.formData.length = length
                            this.changeRowVale(ControlType.Length, length)
                        }

                        // routeAngle is not checked for emptiness, so every computation overwrites
                        // it.
                        this.formData.routeAngle = routeAngle

                        // Formulas that depend on pile values are re-run once all the fields above
                        // are written.
                        this.formulaEditor.reFormulaPile(true)
                    }
                }
            }
        }
    }

    ///  重新计算桩号
    private fun recomputePile(route: Route) {
        // 重新选择路线之后，需要重新计算一次所有的桩号
        val graphics = this.formData.graphics?.toMapBox()
        // Unlike computePile, the chosen route is passed in, and the results are applied whether
        // or not a field already holds a value.
        if (graphics != null) {
            val routeModule = this.routeModule
            if (routeModule != null) {
                // The start, end, chainage, across-mile and angle results reach only the rows and
                // their form values, through changeRowVale. The record's own fields for these are
                // not assigned in this callback, while offset, routeAngle, area and length are.
                routeModule.asyncComputePile(
                    this.lifecycleScope,
                    graphics, route
                ) { startMile, endMile, mile, acrossMile, angle, offset_center, offset_inner, offset_outer,
                    area, length, routeAngle ->

                    this.changeRowVale(ControlType.StartMile, startMile)
                    this.changeRowVale(ControlType.EndMile, endMile)
                    this.changeRowVale(ControlType.Chainage, mile)
                    this.changeRowVale(ControlType.AcrossMile, acrossMile)

                    this.changeRowVale(ControlType.AcrossAngle, angle)

                    // 默认的偏移距
                    val relation = rootForm.nodeFormByColumnTag(TemplateTag.LzxPos.value)
                    // Same placement choice as in computePile. lzxDisData is not refreshed here.
                    val placement = relation?.value?.value ?: relation?.node?.controlDefaultData

                    when (placement) {
                        "内侧" -> {
                            this.formData.offset = offset_inner
                            this.changeRowVale(ControlType.Distance, offset_inner)
                        }
                        "中心" -> {
                            this.formData.offset = offset_center
                            this.changeRowVale(ControlType.Distance, offset_center)
                        }
                        "外侧" -> {
                            this.formData.offset = offset_outer
                            this.changeRowVale(ControlType.Distance, offset_outer)
                        }
                        null -> {
                            this.formData.offset = offset_center
                            this.changeRowVale(ControlType.Distance, offset_center)
                        }
                    }

                    this.formData.routeAngle = routeAngle

                    // 面积
                    this.formData.area = area
                    // 长度
                    this.formData.length = length

                    // Re-runs the pile formulas after the new values are in place.
                    this.formulaEditor.reFormulaPile(true)
                }
            }
        }
    }

    private fun <T> changeRowVale(ctrlType: ControlType, value: T) {
        // Finds every template node of the given control type for this root's typeId, narrowed to
        // its nodeGroup when one is set. The database is queried on each call.
        val nodes = if (!rootNode.nodeGroup.isNullOrEmpty()) FormNodeDao.dao()
            ?.getItemByCtrlType(ctrlType.rawValue, rootNode.typeId, rootNode.nodeGroup!!)
        else FormNodeDao.dao()?.getItemByCtrlType(ctrlType.rawValue, rootNode.typeId)

        nodes?.let {
            for (node in it) {
                // 以便可以获取到最新的
                val formEntity = viewDelegate.mAdapter.formEntity(node.uid)
                // Only input rows are updated; a node whose entity is missing from the adapter, or
                // is another kind of row, is skipped. The value is cast with as? String, so a
                // value that is not a String clears the row.
                if (formEntity != null && formEntity is FormRowInput) {
                    formEntity as FormRowInput
                    formEntity.value = value as? String
                    formEntity.update()
                    // Copying the row value into the node's Form keeps saveNodeValues in step with
                    // what is shown. Clearing canPop makes back navigation ask before the computed
                    // values are discarded.
                    val relation = this.rootForm.nodeForm(node.uid)
                    relation?.value?.value = formEntity.value
                    this.canPop = false
                }
            }
        }
    }

    private suspend fun parserForm(rootForm: Form) {
        /// 在后台线程进行 Form 解析
        val sections = when (rootForm.node.structureType) {
            // Chooses the parser by the root's structure type. A Property root yields a single
            // row, and an unknown type yields an empty list.
            StructureType.Table.rawValue -> this.parserFormTable(rootForm)
            StructureType.TabBar.rawValue -> this.parserFormTabBar(rootForm)
            StructureType.SubTable.rawValue -> this.parserFormSubTable(rootForm)
            StructureType.SectionHeader.rawValue -> this.parserFormSection(rootForm, parserMulti = false)
            StructureType.Media.rawValue -> this.parserFormMedia(rootForm)
            StructureType.Property.rawValue -> listOf(this.parserFormRow(rootForm))
            else -> listOf()
        }
        /// 切换到 Main 线程进行 UI 主线程相关更新
        withContext(Dispatchers.Main) {
            // ParserFormSetList is built with this presenter and the flat list and then invoked.
            // Because it runs inside withContext, parserForm returns only after it has finished.
            ParserFormSetList(this@FormsPresenter, sections)()
        }
    }

    /// 普通表单类型
    /// 解析 section、media、tabbar
    private suspend fun parserFormTable(rootForm: Form): List<BaseFormEntity> {
        // Hidden children are skipped, and children that are not section headers, media blocks or
        // tab bars add nothing. Section headers here keep parserMulti at its default of true, so a
        // repeating child becomes a table. A root that is itself a section header is parsed with
        // parserMulti false and shows plain rows.
        val sections = mutableListOf<BaseFormEntity>()
        for (formItem in rootForm.items ?: listOf()) {
            if (formItem.node.nodeHide) continue
            when (formItem.node.structureType) {
                StructureType.SectionHeader.rawValue -> sections.addAll(parserFormSection(formItem))
                StructureType.Media.rawValue -> sections.addAll(parserFormMedia(formItem))
                StructureType.TabBar.rawValue -> sections.addAll(parserFormTabBar(formItem))
            }
        }
        return sections
    }

    /// type 为 tabbar 的类型
    /// 只适用于 subTable 的解析
    private suspend fun parserFormTabBar(rootForm: Form): List<BaseFormEntity> {
        // Every visible child is flattened as a sub-table, whatever its own structure type.
        val sections = mutableListOf<BaseFormEntity>()
        for (formItem in rootForm.items ?: listOf()) {
            if (formItem.node.nodeHide) continue
            sections.addAll(parserFormSubTable(formItem))
        }
        return sections
    }

    /// type 为 subTable 的类型
    private suspend fun parserFormSubTable(rootForm: Form): List<BaseFormEntity> {
        val sections = mutableListOf<BaseFormEntity>()
        val rootSubForms = rootForm.items ?: listOf()
        // withIndex numbers the list before the visibility check, so index also counts hidden
        // children. With children [A, B], A's header shows the sub-table's name and B's header
        // shows B. If A is hidden, no header gets the sub-table's name.
        for ((index, rootSubForm) in rootSubForms.withIndex()) {
            if (rootSubForm.node.nodeHide) continue
            when (rootSubForm.node.structureType) {
                StructureType.SectionHeader.rawValue -> sections.addAll(
                    parserFormSection(
                        rootSubForm,
                        title = if (index == 0) rootForm.node.name else rootSubForm.node.name
                    )
                )
                StructureType.Media.rawValue -> sections.addAll(parserFormMedia(rootSubForm))
            }
        }
        return sections
    }

    ///  为了区分是普通的 section 还是多指标的 section
    private suspend fun parserFormSection(
        rootForm: Form,
        title: String? = null,
        parserMulti: Boolean = true
    ): List<BaseFormEntity> {
        // A repeating node (plateMulti) becomes a table when multi parsing is allowed. Otherwise
        // the result is a FormSection header followed by one row per visible child, and a null
        // title falls back to the node name.
        val sections = mutableListOf<BaseFormEntity>()
        // 循环展示的
        if (rootForm.node.plateMulti && parserMulti) {
            sections.addAll(this.parserFormMultiSection(rootForm))
        } else {
            sections.add(FormSection(id = rootForm.node.uid, title = title ?: rootForm.node.name))
            val rootItems = rootForm.items ?: listOf()
            for (formItem in rootItems) {
                if (formItem.node.nodeHide) continue
                sections.add(parserFormRow(formItem))
            }
        }
        return sections
    }

    ///   解析多指标
    private fun parserFormMultiSection(rootForm: Form): List<BaseFormEntity> {
        // Output order: the FormSectionMulti header, one FormRowTableHeader, then one
        // FormRowTableRow per id in plateMultiIds. The row click handler below depends on this
        // order.
        val tables = mutableListOf<BaseFormEntity>()
        val section = FormSectionMulti(id = rootForm.node.uid, title = rootForm.node.name)
        tables.add(section)
        val items = rootForm.items
        if (items != null) {
            val rowTitle = mutableListOf<String>()
            for (item in items) {
                // A header title is "name(unit)" when a unit is set; items with a null name are
                // left out of the header, and hidden items are skipped here as in the data rows.
                if (item.node.nodeHide) continue
                val name = item.node.name?.let {
                    if (item.node.unit.isNullOrEmpty()) {
                        it
                    } else "$it(${item.node.unit})"
                }
                name?.let { rowTitle.add(it) }
            }
            tables.add(FormRowTableHeader(titles = rowTitle))
            var index = 0

            // Each id stands for one repeated entry. A null or empty list yields only the two
            // header entities.
            val plateMultiIds = rootForm.value.plateMultiIds ?: listOf()

            for (multiId in plateMultiIds) {
                index += 1
                val values = mutableListOf<String>()
                val rootItems = rootForm.items ?: listOf()
                for (item in rootItems) {
                    if (item.node.nodeHide) continue
                    // Each cell is read from the database by item uid and entry id, once per
                    // visible item per entry. A missing value shows as an empty string.
                    val value = AppDatabase.db()?.formValueDao()
                        ?.getItemBy(item.node.uid, multiId)?.value ?: ""
                    values.add(value)
                }
                // number is one-based, so the first entry gets 1.
                val row = FormRowTableRow(titles = values, number = index)
                // Positions are read at click time, so rows added or removed after parsing are
                // accounted for. The header sits right after the section, so the entry index is
                // the row position minus the header position minus one. With the section at 4, the
                // header at 5 and the tapped row at 7, 7 - 5 - 1 = 1, which is the second entry.
                row.onRowClickedBlock = { it ->
                    val columnIndex = viewDelegate.mAdapter.getItemPosition(section)
                    val multiIndex = viewDelegate.mAdapter.getItemPosition(it) - (columnIndex + 1) - 1
                    val mulitForm = Form(rootForm.node, this.formData, multiIndex)
                    this.pushMultiForm(mulitForm, this.formData, it)
                }
                tables.add(row)
            }

            /// 添加处理事件
            section.mAdditionClickBlock = ParserFormMultiSection(rootForm, this, section)
        }

        return tables
    }

    private suspend fun parserFormMedia(rootForm: Form): List<BaseFormEntity> {
        // The media section header is always first, and it is returned even when the record has no
        // media.
        val medias = mutableListOf(FormSectionMedia(id = rootForm.node.uid) as BaseFormEntity)
        /// 加载媒体数据
        this.formData.medias?.let {
            for (medium in it) {
                if (medium.isFormNode) continue  // 和节点关联的媒体由图片选择项展示
                // A download URL is built only when the medium has a server file id. Media that
                // exist only locally keep a null URL and rely on filePath. fileName falls back
                // from mediaName to fileId and then to an empty string.
                val imageUrl = if (!medium.fileId.isNullOrEmpty()) {
                    URL.requestUrl() + "/dmms/api/common/file/download?id=" + medium.fileId + "&access_token=" + (this.userInfo?.accessToken
                        ?: "")
                } else null
                val mediaRow = FormRowMedia(
                    url = imageUrl,
                    filePath = medium.imagePath,
                    fileName = (if (!medium.mediaName.isNullOrEmpty()) medium.mediaName else medium.fileId) ?: ""
                )
                mediaRow.value = medium.mediaNote
                // Attaches preview, remark and delete handlers, each bound to this medium.
                this.mediaActions(mediaRow, medium)
                medias.add(mediaRow)
            }
        }

        // ParserFormMediaBlocks runs on the main thread with the header entity before the list is
        // returned.
        withContext(Dispatchers.Main, ParserFormMediaBlocks(medias.first() as FormSectionMedia, this@FormsPresenter))

        return medias
    }

    /// 解析表单项
    private fun parserFormRow(rowForm: Form): BaseFormEntity {
        // 逻辑解析器
        val control = when (rowForm.node.controlType) {
            // Control types not listed here fall back to a plain text input.
            ControlType.Type.rawValue -> this.typeRow(rowForm)
            ControlType.Number.rawValue -> this.numberRow(rowForm)
            ControlType.Route.rawValue -> this.routeRow(rowForm)

            // 桩号
            ControlType.Chainage.rawValue -> this.chainageRow(rowForm) // 公里标
            ControlType.StartMile.rawValue -> this.startMileRow(rowForm) // 起始桩号
            ControlType.EndMile.rawValue -> this.endMileRow(rowForm) // 结束桩号
            ControlType.AcrossMile.rawValue -> this.acrossMileRow(rowForm) // 跨路距
            ControlType.AcrossAngle.rawValue -> this.acrossAngleRow(rowForm) // 跨路角
            ControlType.Distance.rawValue -> this.distanceInputRow(rowForm) // 距路线距离

            // 特殊
            ControlType.Address.rawValue -> this.textInputRow(rowForm)
            ControlType.Date.rawValue -> this.dateTimeRow(rowForm)
            ControlType.Input.rawValue -> this.textInputRow(rowForm)
            ControlType.Textarea.rawValue -> this.textareaRow(rowForm)
            ControlType.NumberInput.rawValue -> this.numberInputRow(rowForm)
            ControlType.Select.rawValue -> this.selectRow(rowForm)
            ControlType.SelectCheckbox.rawValue -> this.selectCheckboxRow(rowForm)
            ControlType.Occur.rawValue -> this.occurInputRow(rowForm) // 债权发生时间
            ControlType.ImageSelect.rawValue -> this.imageSelectRow(rowForm) // 略缩图

            else -> this.textInputRow(rowForm)
        }
        // 处理公式
        this.formulaEditor.checkFormula(control, rowForm)
        // 处理条件隐藏显示
        rowForm.node.controlConditions.takeIf { it.isNotEmpty() }?.let { itt ->

            control.parserCondition = ParserFormRowConditions(rowForm,
                itt.mapNotNull { controlCondition -> this.rootNode.controlConditions.firstOrNull { it.uid == controlCondition.conditionId } })

            // condition 第一个就行
            for (controlCondition in itt) {
                // 字段为空情况
                if (controlCondition.nodeId == null) continue
                // Besides parserCondition, which keeps the root node's conditions whose uid
                // matches a conditionId and drops unmatched ids, each entry that has a nodeId and
                // at least one condition value adds one FormCondition. That FormCondition uses
                // only the entry's first value.
                val condition = controlCondition.condition
                // 条件为空情况
                if (condition.isNullOrEmpty()) continue
                control.hideConditions.add(
                    FormCondition(nodeId = controlCondition.nodeId, conditionValue = condition.first())
                )
            }
        }
        // Rows without control conditions get neither parserCondition nor hideConditions entries.
        return control
    }

    /// 需要特别区分的类型

    ///  有 segment 区别于 section
    private suspend fun tabBarSection(formSectionForm: Form): FormSectionContent<Form> {
        // A node without items gets a section with no content view. Otherwise a scrollable tab
        // segment, 44dp tall with 16dp side margins, gets one tab per child, named NONE when the
        // child has no name.
        val rootItems = formSectionForm.items ?: return FormSectionContent(contentView = null, data = formSectionForm)
        val segment = QMUIBasicTabSegment(context)
        segment.mode = QMUIBasicTabSegment.MODE_SCROLLABLE // 可以滚动
        val padding = QMUIDisplayHelper.dp2px(context, 16)
        segment.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 44))
        (segment.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = padding
            marginEnd = padding
        }

        val tabBuilder = segment.tabBuilder()
        for (rootItem in rootItems) {
            val tab = tabBuilder.setText(rootItem.node.name ?: "NONE").build(context)
            segment.addTab(tab)
        }

        val tabLineWidth = QMUIDisplayHelper.dp2px(context, 16)
        segment.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(context, 2), false, true))
        segment.setItemSpaceInScrollMode(tabLineWidth) // 最小间距
        segment.setPadding(tabLineWidth, 0, tabLineWidth, 0)
        // Tab changes go to TabBarSectionTabListener with the form and this presenter.
        // tabBarSectionNotify then runs on the main thread with the finished segment.
        segment.addOnTabSelectedListener(TabBarSectionTabListener(formSectionForm, this))
        withContext(Dispatchers.Main) {
            tabBarSectionNotify(segment)
        }

        return FormSectionContent<Form>(
            contentView = segment,
            data = formSectionForm
        )
    }

    ///  分类
    private fun typeRow(node: Form): FormRowButton1 {
        // A stored form value wins; otherwise the type name is derived from the project's template
        // type tree.
        val typeRow = FormRowButton1(node.node.uid, title = node.node.name ?: "无")

        if (node.value.value != null) {
            typeRow.value = FRButtonValue(value = node.value.value!!)
        } else {
            // 应该显示当前类型
            var currentType: String? = null
            // The parent type is looked up through the project's template id. A missing project or
            // tree entry leaves it null.
            var parentType = AppDatabase.db()?.prjListDao()?.getItemById(this.formData.prjId)?.let {
                AppDatabase.db()?.typeTreeDao()?.getItem(formData.typeId, it.tplId)
            }
            // When a sub-type id is set and both names are non-empty, the value combines them, so
            // parent A with sub-type B gives A/B. A missing or unnamed sub-type falls back to the
            // parent's name alone, and an unnamed parent gives no value.
            if (!this.formData.subTypeId.isNullOrEmpty()) {
                val subType = parentType?.customTypes?.firstOrNull { it.id == this.formData.subTypeId }
                if(parentType != null && !parentType.name.isNullOrEmpty() && subType != null && !subType.name.isNullOrEmpty()) {
                    currentType = parentType.name + "/" + subType.name
                } else if (parentType != null) {
                    // 如果子元素的值为空就使用父元素的
                    if (!parentType.name.isNullOrEmpty()) currentType = parentType.name
                }
            } else if(parentType != null) {
                if (!parentType.name.isNullOrEmpty()) currentType = parentType.name
            }

            // A derived name is also written into the form value, so it is saved with the record
            // even if the row is never opened.
            if (!currentType.isNullOrEmpty()) {
                typeRow.value = FRButtonValue(value = currentType!!)
                node.value.value = currentType
            }
        }

        // Without a node group the row only displays its value. With one, tapping opens the type
        // tree for that group, and TypeRowCallback receives the choice.
        if (this.rootNode.nodeGroup == null) return typeRow

        typeRow.onRowClickedBlock = {
            val v = TypeTreePresenter(this.rootNode.nodeGroup!!)
            v.itemClickBlock = TypeRowCallback(this, typeRow, node)
            this.startFragment(v)
        }

        return typeRow
    }

    ///  编号
    private fun numberRow(node: Form): FormRowInput {
        // Value order: the record's number, then the form value, then the node's default. The
        // record's number and the default are both copied into the form value.
        val numberRow = FormRowInput(id = node.node.uid, title = node.node.name ?: "无")

        if (!this.formData.number.isNullOrEmpty()) {
            numberRow.value = this.formData.number // 优先使用当前的值
            node.value.value = this.formData.number
        } else if (node.value.value != null) {
            numberRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            numberRow.value = node.value.value
        }

        // An edit writes both the record and the form value and marks the screen as changed.
        numberRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.number = text
            node.value.value = text
        }
        return numberRow
    }

    /// 选择路线
    private fun routeRow(node: Form): FormRowButton1 {
        val routeRow = FormRowButton1(id = node.node.uid, title = node.node.name ?: "无")

        // Initial value order: the form value; then the record's routeId resolved to a route name,
        // or to the route id when the route has no name; then the module's selected route; and
        // finally an asynchronous nearest-route search. A routeId that no longer resolves leaves
        // the row empty.
        if (!node.value.value.isNullOrEmpty()) {
            routeRow.value = FRButtonValue(value = node.value.value!!)
        } else if (!this.formData.routeId.isNullOrEmpty()) {
            val route = RouteDao.dao()?.getRoute(this.formData.routeId!!)
            if (route != null) {
                val routeName = route.route?.routeName ?: route.id
                routeRow.value = FRButtonValue(value = routeName)
                node.value.value = routeRow.value?.value
                // relation keeps the route id next to the displayed name.
                node.value.relation = this.formData.routeId
            }
        } else if (this.routeModule?.selectedRoute != null) {
            // 直接赋值数字指纹
            val routeName = this.routeModule?.selectedRoute!!.route?.routeName ?: this.routeModule?.selectedRoute!!.id
            routeRow.value = FRButtonValue(value = routeName)
            // Only this branch writes formData.routeId while the row is being built.
            this.formData.routeId = this.routeModule?.selectedRoute!!.id
            node.value.value = routeRow.value?.value
            node.value.relation = this.formData.routeId
        } else {
            /// 接近路线
            var routeList: List<Route>? = null
            val graphics = this.formData.graphics?.toMapBox()
            // The search uses the record's graphics and project. RouteRowCallback receives the
            // row, this presenter, the form and a reference holding the route list.
            RouteUtils.asyncComputeNearestRoute(
                graphics,
                this.formData.prjId,
                routeList,
                RouteRowCallback(routeRow, this, node, Ref.ObjectRef<List<Route>?>().apply { element = routeList })
            )
        }
        // 重新计算桩号
        routeRow.onRowClickedBlock = setOnRowClickedBlock@{ _ ->
            val routeList = this.routeModule?.getRouteList()?.filter { it.route?.routeName != null }
            // Routes with no name are dropped from routeList before the names are taken, so the
            // index of the chosen item matches routeList.
            val selectedRouteNames = routeList?.mapNotNull { it.route?.routeName }?.toTypedArray()
            // With no named routes, or no route module, tapping only shows a toast.
            if (selectedRouteNames == null || selectedRouteNames.isEmpty()) {
                Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show()
                return@setOnRowClickedBlock
            }
            // Choosing an entry updates the row, the form value, the relation and the record's
            // routeId. It then recomputes every pile value against that route, overwriting earlier
            // values.
            QMUIDialog.CheckableDialogBuilder(context).addItems(selectedRouteNames) { dialog, which ->
                    this.canPop = false
                    // 修改 row 的值
                    routeRow.value = FRButtonValue(value = selectedRouteNames[which])
                    // 修改 form 的值
                    node.value.value = routeRow.value?.value
                    // 添加数字指纹（关联关系）
                    node.value.relation = routeList!![which].id
                    this.formData.routeId = routeList[which].id

                    this.recomputePile(routeList[which])

                    dialog?.dismiss()
                }.show()
        }
        return routeRow
    }

    ///  公里标
    private fun chainageRow(node: Form): FormRowInput {
        // Chainage is flagged isNumber and formatted by the mile watcher. The record's mile wins
        // over the form value, and there is no default.
        val mileRow =
            FormRowInput(id = node.node.uid, title = node.node.name ?: "无", isNumber = true)
        mileRow.textWatcher = FormMileTextWatcher()

        if (!this.formData.mile.isNullOrEmpty()) {
            mileRow.value = this.formData.mile // 优先使用当前的值
            node.value.value = this.formData.mile
        } else if (node.value.value != null) {
            mileRow.value = node.value.value
        }

        mileRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.mile = text
            node.value.value = text
        }
        return mileRow
    }

    /// 起点桩号
    private fun startMileRow(node: Form): FormRowInput {
        val startMileRow =
            FormRowInput(id = node.node.uid, title = node.node.name ?: "无", isNumber = true)
        // Same record-first pattern as the chainage row, using startMile.
        startMileRow.textWatcher = FormMileTextWatcher()

        if (!this.formData.startMile.isNullOrEmpty()) {
            startMileRow.value = this.formData.startMile // 优先使用当前的值
            node.value.value = this.formData.startMile
        } else if (node.value.value != null) {
            startMileRow.value = node.value.value
        }

        startMileRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.startMile = text
            node.value.value = text
        }
        return startMileRow
    }

    /// 终点桩号
    private fun endMileRow(node: Form): FormRowInput {
        // Same pattern as startMileRow, but without isNumber, so the input is not flagged numeric.
        val endMileRow = FormRowInput(id = node.node.uid, title = node.node.name ?: "无")
        endMileRow.textWatcher = FormMileTextWatcher()

        if (!this.formData.endMile.isNullOrEmpty()) {
            endMileRow.value = this.formData.endMile // 优先使用当前的值
            node.value.value = this.formData.endMile
        } else if (node.value.value != null) {
            endMileRow.value = node.value.value
        }

        endMileRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.endMile = text
            node.value.value = text
        }
        return endMileRow
    }

    /// 跨路距
    private fun acrossMileRow(node: Form): FormRowInput {
        // Follows the end-mile pattern with the record's acrossMile field.
        val acrossMileRow = FormRowInput(id = node.node.uid, title = node.node.name ?: "无")
        acrossMileRow.textWatcher = FormMileTextWatcher()

        if (!this.formData.acrossMile.isNullOrEmpty()) {
            acrossMileRow.value = this.formData.acrossMile // 优先使用当前的值
            node.value.value = this.formData.acrossMile
        } else if (node.value.value != null) {
            acrossMileRow.value = node.value.value
        }

        acrossMileRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.acrossMile = text
            node.value.value = text
        }
        return acrossMileRow
    }

    /// 距线路/表面距离
    private fun distanceInputRow(node: Form): FormRowInput {
        // When a unit is set, the title appends it in parentheses: a node named Distance with unit
        // m is titled Distance(m). A null name uses the fallback title.
        val distanceInputRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val distanceInputRow = FormRowInput(id = node.node.uid, title = distanceInputRow2)

        // The record's offset wins over the form value. computePile and recomputePile also write
        // this field and this row.
        if (!this.formData.offset.isNullOrEmpty()) {
            distanceInputRow.value = this.formData.offset // 优先使用当前的值
            node.value.value = this.formData.offset
        } else if (node.value.value != null) {
            distanceInputRow.value = node.value.value
        }

        distanceInputRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.offset = text
            node.value.value = text
        }
        return distanceInputRow
    }

    /// 跨路角
    private fun acrossAngleRow(node: Form): FormRowInput {
        val acrossAngleRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val acrossAngleRow = FormRowInput(id = node.node.uid, title = acrossAngleRow2)

        // Same record-first pattern for the angle. The pile computations fill it through the
        // AcrossAngle control type.
        if (!this.formData.angle.isNullOrEmpty()) {
            acrossAngleRow.value = this.formData.angle // 优先使用当前的值
            node.value.value = this.formData.angle
        } else if (node.value.value != null) {
            acrossAngleRow.value = node.value.value
        }

        acrossAngleRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            this.formData.angle = text
            node.value.value = text
        }
        return acrossAngleRow
    }

    /// 基础文本输入
    private fun textInputRow(node: Form): FormRowInput {
        val textInputRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val textInputRow = FormRowInput(id = node.node.uid, title = textInputRow2)
        // 识别出来
        if (node.value.value != null) {
            textInputRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            textInputRow.value = node.value.value
        }
        textInputRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            node.value.value = text
        }
        return textInputRow
    }

    /// 多行文输入
    private fun textareaRow(node: Form): FormRowInputView {
        val textareaRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val textareaRow = FormRowInputView(id = node.node.uid, title = textareaRow2)
        // 多行文本直接赋值
        if (node.value.value != null) {
            textareaRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            textareaRow.value = node.value.value
        }
        textareaRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            node.value.value = text
        }
        return textareaRow
    }

    /// 基础数字输入
    private fun numberInputRow(node: Form): FormRowInput {
        val numberInputRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val numberInputRow = FormRowInput(id = node.node.uid, title = numberInputRow2, isNumber = true)
        // textWatcher is cleared explicitly, so no mile formatting applies to plain number inputs.
        numberInputRow.textWatcher = null
        // 识别出来
        if (node.value.value != null) {
            numberInputRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            numberInputRow.value = node.value.value
        }
        // Besides the text, the parsed number is kept. Text that does not parse, such as 12a or an
        // empty string, stores null.
        numberInputRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            node.value.value = text
            // 上传的时候用到
            node.value.numberValue = text?.toDoubleOrNull()
        }
        return numberInputRow
    }

    /// 基础单选
    private fun selectRow(node: Form): FormRowButton1 {
        val selectRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val selectRow = FormRowButton1(id = node.node.uid, title = selectRow2)
        // The stored or default text is wrapped as the button value. SelectRowLambda handles taps
        // and receives the unit-suffixed title.
        if (node.value.value != null) { // 有值就选中
            selectRow.value = FRButtonValue(value = node.value.value!!)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            selectRow.value = FRButtonValue(value = node.value.value!!)
        }
        selectRow.onRowClickedBlock = SelectRowLambda(node, this, selectRow2, selectRow)
        return selectRow
    }

    private fun selectCheckboxRow(node: Form): FormRowButton1 {
        val selectCheckboxRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val selectCheckboxRow = FormRowButton1(id = node.node.uid, title = selectCheckboxRow2)
        // Same value handling as selectRow; the multi-choice handling is in
        // SelectCheckboxRowClick.
        if (node.value.value != null) { // 有值就选中
            selectCheckboxRow.value = FRButtonValue(value = node.value.value!!)
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            selectCheckboxRow.value = FRButtonValue(value = node.value.value!!)
        }
        selectCheckboxRow.onRowClickedBlock = SelectCheckboxRowClick(node, this, selectCheckboxRow)
        return selectCheckboxRow
    }

    /// 日期选择输入
    private fun dateTimeRow(node: Form): FormRowInput {
        val dateTimeRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val dateTimeRow = FormRowInput(id = node.node.uid, title = dateTimeRow2)
        // 识别出来
        if (node.value.value != null) {
            dateTimeRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            dateTimeRow.value = node.value.value
        }
        dateTimeRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            node.value.value = text
        }
        return dateTimeRow
    }

    private fun readonlyRow(node: Form): FormRowInput? {
        return null
    }

    private fun popInputRow(node: Form): FormRowInput? {
        return null
    }

    /// 债权发生时间（type of date）
    private fun occurInputRow(node: Form): FormRowInput {
        val occurInputRow2 = if (node.node.unit.isNullOrEmpty()) node.node.name ?: "无" else "${node.node.name ?: "无"}(${node.node.unit})"
        val occurInputRow = FormRowInput(id = node.node.uid, title = occurInputRow2)
        // 识别出来
        if (node.value.value != null) {
            occurInputRow.value = node.value.value
        } else if (!node.node.controlDefaultData.isNullOrEmpty()) {
            // 默认值
            node.value.value = node.node.controlDefaultData
            occurInputRow.value = node.value.value
        }
        occurInputRow.onValueChangeBlock = { tag, value, text ->
            this.canPop = false
            node.value.value = text
        }
        return occurInputRow
    }

    private fun imageSelectRow(node: Form): FormRowImage {

        // The form value holds the uploaded file id, which is turned into a download URL with the
        // access token. filePath comes from the record's medium linked to this node, so a locally
        // picked image is available before upload.
        val imageRow = FormRowImage(
            id = node.node.uid, title = node.node.name ?: "无",
            url = if (node.value.hasValue()) URL.requestUrl() + "/dmms/api/common/file/download?id=" + node.value.value + "&access_token=" + (this.userInfo?.accessToken
                ?: "")
            else null,
            filePath = this.formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }?.imagePath
        )

        // The sheet offers four sources: camera, album, paint board and screenshot.
        // ImageSelectRowDialogAction handles the chosen index with this presenter, the form and
        // the row.
        imageRow.onRowClickedBlock = {
            QMUITipUtils.showSheet(context, arrayOf("相机", "相册", "画板", "截屏"),
                ImageSelectRowDialogAction(this, node, it)::invoke)
        }

        return imageRow
    }

    /// 处理分支事件

    /// 拖入列表的
    internal fun pushMultiForm(
        form: Form, formData: FormData, row: FormRowTableRow
    ) {
        // The child presenter edits one repeated entry. It shares this route module and gets its
        // own callbacks, which take precedence over the companion ones.
        val f = FormsPresenter(form, formData)
        f.routeModule = this.routeModule
        // After the child saves, the table row's cells are rebuilt from the child's visible item
        // values, using empty strings for unset values, and the row is redrawn. If the row is no
        // longer in the adapter, the refresh is skipped, but the back stack is popped either way.
        f.uploadCompletionBlock = { l, it ->
            val position = viewDelegate.mAdapter.getItemPosition(row)

            if (position >= 0) {
                val titles = mutableListOf<String>()
                val items = l.rootForm.items ?: listOf()
                for (item in items) {
                    if (item.node.nodeHide) continue
                    val value = item.value.value ?: ""
                    titles.add(value)
                }
                row.titles = titles
                viewDelegate.mAdapter.notifyItemChanged(position)
            }
            this.popBackStack()
        }
        // Deleting the entry removes its stored values and its table row. The child's own delete
        // action then pops the screen.
        f.deleteBlock = { l, it ->
            l.rootForm.deletePlateMultiNodeValue()
            this.viewDelegate.mAdapter.remove(row)
        }

        startFragment(f)
    }

    internal fun saveMedia(
        formMedia: FormMedia,
        filePath: String?,
        mediaType: Int = FDMediaType.Undefined.value,
        sectionIndex: Int
    ) {
        // A null path stops with a toast before anything is changed.
        if (filePath == null) {
            ToastUtils.showShort("保存失败")
            return
        }
        this.canPop = false
        val mediaRow = FormRowMedia(
            filePath = filePath,
            fileName = (if (!formMedia.mediaName.isNullOrEmpty()) formMedia.mediaName else formMedia.fileId) ?: ""
        )
        mediaRow.value = formMedia.mediaNote
        // The row is inserted directly below the media section header at sectionIndex.
        viewDelegate.mAdapter.addData(sectionIndex + 1, mediaRow)
        // 已存在的替换，不存在的插入到最前面
        this.formData.medias = if (!this.formData.medias.isNullOrEmpty()) {
            if (this.formData.medias!!.contains(formMedia)) {
                val index = this.formData.medias!!.indexOf(formMedia)
                val list = arrayListOf(*this.formData.medias!!.toTypedArray())
                list[index] = formMedia
                list
            } else {
                val list = arrayListOf(formMedia)
                list.addAll(this.formData.medias!!)
                list
            }
        } else listOf(formMedia)
        // The new row gets the same preview, remark and delete handlers as rows built while
        // parsing.
        this.mediaActions(mediaRow, formMedia)
    }

    private fun mediaActions(row: FormRowMedia, formMedia: FormMedia) {
        // 预览
        row.onImageClickedBlock = {
            if (viewDelegate.mAdapter.getItemPosition(it) > 0) {
                // Preview runs only for rows at an adapter position above 0. The tapped medium's
                // type chooses one mime type, which is applied to every entry in the preview list.
                val mimeType = when (formMedia.mediaType) {
                    FDMediaType.Paint.value -> PictureMimeType.ofJPEG()
                    FDMediaType.Photo.value -> PictureMimeType.ofJPEG()
                    FDMediaType.Video.value -> PictureMimeType.ofMP4()
                    else -> PictureMimeType.ofJPEG()
                }
                val index = this.formData.medias?.indexOf(formMedia) ?: 0
                val localMedias = arrayListOf<LocalMedia>()
                for (media in this.formData.medias ?: listOf()) {
                    // Each medium's local path is chosen by its type, with getUrl() as the
                    // fallback when the local path is null. Media with neither are left out of the
                    // preview.
                    val path = when (media.mediaType) {
                        FDMediaType.Photo.value -> media.imagePath
                        FDMediaType.Paint.value -> media.imagePath
                        FDMediaType.Video.value -> media.videoPath
                        FDMediaType.Audio.value -> media.audioPath
                        else -> null
                    } ?: media.getUrl()
                    if (path != null) {
                        val localMedia = LocalMedia()
                        localMedia.setPath(path)
                        localMedia.setDuration(0L)
                        localMedia.setChooseModel(0)
                        localMedia.setMimeType(mimeType)
                        localMedias.add(localMedia)
                    }
                }
                if (localMedias.size > 0) {
                    // index is the tapped medium's position in formData.medias, or 0 when the list
                    // is null.
                    PictureSelectorUtils.externalPreview(this, requireContext(), index, localMedias)
                }
            }
        }
        // 备注
        row.onRemarkClickedBlock = {
            val builder = QMUIDialog.EditTextDialogBuilder(requireContext())
            builder.setTitle("备注")
                .setDefaultText(formMedia.mediaNote)
                .setPlaceholder("请输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, _ ->
                    val text = builder.editText.text.toString()
                    // An empty note keeps the dialog open with a toast. A non-empty note updates
                    // both the row and the medium.
                    if (text.isEmpty()) {
                        ToastUtils.showShort("请输入备注信息")
                    } else {
                        it.value = text
                        formMedia.mediaNote = text
                        dialog.dismiss()
                    }
                }.create().show()
        }
        // 删除
        row.onDeleteClickedBlock = {
            if (!this.formData.medias.isNullOrEmpty()) {
                // A new list without this medium is assigned, then the row is removed. With a null
                // or empty list, nothing happens.
                val list = arrayListOf(*this.formData.medias!!.toTypedArray())
                list.remove(formMedia)
                this.formData.medias = list
                viewDelegate.mAdapter.remove(it)
            }
        }
    }

    /// 地图截屏
    internal fun screenshots(node: Form, completion: (FormMedia) -> Unit) {
        // Nothing happens without a route module or map view. A null bitmap shows a toast, while a
        // failed save returns without any message.
        this.routeModule?.mapboxView?.snapshot { bitmap ->
            if (bitmap == null) {
                ToastUtils.showShort("截图失败")
                return@snapshot
            }
            // Saved to the album as a JPEG at quality 100, with a generated file name.
            val file = ImageUtils.save2Album(
                bitmap, DateUtils.getCreateFileName(), "BIM外业调查",
                Bitmap.CompressFormat.JPEG, 100, true
            ) ?: return@snapshot
            val mediaType = FDMediaType.Paint.value
            var media = this.formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
            // Each node keeps at most one linked medium. An existing one is pointed at the new
            // file and loses its fileId; otherwise a new Paint medium is put at the front of the
            // list.
            if (media != null) {
                media.mediaName = file.name
                media.imagePath = file.path
                media.fileId = null
            } else {
                media = FormMedia(
                    mediaName = file.name,
                    mediaType = mediaType,
                    isFormNode = true,
                    nodeId = node.node.uid,
                    imagePath = file.path
                )
                this.formData.medias = if (!this.formData.medias.isNullOrEmpty()) {
                    val list = arrayListOf(media)
                    list.addAll(this.formData.medias!!)
                    list
                } else listOf(media)
            }
            // completion receives the updated or new medium.
            completion(media)
        }
    }

    /// 相册
    internal fun pushPhotoLib(node: Form, completion: (List<FormMedia>) -> Unit) {
        // The album picker allows images only, one at a time.
        PictureSelectorUtils.create(
            this,
            THApplication.context,
            SelectMimeType.ofImage(),
            1,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val medias = arrayListOf<FormMedia>()
                    for (localMedia in result ?: listOf()) {
                        // The picker's mime category 2 maps to video, 3 to audio, and anything
                        // else to photo.
                        val mediaType = when (PictureMimeType.getMimeType(localMedia.mimeType)) {
                            2 -> FDMediaType.Video.value
                            3 -> FDMediaType.Audio.value
                            else -> FDMediaType.Photo.value
                        }
                        val nodeMedia = formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
                        // A medium already linked to the node is updated in place, keeps its old
                        // type and has its fileId cleared. Otherwise a new linked medium goes to
                        // the front of the record's list.
                        if (nodeMedia != null) {
                            nodeMedia.mediaName = localMedia.fileName ?: (DateUtils.getCreateFileName() + ".jpg")
                            nodeMedia.imagePath = localMedia.realPath
                            nodeMedia.fileId = null
                            medias.add(nodeMedia)
                            continue
                        }
                        val media = FormMedia(
                            mediaName = localMedia.fileName ?: (DateUtils.getCreateFileName() + ".jpg"),
                            mediaType = mediaType,
                            isFormNode = true,
                            nodeId = node.node.uid,
                            imagePath = localMedia.realPath
                        )
                        medias.add(media)
                        formData.medias = if (!formData.medias.isNullOrEmpty()) {
                            val list = arrayListOf(media)
                            list.addAll(formData.medias!!)
                            list
                        } else listOf(media)
                    }
                    // completion also runs for an empty or null result, receiving an empty list.
                    // Cancelling calls nothing.
                    completion(medias)
                }

                override fun onCancel() {}
            })
    }

    /// 相机
    internal fun pushCamera(node: Form, completion: (List<FormMedia>) -> Unit) {
        // The camera result is handled the same way as in pushPhotoLib.
        PictureSelectorUtils.createCamera(
            this,
            requireContext(),
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val medias = arrayListOf<FormMedia>()
                    for (localMedia in result ?: listOf()) {
                        val mediaType = when (PictureMimeType.getMimeType(localMedia.mimeType)) {
                            2 -> FDMediaType.Video.value
                            3 -> FDMediaType.Audio.value
                            else -> FDMediaType.Photo.value
                        }
                        val nodeMedia = formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
                        if (nodeMedia != null) {
                            nodeMedia.mediaName = localMedia.fileName ?: (DateUtils.getCreateFileName() + ".jpg")
                            nodeMedia.imagePath = localMedia.realPath
                            nodeMedia.fileId = null
                            medias.add(nodeMedia)
                            continue
                        }
                        val media = FormMedia(
                            mediaName = localMedia.fileName ?: (DateUtils.getCreateFileName() + ".jpg"),
                            mediaType = mediaType,
                            isFormNode = true,
                            nodeId = node.node.uid,
                            imagePath = localMedia.realPath
                        )
                        medias.add(media)
                        formData.medias = if (!formData.medias.isNullOrEmpty()) {
                            val list = arrayListOf(media)
                            list.addAll(formData.medias!!)
                            list
                        } else listOf(media)
                    }
                    completion(medias)
                }

                override fun onCancel() {}
            })
    }

    /// 画板（节点关联的图片）
    internal fun pushPaint(node: Form, completion: (FormMedia) -> Unit) {
        // The linked medium, if any, supplies the remark shown on the paint screen.
        // PushPaintCompletion receives that medium, the callback, the form and this presenter.
        val media = this.formData.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        val paint = PaintPresenter()
        paint.remarkText = media?.mediaNote
        paint.mSaveSuccessBlock = PushPaintCompletion(media, completion, node, this)
        startFragment(paint)
    }

    /// 画板（媒体列表）
    private fun pushPaint(index: Int, media: FormMedia) {
        // Variant for an entry of the media list; PushPaintUpdate receives its index and medium.
        val paint = PaintPresenter()
        paint.remarkText = media.mediaNote
        paint.mSaveSuccessBlock = PushPaintUpdate(index, media, this)
        startFragment(paint)
    }

    private fun setupTopbar() {
        // Back with unsaved edits asks first; otherwise it pops directly.
        val backButton = this.viewDelegate.mBinding.topbar.addLeftBackImageButton()
        backButton.onClick {
            if (!canPop) this.popTip()
            else this.popBackStack()
        }

        val deleteButton = viewDelegate.mBinding.topbar.addRightTextButton("删除", QMUIViewHelper.generateViewId())
        // Deletion needs confirmation. The delete callback runs before the pop, while this
        // presenter and its record are still current.
        deleteButton.onClick {
            QMUIDialog.MessageDialogBuilder(this.context).setTitle("警告").setMessage("删除后将无法恢复，确定删除吗？")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }.addAction("删除") { dialog, _ ->
                    this.deleteBlock?.invoke(this, this.formData)
                    this.popBackStack()
                    dialog.dismiss()
                }
                .create(R.style.QMUI_Dialog).show()
        }

        this.viewDelegate.mBinding.topbar.setTitle(this.rootNode.name)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the dedicated thread ends the parser context.
        singleThreadContext.close()

        // Only a screen started with the intent flag resets the companion statics.
        if (isStartActivity1) {
            /// 清除静态变量
            Companion.uploadCompletionBlock = null
            Companion.deleteBlock = null
            Companion.formData = null
            Companion.rootNode = null
            Companion.routeModule = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true, consuming the key, when onChildBackPressed refuses to leave, and false
        // when leaving is allowed, so the default handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            /// 返回按钮按下去的时候
            !this.onChildBackPressed()
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onChildBackPressed(): Boolean {
        // Refusing to leave always shows popTip as well.
        return if (!this.canPop) {
            this.popTip()
            false /// 不允许返回上一个页面
        } else true
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig {
        // Supplies the fragment transition resources: the first four slide from the bottom, and
        // the last two are view animations.
        return QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    private fun popTip() {
        QMUIDialog.MessageDialogBuilder(this.context)
            .setTitle("警告")
            .setMessage("数据已发生变化，确定取消保存吗？")
            .addAction("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .addAction("退出") { dialog, _ ->
                // sid 为空说明数据未提交
                if (this.formData.sid.isNullOrEmpty() && !this.rootForm.isMulti) {
                    // A record without a sid that is not a repeated entry gets a second prompt,
                    // handled by PopTipDialogClick. Otherwise the screen pops. The first dialog is
                    // dismissed in both cases.
                    QMUITipUtils.showAlert(
                        this.context, "警告", "该数据未提交，是否删除？", "提交", arrayOf("删除"),
                        clickBlock = PopTipDialogClick(this)
                    )
                } else this.popBackStack()

                dialog.dismiss()
            }
            .create(R.style.QMUI_Dialog).show()
    }

    internal fun showEditTextDialog(title: String, completion: (String) -> Unit) {
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        builder.setTitle(title)
            .setPlaceholder("请输入自定义内容")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .addAction("确定") { dialog, _ ->
                val text = builder.editText.text
                // Empty input keeps the dialog open with a toast; only non-empty text reaches
                // completion.
                if (!text.isNullOrEmpty()) {
                    completion(text.toString())
                    dialog.dismiss()
                } else {
                    Toast.makeText(THApplication.context, "请输入内容", Toast.LENGTH_SHORT).show()
                }
            }
            .create(R.style.QMUI_Dialog).show()
    }

    override fun getDelegateClass(): Class<FormsDelegate> {
        // Identifies the delegate class; viewDelegate throughout is a FormsDelegate.
        return FormsDelegate::class.java
    }

}
