/*
 * Runs a map mode in which terrain graphics and uploaded area-data features are tapped to collect
 * them into one group, shown as Mapbox annotations, and then saved or split from a bottom action
 * bar. onMapReady must run first, because it fills the lateinit map, module and annotation-manager
 * fields and adds the hidden bar to parentView. enterModule then takes over map clicks and
 * installs tap callbacks on the terrain and area-data modules. A first tap goes through start,
 * which passes the item to loadGroupAndRestart on an IO coroutine, while later taps append to
 * dtGeometries or invGeometries and draw a highlight. Clicking a highlight drops that item from
 * the lists and from DTGroupItemDao, and exitModule hands map clicks back through completion.
 */
package com.th.bimdatas.map.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPolygonAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPolylineAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.app.base.common.ActionButton1
import com.th.bimdatas.app.base.common.hide
import com.th.bimdatas.app.base.common.show
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.mapbox.TerrainRTreeModule
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.flutter.activity.FDTGroupFragment
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.utils.QMUITipUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Every member below that touches the map, the modules, the annotation managers or the bottom bar
 * needs onMapReady to have run, or the lateinit access throws
 * UninitializedPropertyAccessException.
 */
class DTGroupModule(internal val context: Context, internal val parentView: ViewGroup, private val fragmentManager: FragmentManager) : OnMapClickListener {

    private lateinit var mapboxMap: MapboxMap
    /**
     * Only a weak reference is kept to the view. initAnnotationManager dereferences it with !!, so
     * the MapView must still be reachable when onMapReady runs.
     */
    private lateinit var mapboxView: WeakReference<MapView>
    private lateinit var terrainModule: TerrainRTreeModule
    private lateinit var areaDataModule: AreaDataModule

    /**
     * One manager per geometry kind. Each highlight lives in exactly one of them, and
     * clearHighlight empties all three.
     */
    private lateinit var circleAnnotationManager: CircleAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    private lateinit var polygonAnnotationManager: PolygonAnnotationManager

    private lateinit var bottomActionBar: BottomActionBar
    /**
     * Created lazily by showExitAction and set back to null only when the slide-out animation in
     * removeExitAction ends.
     */
    private var exitAction: ActionButton1? = null
    private var listAction: ActionButton1? = null

    internal var prj: PrjListItem? = null

    /**
     * Id of the group being edited, or null when no group is open. restart sets it, clear resets
     * it, and the save button refuses to run while it is null.
     */
    internal var groupId: String? = null
    /**
     * Terrain items of the current group as (graphicId, geometry) pairs. restart keeps the ids
     * unique, and the tap callback skips ids that are already present.
     */
    internal val dtGeometries = arrayListOf<Pair<String, Geometry>>()
    /**
     * Area-data items as (sid, geometry) pairs, kept the same way as dtGeometries.
     */
    internal val invGeometries = arrayListOf<Pair<String, Geometry>>()
    /**
     * Maps item ids to annotation ids as (item id, annotation id). Highlight click listeners use
     * it to find which group item a clicked annotation belongs to.
     */
    private val annotationIds = arrayListOf<Pair<String, String>>()

    /**
     * Tracks whether the bottom bar is slid in, so repeated show or hide calls do not replay the
     * animation.
     */
    private var isShowing = false
    /**
     * Marks unsaved edits. In this class it is set only when a highlight is clicked away, and it
     * is cleared when saving starts.
     */
    internal var hasChanged = false
    /**
     * While true, both tap callbacks installed by enterModule ignore taps. The list button sets it
     * before opening the list fragment.
     */
    internal var lisFragmentIsShowing = false

    /**
     * Called on close to get the listener that should get map clicks back. When it is null, this
     * module stays registered.
     */
    internal var completion: (() -> OnMapClickListener)? = null

    /**
     * The style is read only if it is already loaded, but the bottom bar and the annotation
     * managers are created either way.
     */
    fun onMapReady(mapboxView: MapView,
                   terrainModule: TerrainRTreeModule,
                   areaDataModule: AreaDataModule) {
        this.mapboxView = WeakReference(mapboxView)
        mapboxView.mapboxMap.let {
            this.mapboxMap = it
            this.terrainModule = terrainModule
            this.areaDataModule = areaDataModule
            it.getStyle()?.let {
                initLayer(it)
                initSource(it)
            }
            initBottomSheetDialog()
            initAnnotationManager()
        }
    }

