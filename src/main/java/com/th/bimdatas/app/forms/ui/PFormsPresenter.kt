/*
 * Presenter for one form screen that lays its own fragment container over the parent fragment's
 * view. It fills empty multi-section sub-forms from stored analysis results and sets toolbar
 * visibility from flags. It also turns edits to mile and angle fields into changes to the record's
 * map geometry. Both secondary constructors set the manager, form and data before calling
 * parseAnalysisData, which needs them. bindEvenListener then sets the adapters, and setupUI
 * creates the container before setupAction wires the buttons. Value edits arrive through
 * onFormValueChanged and go either to pileChangeBlock, to an in-place rotation, or to
 * changeStartOrEndMile; the last two share cacheRoute.
 */
package com.th.bimdatas.app.forms.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowInput
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfConversion
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.arch.QMUIFragmentContainerProvider
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.ui.relation.FormRelationPresenter
import com.th.bimdatas.app.home.model.AppConfiguration
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.dao.AnalysisResultDao
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.extension.showFragment
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.map.mapbox.location.LocationManager
import com.th.bimdatas.map.mapbox.rotation
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.turf.lineIntersect
import com.th.kmm_shared.entity.RouteAction
import com.th.kmm_shared.utils.PileUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as a QMUI fragment container provider, so child screens such as the relation list open
 * through the held FragmentManager instead of the child manager.
 */