    fun enterModule(prj: PrjListItem,
                    oldListener: OnMapClickListener,
                    completion: (() -> OnMapClickListener)?) {
        // Drops any highlights and ids left from an earlier session before the new project is
        // stored.
        clear()
        this.prj = prj
        this.completion = completion
        // Detaching the caller's listener sends map taps only to this module. Removing this module
        // before adding it keeps it from being registered twice when enterModule is called again.
        this.mapboxMap.removeOnMapClickListener(oldListener)
        this.mapboxMap.removeOnMapClickListener(this)
        this.mapboxMap.addOnMapClickListener(this)
        this.showExitAction()
        this.showListAction()
        // Terrain tap flow. For example, with no group open, tapping graphic A calls start. After
        // the group loads, tapping B (not in any stored group) appends B and highlights it.
        // Tapping A again does nothing here, because removal happens by clicking its highlight.
        this.terrainModule.terrainClickBlock1 = setTerrainClickBlock1@{ _, data: GraphicEditDto ->
            if (!this.lisFragmentIsShowing) {
                // If the WKT does not convert to a geometry, or the graphic has no id, the tap is
                // ignored.
                val geometry = data.chgLonlatWkt?.toMapBox()
                data.graphicId?.let { graphicId ->
                    geometry?.let {
                        // This is the first pick of a session, so grouping is handed to start
                        // instead of being appended locally.
                        if (this.groupId == null && this.dtGeometries.isEmpty()) {
                            if (data.chgLonlatWkt?.toMapBox() != null) {
                                this.start(prj, Pair(data.graphicId, it), null, oldListener, completion)
                            }
                        } else {
                            // Ids already in the group are skipped, so a second tap on the same
                            // graphic never duplicates it.
                            val findItem = this.dtGeometries.findLast { dt -> dt.first == graphicId }
                            if (findItem == null) {
                                // The stored item is looked up by graphic id. A missing item, or
                                // one stored under the current groupId, may join.
                                val findDBItem = DTGroupItemDao.dao()?.getItem(graphicId)
                                // items that already belong to another group are rejected
                                if (findDBItem != null && findDBItem.groupId != this.groupId) {
                                    QMUITipUtils.showAlert(this.context, "提示", "该图形已进行过归组",
                                            "关闭", null, true, EnterModuleDismissA)
                                    return@setTerrainClickBlock1
                                }
                                // With an empty dt list, start() runs again. This can replace
                                // groupId with this item's stored group.
                                if (this.dtGeometries.isEmpty()) {
                                    this.start(prj, Pair(graphicId, it), null, oldListener, completion)
                                } else {
                                    this.dtGeometries.add(Pair(graphicId, it))
                                    this.drawHighlight(this.dtGeometries.last())
                                }
                            }
                        }
                    }
                }
            }
        }


        // Same flow as the terrain callback, keyed by the area-data sid, with one extra rule: data
        // without a sid cannot be grouped.
        this.areaDataModule.areaDataClickBlock1 = setAreaDataClickBlock1@{ _, data: FormData ->
            if (!this.lisFragmentIsShowing) {
                val geometry = data.graphics?.toMapBox()
                data.sid.let { sid ->
                    if (sid.isNullOrBlank()) {
                        QMUITipUtils.showAlert(this.context, "提示", "数据未上传，请先上传该数据", "关闭",
                                null, true, EnterModuleDismissB)
                    } else {
                        geometry?.let {
                            if (this.groupId == null && this.invGeometries.isEmpty()) {
                                if (data.graphics?.toMapBox() != null) {
                                    this.start(prj, null, Pair(data.sid!!, it), oldListener, completion)
                                }
                            } else {
                                // Repeated taps on an sid already in invGeometries are ignored.
                                val findItem = this.invGeometries.findLast { inv -> inv.first == sid }
                                if (findItem == null) {
                                    val findDBItem = DTGroupItemDao.dao()?.getItem(sid)
                                    // items that already belong to another group are rejected
                                    if (findDBItem != null && findDBItem.groupId != this.groupId) {
                                        QMUITipUtils.showAlert(this.context, "提示", "该图形已进行过归组",
                                                "关闭", null, true, EnterModuleDismissC)
                                        return@setAreaDataClickBlock1
                                    }
                                    if (this.invGeometries.isEmpty()) {
                                        this.start(prj, null, Pair(sid, it), oldListener, completion)
                                    } else {
                                        this.invGeometries.add(Pair(sid, it))
                                        this.drawHighlight(this.invGeometries.last())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A terrain pick whose graphicId is null is passed on as null, so only a non-null id reaches
     * loadGroupAndRestart. The work runs on a fresh IO scope that is not tied to any lifecycle.
     */
    fun start(prj: PrjListItem,
              dtGeometry: Pair<String?, Geometry>?,
              invGeometry: Pair<String, Geometry>?,
              oldListener: OnMapClickListener,
              completion: (() -> OnMapClickListener)?) {
        CoroutineScope(Dispatchers.IO).launch {
            // An item of a stored group reopens that whole group; otherwise the item joins the
            // current group, or a new one under "null", which saveDTGroup creates on the server.
            this@DTGroupModule.loadGroupAndRestart(dtGeometry?.first?.let { Pair(it, dtGeometry.second) },
                    invGeometry, prj, oldListener, completion)
        }
    }

    /**
     * Rebuilds the in-memory group from the given lists and shows the bar. With isClear false, the
     * new items are merged into the current lists instead of replacing them.
     */
    fun restart(groupId: String,
                prj: PrjListItem,
                dtGeometriesP: List<Pair<String, Geometry>>?,
                invGeometriesP: List<Pair<String, Geometry>>?,
                oldListener: OnMapClickListener,
                isClear: Boolean = true,
                completion: (() -> OnMapClickListener)?) {
        if (isClear) {
            clear()
        }
        // Merges by id. An incoming pair whose id already exists is skipped, so the lists hold
        // each id at most once.
        if (dtGeometriesP != null && dtGeometriesP.isNotEmpty()) {
            dtGeometriesP.forEach { geometry ->
                this.dtGeometries.findLast { dt -> dt.first == geometry.first }
                        ?: this.dtGeometries.add(geometry)
            }
        }
        if (invGeometriesP != null && invGeometriesP.isNotEmpty()) {
            invGeometriesP.forEach { geometry ->
                this.invGeometries.findLast { inv -> inv.first == geometry.first }
                        ?: this.invGeometries.add(geometry)
            }
        }
        this.groupId = groupId
        // Redraws every item in both lists. Only clear() removes earlier annotations, and it runs
        // here only when isClear is true.
        this.drawHighlight()
        this.showBottomActionBar()
    }

    /**
     * Reads the graphic tid from two stores: the project's terrain database and the NDB manager. A
     * converted geometry from the terrain database wins, and the NDB copy is the fallback. Both
     * queries always run, and it returns null only when neither store has a geometry that
     * converts.
     */
    internal suspend fun getTerrainGeometry(prjId: String, tid: String): Geometry? {
        val dbHelper = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prjId))
        val orgGeometry = dbHelper.query(prjId, tid)

        val ndbHelper = NDBHelperManager.manager(prjId)
        val nGeometry = ndbHelper.query(prjId, tid)
        if (orgGeometry == null && nGeometry == null) {
            return null
        }
        // If the terrain copy exists but toMapbox returns null, the method still falls through to
        // the NDB copy.
        if (orgGeometry != null) {
            orgGeometry.toMapbox()?.let {
                return it
            }
        }
        return nGeometry?.toMapbox()
    }

    /**
     * Restores the previous click listener before clearing, so the tap callbacks are gone before
     * the lists empty.
     */
    private fun exitModule() {
        this.close()
        this.clear()
        this.removeExitAction()
        this.removeListAction()
        this.hidBottomActionBar()
    }

    /**
     * Builds the bottom bar once, pinned to the parent's bottom-end corner 50dp up and 20dp in. It
     * is slid out without animation so it starts hidden, which matches isShowing being false.
     */
    private fun initBottomSheetDialog() {
        bottomActionBar = BottomActionBar(context)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomMargin = QMUIDisplayHelper.dpToPx(50)
        params.marginEnd = QMUIDisplayHelper.dpToPx(20)
        parentView.addView(bottomActionBar, params)
        le_slideOut(bottomActionBar, QMUIDirection.LEFT_TO_RIGHT, isNeedAnimation = false)
        val dtClose = bottomActionBar.findViewById<View>(R.id.dt_close)
        dtClose.onClick {
            // With unsaved changes, an alert offers to save or to close, and
            // BottomSheetActionListener handles the choice. Otherwise the bar hides and the group
            // is cleared at once.
            if (this@DTGroupModule.hasChanged) {
                QMUITipUtils.showAlert(this@DTGroupModule.context, "提示", "修改数据还未保存，确定关闭吗？", "去保存", arrayOf("关闭"), true,
                        BottomSheetActionListener(this@DTGroupModule))
            } else {
                this@DTGroupModule.hidBottomActionBar()
                this@DTGroupModule.clear()
            }
        }
        val dtSplit = bottomActionBar.findViewById<View>(R.id.dt_split)
        dtSplit.onClick {
            QMUITipUtils.showLoadingTip(this@DTGroupModule.context, null)
            // The handler catches failures from the task. Its tip is posted to parentView because
            // the handler runs off the main thread.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                this@DTGroupModule.parentView.post {
                    QMUITipUtils.showErrorTip(this@DTGroupModule.context, throwable.message ?: "", this@DTGroupModule.parentView, 2000L)
                }
            }) {
                DTGroupDeleteTask(this@DTGroupModule).execute()
                // After the task, the visible terrain and area data are reloaded on the main
                // thread so their styling matches the stored grouping.
                withContext(Dispatchers.Main) {
                    this@DTGroupModule.terrainModule.reloadVisible()
                    this@DTGroupModule.areaDataModule.reloadVisibleBounds()
                }
            }
        }
        val dtCompletion = bottomActionBar.findViewById<View>(R.id.dt_completion)
        dtCompletion.onClick {
            // Saving needs at least one item, a project and an open group. If any is missing, only
            // an error tip appears and hasChanged is left as it is.
            if ((this@DTGroupModule.dtGeometries.isEmpty() && this@DTGroupModule.invGeometries.isEmpty())
                    || this@DTGroupModule.prj == null || this@DTGroupModule.groupId == null) {
                QMUITipUtils.showErrorTip(this@DTGroupModule.context, "数据保存失败", this@DTGroupModule.parentView, 2000L)
            } else {
                // hasChanged is cleared before the save runs, so a failed save still leaves the
                // flag false.
                this@DTGroupModule.hasChanged = false
                QMUITipUtils.showLoadingTip(this@DTGroupModule.context, null)
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                    this@DTGroupModule.parentView.post {
                        QMUITipUtils.showErrorTip(this@DTGroupModule.context, throwable.message ?: "", this@DTGroupModule.parentView, 2000L)
                    }
                }) {
                    this@DTGroupModule.saveDTGroup()
                    withContext(Dispatchers.Main) {
                        this@DTGroupModule.terrainModule.reloadVisible()
                        this@DTGroupModule.areaDataModule.reloadVisibleBounds()
                    }
                }
            }
        }
    }

    /**
     * The button is created only once but added to parentView on every call. The no-animation
     * slide-out before the animated slide-in makes it drop in from the top.
     */
    internal fun showExitAction() {
        if (this.exitAction == null) {
            this.exitAction = ActionButton1(this.context, R.drawable.ic_exit, "退出")
        }
        val params = ConstraintLayout.LayoutParams(QMUIDisplayHelper.dpToPx(35), QMUIDisplayHelper.dpToPx(35))
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = QMUIDisplayHelper.dpToPx(40)
        params.marginStart = QMUIDisplayHelper.dpToPx(20)
        this.parentView.addView(this.exitAction, params)
        le_slideOut(this.exitAction!!, QMUIDirection.BOTTOM_TO_TOP, isNeedAnimation = false)
        le_slideIn(this.exitAction!!, QMUIDirection.TOP_TO_BOTTOM, isNeedAnimation = true)
        // Tapping Exit leaves the whole mode through exitModule.
        this.exitAction?.onClick {
            this@DTGroupModule.exitModule()
        }
    }

    private fun removeExitAction() {
        if (this.exitAction != null) {
            // The view is removed and the field nulled only when the slide-out animation ends, so
            // exitAction stays non-null while it animates.
            le_slideOut(this.exitAction!!, QMUIDirection.BOTTOM_TO_TOP, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@DTGroupModule.parentView.removeView(this@DTGroupModule.exitAction)
                    this@DTGroupModule.exitAction = null
                }
            }, isNeedAnimation = true)
        }
    }

    /**
     * Places the list button at the top-end, mirroring the exit button at the top-start.
     */
    internal fun showListAction() {
        if (this.listAction == null) {
            this.listAction = ActionButton1(this.context, R.drawable.ic_list_alt, "列表")
        }
        val params = ConstraintLayout.LayoutParams(QMUIDisplayHelper.dpToPx(35), QMUIDisplayHelper.dpToPx(35))
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = QMUIDisplayHelper.dpToPx(40)
        params.marginEnd = QMUIDisplayHelper.dpToPx(20)
        this.listAction?.show(parentView = this.parentView, params = params, direction = QMUIDirection.TOP_TO_BOTTOM)
        this.listAction?.onClick {
            // The flag is raised first, so map taps stop adding items while the list fragment is
            // open. Both buttons are hidden, and prj!! requires enterModule to have set a project.
            this@DTGroupModule.lisFragmentIsShowing = true
            this@DTGroupModule.removeListAction()
            this@DTGroupModule.removeExitAction()
            FDTGroupFragment(WeakReference(this@DTGroupModule.parentView), this@DTGroupModule.prj!!, this@DTGroupModule.mapboxMap,
                    ShowListActionCallback(this@DTGroupModule), ShowListItemTapCallback(this@DTGroupModule))
                    .startFragment(this@DTGroupModule.fragmentManager)
        }
    }