class PFormsPresenter() : BaseFormsPresenter<PFormsDelegate>(),
    QMUIFragmentContainerProvider,
    FormValueChangeCallback {

    /**
     * Set only by the secondary constructors. When it is null, the container manager,
     * fragmentManager and getFormsPresenter fall back to parentFragmentManager, while
     * childStartFragment and childPopBackStack do nothing.
     */
    internal var manager: FragmentManager? = null

    // 构造函数
    constructor(
        manager: FragmentManager,
        rootNode: FormNode,
        formData: FormData,
        isHistory: Boolean = false,
        containerView: View? = null,
        graphicEditDto: GraphicEditDto? = null
    ) : this() {
        this.manager = manager
        super.rootNode = rootNode
        super.formData = formData
        this.isHistoryForm = isHistory
        // The root Form is built here from the node and data, carrying the history flag, so
        // parseAnalysisData below can find it.
        rootForm = Form(rootNode, formData, isHistory = isHistory)
        containerView1 = containerView
        // Must be assigned before parseAnalysisData, which returns at once when graphicEditDto,
        // formData or rootForm is null.
        this.graphicEditDto = graphicEditDto
        // 解析通过分析添加的数据
        parseAnalysisData()
    }

    /**
     * Reuses a ready Form and takes rootNode from it. isHistoryForm stays false and no container
     * view is kept, so the history close path is never taken for presenters built this way.
     */
    constructor(
        manager: FragmentManager,
        rootForm: Form,
        formData: FormData,
        graphicEditDto: GraphicEditDto? = null
    ) : this() {
        this.manager = manager
        super.rootForm = rootForm
        super.rootNode = rootForm.node
        super.formData = formData
        this.graphicEditDto = graphicEditDto
        parseAnalysisData()
    }

    private var containerView1: View? = null

    var locationManager: LocationManager? = null

    /**
     * Called by childPopBackStack just before the last back stack entry is popped.
     */
    var close: ((PFormsPresenter) -> Unit)? = null

    var redrawBlock: ((PFormsPresenter) -> Unit)? = null

    var historyItemClickBlock: ((FormData) -> Unit)? = null

    /**
     * Hides the redraw button and leaves "导航到此处" out of the tools popup. Like the other flags
     * below, it is read when setupAction runs, so it must be set before bindEvenListener.
     */
    var isRouteForm = false

    var routeAction: RouteAction? = null

    /**
     * Hides redraw, tools and relationship, and also drops the navigation entry from the tools
     * list.
     */
    var isVirtualForm = false

    /**
     * When true, the close button pops the back stack and re-shows any FormHistoryListPresenter
     * already in the manager, instead of calling closeAction.
     */
    var isHistoryForm = false

    /**
     * Last route loaded from RouteDao. Both the mile path and the angle path reuse it while
     * formData.routeId equals its id, and replace it otherwise.
     */
    private var cacheRoute: Route? = null

    /**
     * The visibility flags only ever hide views and are applied one after another. If several are
     * set, the hidden sets add together; for example, hideRedraw plus onlyShowCloseAndHistory
     * leaves close, hidden and tools visible.
     */
    var hideRedraw = false

    var onlyShowClose = false

    var onlyShowCloseAndHistory = false

    var hideRedrawAndHistory = false

    /**
     * Receives this presenter, the edited record, the parsed mile number and the column tag that
     * was edited (Mile or IntersectMile).
     */
    var pileChangeBlock: ((PFormsPresenter, FormData, Double, String) -> Unit)? = null

    var relationClickBlock: ((FormData) -> Unit)? = null

    var relationCloseBlock: (() -> Unit)? = null

    var relationAddClickBlock: ((FormRelationPresenter, ArrayList<FormData>) -> Unit)? = null

    /**
     * When false, onChildBackPressed reports the back press as not handled and skips the base
     * behaviour.
     */
    var canBackPressed = true

    /**
     * Its statusBarHeight becomes the top margin of the action bar in setupUI.
     */
    private val appConfig = AppConfiguration()

    var graphicEditDto: GraphicEditDto? = null

    /**
     * Created and added to the parent view in setupUI. getFragmentContainerView must not run
     * before that, because reading an unassigned lateinit throws.
     */
    private lateinit var containerView: FragmentContainerView

    /**
     * Root view that holds a single full-size FragmentContainerView carrying the given id. The
     * context must be non-null because of the !! on it.
     */
    class DefaultRootView(context: Context?, fragmentContainerId: Int) :
        QMUIFragmentActivity.RootView(context, fragmentContainerId) {
        private val mFragmentContainerView: FragmentContainerView = FragmentContainerView(context!!)
        override fun getFragmentContainerView(): FragmentContainerView {
            return mFragmentContainerView
        }

        init {
            mFragmentContainerView.id = fragmentContainerId
            addView(
                mFragmentContainerView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * Matches the id given to containerView in setupUI, so QMUI resolves the container by this id.
     */
    override fun getContextViewId(): Int {
        return R.id.fragment_content_1
    }

    /**
     * The four animators slide fragments in and out at the bottom for both push and pop. The last
     * pair are view animations sliding in from the left and out to the right.
     */
    override fun onFetchTransitionConfig(): TransitionConfig {
        return TransitionConfig(
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    override fun getFragmentContainerView(): FragmentContainerView {
        return containerView
    }

    /**
     * Child ViewModels are scoped to this presenter, so they live as long as this form screen.
     */
    override fun getContainerViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getContainerFragmentManager(): FragmentManager {
        return manager ?: parentFragmentManager
    }

    override fun getDelegateClass(): Class<PFormsDelegate> {
        return PFormsDelegate::class.java
    }

    /**
     * For each sub-type config, finds the plate-multi field named by commonTplFieldId. If that
     * field has no ids yet, it builds a fresh sub-form with a 32-character id (a UUID's 36
     * characters minus 4 dashes). The sub-form is filled from every analysis result entry whose
     * "type" equals subTypeName, then saved into the field.
     */
    private fun parseAnalysisData() {
        if (graphicEditDto == null) return
        if (formData == null) return
        if (rootForm == null) return

        val results = graphicEditDto?.graphicId?.let { AnalysisResultDao.dao()?.getItemsById(it) }
        if (results.isNullOrEmpty()) return

        val configs = LBTypeDao.dao()?.getItemsByTypeId(formData!!.typeId, formData!!.prjId)
        if (configs.isNullOrEmpty()) return

        // The multi-section list is used only as a guard; without any such sections nothing is
        // filled.
        val multiSelects = rootForm?.multiSectionNodeForms()
        if (multiSelects.isNullOrEmpty()) return

        val gson = Gson()

        configs.forEach {
            if (it.subTypeName == null) return@forEach
            rootForm!!.nodeFormByFieldId(it.commonTplFieldId).let { node ->
                if (node == null || !node.node.plateMulti) return@forEach

                // 有值的不添加
                if (!node.value.plateMultiIds.isNullOrEmpty()) return@forEach

                val newForm = Form(
                    node.node, formData!!, UUID.randomUUID().toString().replace("-", "")
                )

                results.forEach { result ->

                    if (result.property == null) return@forEach

                    // Gson reads untyped JSON numbers as Double, so a property value of 3 is later
                    // written as "3.0", and a JSON null becomes the text "null". Malformed JSON
                    // makes fromJson throw, and nothing here catches it.
                    val jsonData: List<Map<String, Any?>> =
                        gson.fromJson(result.property, object : TypeToken<List<Map<String, Any?>>>() {}.type)
                    // Matching entries from all results write into the same newForm, so a key seen
                    // again in a later entry overwrites the earlier value.
                    jsonData.forEach symbol@{ data ->
                        val type = data["type"] ?: return@symbol
                        if (type != it.subTypeName) return@symbol
                        newForm.nodeFormByFieldId(it.fieldId)?.value?.value = it.subTypeName
                        // Each JSON key is matched against node column tags. Keys with no matching
                        // node, including "type" unless a node uses it, are ignored.
                        data.keys.forEach { key ->
                            newForm.nodeFormByColumnTag(key)?.let { dynamicNode ->
                                dynamicNode.value.value = data[key].toString()
                            }
                        }
                    }

                }
                // Values are saved into the sub-form before its value is copied onto the parent
                // node; without this step the copied value would lack the filled fields.
                newForm.saveNodeValues()
                node.value = newForm.value

            }
        }

    }

    override fun bindEvenListener() {
        // The adapters go in before the base binding runs, and setupUI runs before setupAction
        // because the actions rely on views laid out here.
        viewDelegate.setAdapter(mAdapter)
        viewDelegate.setTabAdapter(mTabAdapter)
        super.bindEvenListener()
        setupUI()
        setupAction()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the container that setupUI added to the parent fragment's view, so it does not
        // outlive this presenter.
        val parent = parentFragment?.view as? ViewGroup ?: return
        parent.removeView(containerView)
    }

    private fun setupUI() {
        val params = viewDelegate.mBinding.formActions.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the action bar below the status bar.
        params.topMargin = appConfig.statusBarHeight
        viewDelegate.mBinding.formActions.layoutParams = params
        val parent = parentFragment?.view as? ViewGroup ?: return
        containerView = FragmentContainerView(requireContext())
        containerView.id = R.id.fragment_content_1
        // -1 is MATCH_PARENT in both directions, so child fragments cover the whole parent view.
        parent.addView(containerView, FrameLayout.LayoutParams(-1, -1))

        if (!formData?.createUser.isNullOrEmpty()) {
            viewDelegate.mBinding.formUser.visibility = View.VISIBLE
            viewDelegate.mBinding.formUserName.text = "调查人：${formData?.createUser}"
            // createTime1 is read as epoch milliseconds when it is numeric; otherwise the raw text
            // is shown, as in the fallback below.
            formData?.createTime1?.toLongOrNull()?.let { time ->
                viewDelegate.mBinding.formUserTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time)
            } ?: let {
                viewDelegate.mBinding.formUserTime.text = formData?.createTime1
            }
        } else {
            viewDelegate.mBinding.formUser.visibility = View.GONE
        }
    }

    /**
     * Returns early without wiring any button if the form, node or data is missing.
     */
    private fun setupAction() {
        if (rootForm == null) return
        if (rootNode == null) return
        if (formData == null) return

        viewDelegate.mBinding.formClose.onClick {
            if (isHistoryForm) {
                manager?.popBackStackImmediate()
                (manager?.fragments?.find { fragment ->
                    fragment is FormHistoryListPresenter
                })?.let {
                    if (manager != null) {
                        showFragment(manager!!, it as QMUIFragment)
                    }
                }
            } else {
                closeAction()
            }
        }

        viewDelegate.mBinding.formHidden.onClick {
            expansionBlock?.invoke(false)
        }

        viewDelegate.mBinding.formDelete.onClick {
            // Deletion is refused with a toast while canDelete reports the data as still
            // uploading.
            if (!canDelete()) {
                ToastUtils.showLong("调查数据正在上传中，无法删除")
            } else {
                deleteAction()
            }
        }

        viewDelegate.mBinding.formRedraw.onClick {
            redrawBlock?.invoke(this@PFormsPresenter)
        }

        if (hideRedraw) {
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRelationship.visibility = View.INVISIBLE
        }

        if (hideRedrawAndHistory) {
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
            viewDelegate.mBinding.formTools.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRelationship.visibility = View.INVISIBLE
        }
        if (isRouteForm) {
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
        }

        if (onlyShowClose) {
            viewDelegate.mBinding.formTools.visibility = View.INVISIBLE
            viewDelegate.mBinding.formImport.visibility = View.INVISIBLE
            viewDelegate.mBinding.formDelete.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRelationship.visibility = View.INVISIBLE
            viewDelegate.mBinding.confirmButton.visibility = View.GONE
        }

        if (onlyShowCloseAndHistory) {
            viewDelegate.mBinding.formImport.visibility = View.INVISIBLE
            viewDelegate.mBinding.formDelete.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRelationship.visibility = View.INVISIBLE
            viewDelegate.mBinding.confirmButton.visibility = View.GONE
        }

        if (isVirtualForm) {
            viewDelegate.mBinding.formRedraw.visibility = View.INVISIBLE
            viewDelegate.mBinding.formTools.visibility = View.INVISIBLE
            viewDelegate.mBinding.formRelationship.visibility = View.INVISIBLE
        }

        viewDelegate.mBinding.formTools.onClick {

            if (manager == null) return@onClick

            // 工具列表
            val map = mutableMapOf<String, (View) -> Unit>()

            // 历史记录
            map["历史记录"] = OpenFormHistoryClick(this@PFormsPresenter, formData!!)

            if (!isRouteForm && !isVirtualForm) {
                // 导航
                map["导航到此处"] = MapNavigationClick(this@PFormsPresenter, formData!!)
            }

            // Declared before assignment so that the item listener can dismiss the popup it
            // belongs to.
            var popup: QMUIPopup? = null

            val keys = map.keys.toList()

            // The popup is 130dp wide with a 300dp maximum height. Tapping a row runs that entry's
            // handler with the tapped row view, then closes the list.
            popup = QMUIPopups.listPopup(
                context,
                QMUIDisplayHelper.dp2px(context, 130),
                QMUIDisplayHelper.dp2px(context, 300),
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, keys),
                AdapterView.OnItemClickListener { _, v, i, _ ->
                    map[keys[i]]?.invoke(v)
                    popup?.dismiss()
                }
            ).animStyle(3).preferredDirection(1)
                .shadow(true).offsetYIfBottom(QMUIDisplayHelper.dp2px(context, 5))
                .skinManager(QMUISkinManager.defaultInstance(context)).show(it)
        }

        viewDelegate.mBinding.formImport.onClick(block = SetupActionViewClick(formData!!, this))

        // 关系
        viewDelegate.mBinding.formRelationship.onClick {
            // The relation screen is only opened when a manager exists, since childStartFragment
            // needs it.
            val mg = manager ?: return@onClick

            val presenter = FormRelationPresenter(formData!!, mg)
            presenter.mCloseBlock = RelationCloseAction(this@PFormsPresenter)
            presenter.mAddBlock = RelationAddAction(this@PFormsPresenter)
            presenter.mClickBlock = RelationClickAction(this@PFormsPresenter)

            childStartFragment(presenter)
        }

    }

    /**
     * Moves one end of a route-based shape when its start or end mile changes. Example: with start
     * 1000 and end 1500, a new start of "1200" goes on. A new start of "12000" is ignored because
     * it is more than 10,000 from the old start, and "1600" is ignored because it would pass the
     * end.
     */
    private fun changeStartOrEndMile(
        isStartMile: Boolean,
        formData: FormData,
        oldValue: Any?,
        newValue: Any?
    ) {
        if (formData.startMile == null) return
        if (formData.endMile == null) return
        if (formData.routeId == null) return

        val geometry = formData.graphics?.toMapBox() ?: return
        // A single point has no extent to stretch, so mile edits leave it alone.
        if (geometry is Point) return

        if (oldValue == newValue) return

        // Text that does not parse becomes 0.0 and is then checked by the same range rules.
        val mile = (newValue as? String)?.toDoubleOrNull() ?: 0.0

        if (isStartMile) {
            if (abs(mile - formData.startMile!!.toDouble()) > 10 * 1000) return

            if (formData.endMile!!.toDouble() < mile) return
        } else {
            if (abs(mile - formData.endMile!!.toDouble()) > 10 * 1000) return

            if (formData.startMile!!.toDouble() > mile) return
        }

        val route = if (this.cacheRoute != null && formData.routeId == cacheRoute!!.id) {
            cacheRoute
        } else {
            val route = RouteDao.dao()?.getRoute(formData.routeId!!)
            cacheRoute = route
            route
        } ?: return

        if (route.route == null) return

        val graphic = formData.graphics?.toMapBox() ?: return

        // The reshaping runs on Dispatchers.Default inside lifecycleScope, so it leaves the main
        // thread and stops when this presenter's lifecycle ends.
        lifecycleScope.launch(Dispatchers.Default) {
            changeStartOrEndMile(route, graphic, isStartMile, formData, this@PFormsPresenter, mile)
        }
    }

    /**
     * The checks run in this order: a mile edit on road, bridge, tunnel or culvert data, then the
     * across-angle control, then start mile, then end mile. The first match returns, so an edit
     * triggers at most one of these.
     */
    override fun onFormValueChanged(
        node: Form,
        formData: FormData,
        oldValue: Any?,
        newValue: Any?
    ) {

        // 根据桩号自动设置地图图形
        if (((formData.dataType == FormDataType.Road) ||
                    (formData.dataType == FormDataType.Bridge) ||
                    (formData.dataType == FormDataType.Tunnel) ||
                    (formData.dataType == FormDataType.Culvert)) &&
            ((node.node.columnTag == TemplateTag.Mile.value) || (node.node.columnTag == TemplateTag.IntersectMile.value)) &&
            newValue != null
        ) {

            // For road, bridge, tunnel and culvert data, a mile or intersect-mile edit is handed
            // to pileChangeBlock and nothing else here runs. Text that does not parse as a number
            // is not handed on.
            pileChangeBlock?.invoke(this, formData, newValue.toString().toDoubleOrNull() ?: return, node.node.columnTag!!)
            return
        }

        // Rotates the shape when the crossing angle changes. This needs a non-zero numeric
        // acrossMile and a route, and the shape must be a line or a polygon, whose outline is
        // used. Points, multipoints and multipolygons leave the shape unchanged.
        if (node.node.controlType == ControlType.AcrossAngle.rawValue) {

            if (newValue == null) return
            if (formData.acrossMile == null) return
            if (formData.acrossMile?.toDoubleOrNull() == null) return
            if (formData.acrossMile?.toDoubleOrNull() == 0.0) return

            if (formData.routeId == null) return

            val geometry = formData.graphics?.toMapBox() ?: return

            // 形状
            val line = when (geometry) {
                is Point, is MultiPoint -> {
                    return
                }
                is Polygon -> {
                    TurfConversion.polygonToLine(geometry).geometry() as? LineString
                }
                is MultiPolygon -> {
                    null
                }
                is LineString -> {
                    geometry
                }
                else -> {
                    null
                }
            } ?: return

            val route = if (cacheRoute != null && formData.routeId == cacheRoute!!.id) {
                cacheRoute
            } else {
                val route = RouteDao.dao()?.getRoute(formData.routeId!!)
                cacheRoute = route
                route
            } ?: return

            if (route.route == null) return

            val lineString = route.route.toMapboxLine() ?: return

            // The rotation is applied only when the route line actually crosses the shape.
            val isHas = lineIntersect(lineString, line)

            if (isHas.isNullOrEmpty()) return

            // The rotation centre is the route position at acrossMile; dest holds longitude first
            // and latitude second.
            val (_, dest) = PileUtils.destination(
                route.route.coordinates, formData.acrossMile!!.toDouble(), 0.0, 0
            ) ?: return

            // Only the change in angle is applied, because the stored shape already carries the
            // old rotation. For example, going from "30" to "45" rotates by 15 degrees; with no
            // old value, the full new angle is used.
            var newAngle = (newValue as String).toDoubleOrNull() ?: 0.0

            if (oldValue != null) {
                newAngle -= (oldValue as String).toDoubleOrNull() ?: 0.0
            }

            val resultGeometry = formData.graphics?.toMapBox()?.let { graphic ->

                val center = Point.fromLngLat(dest.first, dest.second)
                rotation(graphic, center, newAngle)

            } ?: return

            // graphics is overwritten only when the rotated shape converts to WKT; otherwise the
            // old shape stays and the map is not refreshed.
            formData.graphics = resultGeometry.toWKT() ?: return

            areaDataModule?.updateFeature(formData)

            return
        }

        // 开始桩号
        if (node.node.columnTag == TemplateTag.StartMile.value) {
            if (newValue == null) return

            changeStartOrEndMile(true, formData, oldValue, newValue)

            return
        }

        // 结束桩号
        if (node.node.columnTag == TemplateTag.EndMile.value) {
            if (newValue == null) return

            changeStartOrEndMile(false, formData, oldValue, newValue)

            return
        }

    }

    override fun onChildBackPressed(): Boolean {

        return if (canBackPressed) {
            super.onChildBackPressed()
        } else {
            false
        }
    }

    /**
     * Child screens go into R.id.fragment_content of the held manager, not into the
     * fragment_content_1 container created in setupUI.
     */
    override fun childStartFragment(fragment: QMUIFragment) {
        val mFragment = manager ?: return
        startFragment(mFragment, fragment, R.id.fragment_content)
    }

    override fun childPopBackStack(close: Boolean) {
        // When this pop will empty the back stack, the owner is told through close first. The
        // close argument itself is not read.
        if (manager?.backStackEntryCount == 1) {
            this.close?.invoke(this)
        }
        manager?.popBackStack()
    }

    override fun isChildHandlePopBackRequested(): Boolean {
        return true
    }

    private var isChildHandlePopBackRequested = false
    /**
     * Asks the parent provider to handle back presses when this presenter wants to, or when the
     * child back stack holds more than one entry.
     */
    override fun requestForHandlePopBack(toHandle: Boolean) {
        isChildHandlePopBackRequested = toHandle
        // request for parent
        val parentProvider = findFragmentContainerProvider(false)
        if (parentProvider != null) {
            parentProvider.requestForHandlePopBack(
                toHandle || childFragmentManager
                    .backStackEntryCount > 1
            )
        }
    }

    /**
     * Nested sub-forms get a presenter with redraw, tools and relationship hidden, sharing this
     * presenter's manager.
     */
    override fun getFormsPresenter(form: Form, data: FormData): BaseFormsPresenter<PFormsDelegate> {

        val mFragmentManager = manager ?: parentFragmentManager

        val presenter = PFormsPresenter(mFragmentManager, form, data)
        presenter.hideRedrawAndHistory = true
        return presenter
    }

    override fun reloadForm() {
    }

    override fun fragmentManager(): FragmentManager {
        return manager ?: parentFragmentManager
    }

    override fun distanceInputRow(node: Form): BaseFormRow<*> {
        val row = super.distanceInputRow(node)
        // The base row must be a FormRowInput; this cast throws for any other row type.
        row as FormRowInput
        // A distance edit blocks popping, stores the value as the record's offset and also writes
        // it into the node, keeping both in step.
        row.onValueChangeBlock = { _, value, v ->
            setCanPop(false)
            formData?.offset = v
            node.value.value = v
        }
        return row
    }

    override fun onFormRowClicked(node: Form, formData: FormData) {
    }

    fun setupRouteAction(it: RouteAction) {
        routeAction = it
    }

}