    private fun removeListAction() {
        // The field is nulled from the hide callback, so showListAction builds a new button only
        // after the old one is gone.
        this.listAction?.hide(parentView = this.parentView, direction = QMUIDirection.BOTTOM_TO_TOP) {
            this.listAction = null
        }
    }

    /**
     * show
     */
    private fun showBottomActionBar() {
        // Slides the bar in from the right only when it is hidden.
        if (!isShowing) {
            le_slideIn(bottomActionBar, QMUIDirection.RIGHT_TO_LEFT, isNeedAnimation = true)
            isShowing = true
        }
    }

    /**
     * hid
     */
    internal fun hidBottomActionBar() {
        // Slides the bar out to the right only when it is showing.
        if (isShowing) {
            le_slideOut(bottomActionBar, QMUIDirection.LEFT_TO_RIGHT, isNeedAnimation = true)
            isShowing = false
        }
    }

    /**
     * Draws one annotation per item of both lists without deleting existing ones. Callers clear
     * first to avoid stacked highlights.
     */
    internal fun drawHighlight() {
        dtGeometries.forEach {
            this.drawHighlight(it)
        }
        invGeometries.forEach {
            this.drawHighlight(it)
        }
    }

    /**
     * Chooses an annotation kind from the geometry type and records (item id, annotation id). Any
     * other type, such as a multi-geometry, draws nothing and adds no id, so it cannot be clicked
     * away.
     */
    private fun drawHighlight(geometryP: Pair<String, Geometry>) {
        val geometry = geometryP.second
        when (geometry) {
            is Point -> {
                // withAlpha replaces the top byte, so 0x00FFFF with 200 becomes 0xC800FFFF, a cyan
                // that is about 78% opaque.
                val pointAnnotationOptions: CircleAnnotationOptions = CircleAnnotationOptions()
                        .withCircleColor(0x00FFFF.withAlpha(200))
                        .withCircleRadius(9.0)
                        .withPoint(geometry)
                        .withDraggable(false)
                val circleAnnotation = circleAnnotationManager.create(pointAnnotationOptions)
                this.annotationIds.add(Pair(geometryP.first, circleAnnotation.id))
            }
            is LineString -> {
                val lineStringOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                        .withLineColor(0xFF00FFFF.toInt())
                        .withLineWidth(5.0)
                        .withLineOpacity(0.8)
                        .withGeometry(geometry)
                        .withDraggable(false)
                val lineAnnotation = polylineAnnotationManager.create(lineStringOptions)
                this.annotationIds.add(Pair(geometryP.first, lineAnnotation.id))
            }
            is Polygon -> {
                // A fill alpha of 100 gives 0x6400FFFF, about 39% opaque, with a fully opaque cyan
                // outline.
                val polygonOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
                        .withGeometry(geometry)
                        .withFillColor(0x00FFFF.withAlpha(100))
                        .withFillOutlineColor(0xFF00FFFF.toInt())
                val polygonAnnotation = polygonAnnotationManager.create(polygonOptions)
                this.annotationIds.add(Pair(geometryP.first, polygonAnnotation.id))
            }
        }
    }

    private fun close() {
        // The completion's listener replaces this module only when completion exists and returns a
        // value. The tap callbacks on both modules are then detached.
        this.completion?.invoke()?.let {
            this.mapboxMap.removeOnMapClickListener(this)
            this.mapboxMap.addOnMapClickListener(it)
        }
        this.completion = null
        this.terrainModule.terrainClickBlock1 = null
        this.areaDataModule.areaDataClickBlock1 = null
    }

    /**
     * Resets the group selection only. Buttons, listeners and hasChanged are left unchanged.
     */
    internal fun clear() {
        this.clearHighlight()
        this.dtGeometries.clear()
        this.invGeometries.clear()
        this.groupId = null
    }

    internal fun clearHighlight() {
        this.circleAnnotationManager.deleteAll()
        this.polylineAnnotationManager.deleteAll()
        this.polygonAnnotationManager.deleteAll()
        this.annotationIds.clear()
    }

    /**
     * Clicking a highlight removes it from the group and deletes its stored group item.
     */
    private fun initAnnotationManager() {
        // All three listeners do the same work. They look up the item behind the annotation,
        // remove it from every list by item id, and delete its stored group item.
        this.circleAnnotationManager = mapboxView.get()!!.annotations.createCircleAnnotationManager()
        this.circleAnnotationManager.addClickListener(OnCircleAnnotationClickListener { circleAnnotation ->
            val idItem = this.annotationIds.findLast { it.second == circleAnnotation.id }
            idItem?.let {
                // dtGeometries and invGeometries are both filtered by the same id, so a graphicId
                // equal to an sid would be removed from both.
                this.annotationIds.removeAll { it.second == circleAnnotation.id }
                this@DTGroupModule.dtGeometries.removeAll { it.first == idItem.first }
                this@DTGroupModule.invGeometries.removeAll { it.first == idItem.first }
                DTGroupItemDao.dao()?.deleteById(idItem.first)
            }
            // The clicked annotation is deleted and hasChanged set even when no id mapping was
            // found.
            this.circleAnnotationManager.delete(circleAnnotation)
            hasChanged = true
            // Returning true consumes the click, so it does not reach other annotation listeners.
            true
        })
        this.polylineAnnotationManager = mapboxView.get()!!.annotations.createPolylineAnnotationManager()
        this.polylineAnnotationManager.addClickListener(OnPolylineAnnotationClickListener { polylineAnnotation ->
            val idItem = this.annotationIds.findLast { it.second == polylineAnnotation.id }
            idItem?.let {
                this.annotationIds.removeAll { it.second == polylineAnnotation.id }
                this@DTGroupModule.dtGeometries.removeAll { it.first == idItem.first }
                this@DTGroupModule.invGeometries.removeAll { it.first == idItem.first }
                DTGroupItemDao.dao()?.let {
                    it.deleteById(idItem.first)
                }
            }
            this.polylineAnnotationManager.delete(polylineAnnotation)
            hasChanged = true
            true
        })
        this.polygonAnnotationManager = mapboxView.get()!!.annotations.createPolygonAnnotationManager()
        this.polygonAnnotationManager.addClickListener(OnPolygonAnnotationClickListener { polygonAnnotation ->
            val idItem = this.annotationIds.findLast { it.second == polygonAnnotation.id }
            idItem?.let {
                this.annotationIds.removeAll { it.second == polygonAnnotation.id }
                this@DTGroupModule.dtGeometries.removeAll { it.first == idItem.first }
                this@DTGroupModule.invGeometries.removeAll { it.first == idItem.first }
                DTGroupItemDao.dao()?.deleteById(idItem.first)
            }
            this.polygonAnnotationManager.delete(polygonAnnotation)
            hasChanged = true
            true
        })
    }

    /**
     * Forwards every map tap to the area-data module first, then the terrain module, and returns
     * only the terrain result. Both casts throw ClassCastException if a module does not implement
     * IMapModule.
     */
    override fun onMapClick(point: Point): Boolean {
        (this.areaDataModule as IMapModule).onMapClick(point)
        return (this.terrainModule as IMapModule).onMapClick(point)
    }

    private fun initLayer(style: Style) {
    }

    private fun initSource(style: Style) {
    }

}
