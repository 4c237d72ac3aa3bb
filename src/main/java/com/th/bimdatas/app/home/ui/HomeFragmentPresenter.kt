/*
 * Runs the home map screen. It owns the area, route and terrain modules and the sketch editor. It
 * ties each button, drawer row and panel to a small action object that receives this presenter,
 * and it hosts forms and lists as child fragments in fragment_content. prjItem and the lateinit
 * modules are assigned by setup and setupModule during runSetups, so the lazy members that read
 * them must not be touched earlier. mHomePresenterState, together with hiddenAllAction and the
 * show methods, decides which buttons are visible. The network receiver lives from onResume to
 * onPause; Rx work, location and mapMoveThread end in onDestroy.
 */
package com.th.bimdatas.app.home.ui

import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.journeyapps.barcodescanner.ScanContract
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.qmuiteam.qmui.arch.QMUIFragmentContainerProvider
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.app.filter.AreaFilterPage
import com.th.bimdatas.app.home.model.AppConfiguration
import com.th.bimdatas.app.home.model.LocationMode
import com.th.bimdatas.app.home.model.SliderItem
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.app.localData.ui.LocalDataPage
import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.app.routeList.ui.RouteListPage
import com.th.bimdatas.app.terrain.mapbox.TerrainRTreeModule
import com.th.bimdatas.app.terrain.ui.TerrainPage
import com.th.bimdatas.app.tools.paint.adapter.ColorPickerAdapter
import com.th.bimdatas.common.Constant
import com.th.bimdatas.db.wcdb.app.entity.LayerFileType
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.flutter.module.Diagrams
import com.th.bimdatas.flutter.module.Transection
import com.th.bimdatas.map.mapbox.SketchMode
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.location.LocationManager
import com.th.bimdatas.map.mapbox.sketchEditor.SketchEditor
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.DTGroupModule
import com.th.bimdatas.map.module.RouteModule
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.MessageHandler
import com.th.bimdatas.utils.QMUITipUtils
import com.th.kmm_shared.entity.AreaType
import com.th.bimdatas.rx.extension.disposed
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.locationtech.jts.geom.GeometryFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 首页: 地图与采集操作. 选中的项目 (BaseService.prjItemShare) 在创建时载入, 各部分按 runSetups 的顺序初始化.
 */
class HomeFragmentPresenter : BaseFragmentPresenter<HomeDelegate>(), OnMapClickListener,
    QMUIFragmentContainerProvider {

    /**
     * The tool that currently owns the screen. Actions set it before swapping the visible buttons,
     * as DTGroupAction does.
     */
    enum class HomePresenterState { Map, Draw, DTGroup, Form, Measure }

    /**
     * Assigned in setup from BaseService.prjItemShare; modules, pages and the lazy members all
     * read it.
     */
    lateinit var prjItem: PrjListItem
    val appConfig = AppConfiguration()
    val userInfoShare: UserInfo? get() = BaseService.userInfoShare

    lateinit var areaModule: AreaDataModule
    lateinit var routeModule: RouteModule
    lateinit var terrainModule: TerrainRTreeModule
    val sketchEvent = SketchEditor(SketchMode.Unset)
    /**
     * DiagramsModuleFactory is the lazy initializer and runs on first access.
     */
    val diagramsModule: Diagrams by lazy(DiagramsModuleFactory(this))
    val transectionModule: Transection by lazy {
        // On first access this needs commonHolderActivity to be non-null and routeModule to be
        // assigned; onCreate receives the current view.
        Transection(commonHolderActivity!!, this, prjItem.id, routeModule).apply { onCreate(view) }
    }

    var mHomePresenterState = HomePresenterState.Map
    var sketchedMode = SketchedMode.DRAW
    var selectedDraw: View? = null
    var locationManager: LocationManager? = null
    var locationMode = LocationMode.DEFAULT
    /**
     * Delegated to Preference with default 0. The two reminder settings default to null, so "never
     * set" can be told apart from false or zero.
     */
    var locationModeIndex by Preference(Constant.LOCATION_MODE_KEY, 0, Int::class.java)
    var reminderOpen by Preference<Boolean?>(Constant.reminderOpen, null, Boolean::class.java)
    var reminderRange by Preference<Double?>(Constant.reminderRange, null, Double::class.java)
    var formClickPoint: IntArray? = null
    var isFirstOpen = true
    var isFormDataChanged = false
    // Set by the form that asks for a map snapshot; the bottom bar hands it the picture.
    var snapShotListener: BaseFormsPresenter.SnapshotActions? = null
    private val networkStateReceiver = NetworkStateReceiver(this)
    val mapMoveCallCount = AtomicInteger(0)
    val compositeDisposable = CompositeDisposable()

    /**
     * Started as soon as the presenter is built. Its looper backs the Handler given to
     * MapCameraListener, and the thread itself goes to MapMoveListener.
     */
    private val mapMoveThread = HandlerThread("mapMove").apply { start() }
    private var childHandlePopBackRequested = false

    override fun getDelegateClass(): Class<HomeDelegate> = HomeDelegate::class.java

    // Forms and lists open in fragment_content, as children of this fragment.
    override fun getContextViewId(): Int = R.id.fragment_content

    /**
     * Using childFragmentManager makes pushed pages children of this fragment; setupContainerView
     * watches this same back stack.
     */
    override fun getContainerFragmentManager(): FragmentManager = childFragmentManager

    override fun getFragmentContainerView(): FragmentContainerView = viewDelegate.mBinding.fragmentContent

    override fun getContainerViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun requestForHandlePopBack(toHandle: Boolean) {
        // A child page sets this through QMUIFragmentContainerProvider to claim the back press;
        // isChildHandlePopBackRequested reports it.
        childHandlePopBackRequested = toHandle
    }

    override fun isChildHandlePopBackRequested(): Boolean = childHandlePopBackRequested

    override fun bindEvenListener() {
        super.bindEvenListener()
        // The base listeners are bound first; runSetups then runs the home setups in an order
        // where later steps read prjItem and the modules.
        runSetups()
    }

    /** The area filter, made when its panel first opens; each opening shows the project's saved filter. */
    val areaFilterPage: AreaFilterPage by lazy {
        // Because this is lazy, the page is created and added to the filter panel only once, on
        // first access; ReloadAreaAction runs on confirm.
        AreaFilterPage(requireContext()).apply { onConfirmClick = ReloadAreaAction(this@HomeFragmentPresenter) }
            .also { viewDelegate.mFilterAreaPage.addPage(it, "筛选") }
    }

    /** Loads the picked project. */
    fun setup() {
        // Throws if home opens before a project has been picked.
        prjItem = BaseService.prjItemShare!!
        MessageHandler.default.setContext(requireContext())
    }

    /** The upload button's badge starts empty. */
    fun setupBadge() {
        viewDelegate.mBinding.hmUploadText.text = ""
    }

    fun setupModule() {
        // The three modules are created before the pages that call into them, and terrainModule
        // before TerrainPage receives it.
        val context = requireContext()
        areaModule = AreaDataModule(context, this)
        routeModule = RouteModule(context, this).apply {
            routeListLoadedBlock = MapboxZoomLabelAction(this@HomeFragmentPresenter)
            routeClickBlock = ModuleRouteFormAction(this@HomeFragmentPresenter)
        }
        terrainModule = TerrainRTreeModule(context, this)
        // The route panel: roads (a tap shows the route), then each structure type (a tap shows the structure);
        // a double tap opens the form of the road or structure.
        listOf(
            Triple(AreaType.ROAD, RoadRowCameraAction(this), HomeFragmentPresenterRoadRowFormAction(this)),
            Triple(AreaType.BRIDGE, HomeFragmentPresenterBridgeRowCameraAction(this), HomeFragmentPresenterBridgeRowFormAction(this)),
            Triple(AreaType.TUNNEL, HomeFragmentPresenterTunnelRowCameraAction(this), HomeFragmentPresenterTunnelRowFormAction(this)),
            Triple(AreaType.CULVERT, HomeFragmentPresenterCulvertRowCameraAction(this), HomeFragmentPresenterCulvertRowFormAction(this)),
        ).forEach { (type, clickBlock, doubleClickBlock) ->
            viewDelegate.mRouteList.addPage(RouteListPage(context, type).apply {
                mClickBlock = clickBlock
                mDoubleClickBlock = doubleClickBlock
                // A row's eye button hides or shows it on the map.
                mVisibleClickBlock = { routeModule.filterStruct() }
            }, type.title)
        }
        viewDelegate.mRouteList.reload(prjItem)
        // The list index becomes each page's type, so the types 0, 1 and 2 follow the order of
        // these names.
        listOf("采集数据", "地质", "钻孔").forEachIndexed { type, name ->
            // A tapped record is shown on the map; a tap on it there opens its form (ModuleAreaFormAction).
            viewDelegate.mLocalDataList.addPage(LocalDataPage(context, type, prjItem).apply {
                // A record without graphics passes null to LocalDataFlyAction.
                itemClickBlock = { LocalDataFlyAction(this@HomeFragmentPresenter)(it.graphics?.toMapBox()) }
            }, name)
        }
        areaModule.areaDataClickBlock = ModuleAreaFormAction(this)
        terrainModule.terrainClickBlock = EditDialogHandler(this, GeometryFactory())
        // routeModule::visibleLayer binds the routeModule instance assigned above.
        viewDelegate.mLayerList.addPage(LayerCommonPage(context).apply { visibleBlock = routeModule::visibleLayer }, "常用")
        viewDelegate.mTerrainPage = TerrainPage(context, prjItem).apply {
            mTerrainModule = terrainModule
            setListClickBlock(TerrainListOpener(this@HomeFragmentPresenter))
        }
        viewDelegate.mControlPoint = TerrainPage(context, prjItem, LayerFileType.ControlPoint).apply {
            setListClickBlock(TerrainListOpenerAlt(this@HomeFragmentPresenter))
        }
        viewDelegate.mLayerList.addPage(viewDelegate.mTerrainPage, LayerFileType.Terrain.title)
        viewDelegate.mLayerList.addPage(viewDelegate.mControlPoint, LayerFileType.ControlPoint.title)
        viewDelegate.mLayerMapPage = LayerMapPage(context, viewDelegate.mapboxMap)
        viewDelegate.mLayerList.addPage(viewDelegate.mLayerMapPage, "卫片")
    }

    /**
     * Puts back the last saved camera, loads the style with its sky and globe and hands it to the
     * modules, starts the location puck, and follows camera moves and map clicks.
     */
    fun setupMapbox() {
        val mapView = viewDelegate.mapView
        val mapboxMap = viewDelegate.mapboxMap
        // Saved on each map move (MapMoveEndTask); picking a project resets zoom to -1.
        val kv = MMKV.defaultMMKV()
        // -1 means no saved camera. For any value of 0 or more, the saved centre and zoom are
        // restored, with lon/lat defaulting to 0. At -1 the map keeps its initial camera.
        val zoom = kv.decodeDouble("zoom", -1.0)
        if (zoom >= 0) {
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(kv.decodeDouble("longitude", 0.0), kv.decodeDouble("latitude", 0.0)))
                    .zoom(zoom)
                    .build()
            )
        }
        // The modules and the sketch editor get the style only inside the load callback, so
        // nothing they add runs before the style exists.
        mapboxMap.loadStyle(style(MAP_STYLE, StyleConfigurator)) {
            areaModule.onMapReady(mapboxMap, mapView, it, prjItem)
            routeModule.onMapReady(mapboxMap, mapView, it, prjItem)
            terrainModule.onMapReady(mapboxMap, mapView, it, prjItem)
            sketchEvent.onMapReady(mapboxMap, mapView, it)
        }
        MapboxLocationSetup(this).invoke()
        // The empty Ref.ObjectRef is the Job slot handed to MapCameraListener, created fresh for
        // this map setup.
        mapView.camera.apply(MapCameraListener(Ref.ObjectRef<Job?>(), this, Handler(mapMoveThread.looper)))
        mapView.gestures.addOnMoveListener(MapMoveListener(this, mapMoveThread))
        // onMapClick returns true, so every map click is treated as consumed.
        mapView.gestures.addOnMapClickListener(this)
    }

    fun setupAction() {
        val binding = viewDelegate.mBinding
        binding.hmHome.onClick(block = DrawerOpenAction(binding.slideLayout))
        binding.hmLocation.onClick(block = HomeFragmentPresenterLocationAction(this))
        binding.drawLocationAll.onClick(block = HomeFragmentPresenterDrawLocationAllAction(this))
        binding.hmLayer.onClick(block = LayerToggleAction(this))
        binding.hmUpload.onClick(block = HomeFragmentPresenterUploadAction(this))
        viewDelegate.mLayerList.closeBlock = HomeFragmentPresenterLayerListCloseAction(this)
        viewDelegate.mLayerList.syncBlock = SyncBaseMapClickHandler(this)
        viewDelegate.mLayerList.clearBlock = ClearLayerClickHandler(this)
        binding.hmSync.onClick(block = BatteryOptimizationClick(this))
        binding.hmLocal.onClick(block = LocalDataToggleAction(this))
        viewDelegate.mLocalDataList.closeBlock = LocalDataCloseAction(this)
        viewDelegate.mLocalDataList.syncBlock = LocalDataSyncAction(this)
        binding.hmRoute.onClick(block = RouteListToggleAction(this))
        viewDelegate.mRouteList.closeBlock = RouteListCloseAction(this)
        binding.infoFrame.hmCurrentRouteBtn.onClick(block = HomeFragmentPresenterCurrentRouteAction(this))
        // This handler is inline because it uses areaFilterPage, which is created on the first tap
        // and refreshed on every tap.
        binding.hmFilter.onClick {
            it.isSelected = true
            areaFilterPage.refresh()
            viewDelegate.mFilterAreaPage.showBehavior()
            hiddenAllAction()
        }
        viewDelegate.mFilterAreaPage.closeBlock = ResetFilterClickHandler(this)
        binding.formExpand.onClick(block = HideFragmentClickHandler(this))
        binding.hmMeasureAll.onClick(block = MeasureClickHandler(this))
        binding.routeProfile.onClick(block = DiagramsClick(this))
        binding.drawAddition.onClick(block = HomeFragmentPresenterDrawAdditionAction(this))
        binding.drawPoint.onClick(block = HomeFragmentPresenterDrawPointAction(this))
        binding.drawLine.onClick(block = HomeFragmentPresenterDrawLineAction(this))
        binding.drawPolygon.onClick(block = HomeFragmentPresenterDrawPolygonAction(this))
        binding.drawFreehandPolyline.onClick(block = HomeFragmentPresenterDrawFreehandPolylineAction(this))
        binding.drawFreehandPolygon.onClick(block = HomeFragmentPresenterDrawFreehandPolygonAction(this))
        binding.hmUndo.onClick(block = UndoSketchAction(this))
        binding.hmRedo.onClick(block = RedoSketchAction(this))
        binding.hmDelete.onClick(block = ClearSketchAction(this))
        binding.hmClose.onClick(block = SketchModeAction(this))
        binding.hmScanAll.onClick(block = ScanClickHandler(this))
        binding.dtGroup.onClick(block = DTGroupAction(this))
        binding.routeTransection.onClick(block = TransectionAction(this))
        binding.hmCompass.onClick(block = HomeFragmentPresenterCompassAction(this))
        binding.hm3D.onClick(block = Toggle3dAction(this))
        binding.homePoint.onClick(block = HomeFragmentPresenterHomePointAction(this))
        binding.hmDraw.onClick(block = DrawAction(this))
        binding.hmCompletion.onClick(block = DrawCompletionAction(this))
    }

    /**
     * The drawer: its header shows the logged-in user and organisation, its body one row per
     * SliderItem, grouped by sectionIndex; type is the row's accessory (1 chevron, 2 switch).
     */
    fun setupSlider() {
        val slider = viewDelegate.mBinding.slider
        slider.userName.text = userInfoShare?.name
        slider.userAccount.text = userInfoShare?.username
        slider.orgName.text = userInfoShare?.orgName
        val items = listOf(
            SliderItem(text = prjItem.prjRealName ?: "未知", type = 1, sectionIndex = 0,
                clickBlock = { SliderProjectItemAction(this, it).invoke(it) }),
            SliderItem(text = "刷新项目", type = 1, sectionIndex = 0, clickBlock = OpenPrjSliderItemAction(this)),
            SliderItem(text = "刷新数据", type = 1, sectionIndex = 0, clickBlock = RefreshSliderItemAction(this)),
            SliderItem(text = "加入组织", type = 1, sectionIndex = 1, clickBlock = JoinOrgSliderItemAction(this).initAction()),
            SliderItem(text = "切换组织", type = 1, sectionIndex = 1, clickBlock = SwitchOrgSliderItemAction(this).initAction()),
            SliderItem(text = "导出数据库", type = 1, sectionIndex = 2, clickBlock = { ExportDatabaseSliderItemAction(this).initAction()(it) }),
            SliderItem(text = "恢复数据", type = 1, sectionIndex = 2, clickBlock = RestoreSliderItemAction(this)),
            SliderItem(text = "钻孔多媒体上传", type = 1, sectionIndex = 2, clickBlock = CheckUnuploadedClickAction(this)),
            SliderItem(text = "地图旋转", sectionIndex = 3, clickBlock = MapRotateSliderSwitchToggle,
                switchOnCheckedChangeListener = MapRotateSwitchAction(this)),
            SliderItem(text = "自动上传", sectionIndex = 3, clickBlock = AutoUploadSliderSwitchToggle,
                switchOnCheckedChangeListener = AutoUploadSwitchAction(this)),
            SliderItem(text = "地图背景色", type = 1, sectionIndex = 3, clickBlock = ColorPickerClickAction(this)),
            SliderItem(text = "电池优化白名单", type = 1, sectionIndex = 3, clickBlock = BatteryWhitelistSliderItemAction(this).initAction()),
            SliderItem(text = "定位模式", type = 1, sectionIndex = 3, clickBlock = LocationModeSliderItemAction(this).initAction()),
            SliderItem(text = "提醒设置", type = 1, sectionIndex = 3, clickBlock = ReminderSliderItemAction(this).initAction()),
            SliderItem(text = "软件更新", type = 1, sectionIndex = 4, clickBlock = UpdateSliderItemAction(this).initAction()),
            SliderItem(text = "退出登录", type = 1, sectionIndex = 4, clickBlock = LogoutSliderItemAction(this).initAction()),
        )
        // Initial switch states are looked up by row text, so renaming a switch row also means
        // changing this map; a row missing from the map starts unchecked.
        val switchOn = mapOf("地图旋转" to appConfig.isMapRotate, "自动上传" to appConfig.isAutoUpload)
        // groupBy keeps first-appearance order, so sections show in sectionIndex order only
        // because the list is already sorted by it.
        items.groupBy { it.sectionIndex }.forEach { (_, sectionItems) ->
            val section = QMUIGroupListView.newSection(context)
            sectionItems.forEach { item ->
                val itemView = slider.body.createItemView(null, item.text, item.detailText,
                    QMUICommonListItemView.HORIZONTAL, item.type ?: QMUICommonListItemView.ACCESSORY_TYPE_NONE)
                if (item.type == QMUICommonListItemView.ACCESSORY_TYPE_SWITCH) {
                    // The initial state is set before the listener is attached, so restoring it
                    // does not fire the listener.
                    itemView.switch.isChecked = switchOn[item.text] == true
                    item.switchOnCheckedChangeListener?.let { listener -> itemView.switch.setOnCheckedChangeListener(listener) }
                }
                item.itemView = itemView
                // A row tap runs clickBlock with its view; for switch rows that flips the switch,
                // which then fires the listener attached above.
                section.addItemView(itemView) { item.clickBlock?.invoke(itemView) }
            }
            section.addTo(slider.body)
        }
    }

    /** The map background colour: the picked swatch is stored in the app configuration. */
    fun showColorPickerDialog() {
        val context = requireContext()
        val builder = QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.layout_color_picker)
        builder.setTitle("地图背景色")
        val dialog = builder.addAction(QMUIDialogAction("取消") { dialog, _ -> dialog.dismiss() }).create()
        dialog.findViewById<RecyclerView>(R.id.color_list)?.apply {
            // Six swatches per row.
            layoutManager = GridLayoutManager(context, 6)
            adapter = ColorPickerAdapter(context).apply {
                setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener {
                    override fun onColorPickerClickListener(colorCode: Int, position: Int) {
                        appConfig.mapBackgroundColor = colorCode
                        // The mask drops the alpha byte before formatting six upper-case hex
                        // digits, so 0xFF336699 becomes "336699".
                        appConfig.mapBackgroundColorString = String.format("%06X", colorCode and 0xFFFFFF)
                        dialog.dismiss()
                    }
                })
            }
        }
        dialog.show()
    }

    /** Uploads every drill media file not yet on the server; the progress tip is made by the first progress report. */
    fun startBatchUpload() {
        // lifecycleScope runs this on the main dispatcher and cancels it when the lifecycle is
        // destroyed.
        lifecycleScope.launch { startBatchUploadCoroutine(this@HomeFragmentPresenter, Ref.ObjectRef<QMUITipDialog?>()) }
    }

    /** Asks first; once the server has answered (or failed), the native_login route clears the session. */
    fun showLogoutAlertDialog() {
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("提示")
            .setMessage("确定退出登录吗？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("退出") { dialog, _ ->
                dialog.dismiss()
                val tip = QMUITipUtils.createLoadingTip(context, "退出中...").apply { show() }
                // An empty username is sent when no user is stored.
                LoginService.logout(userInfoShare?.username ?: "")
                    .doFinally { FlutterBoost.instance().open(FlutterBoostRouteOptions.Builder().pageName("native_login").build()) }
                    .subscribe(LogoutSuccessConsumer(tip), LogoutErrorConsumer(tip))
                    .disposed(compositeDisposable)
            }
            .show()
    }

    /** The sketch tools of the bottom bar (measure and snapshot). */
    fun setupBottomTabs() {
        val tabs = viewDelegate.mBinding.hmBottomTabs
        tabs.line.onClick(block = HomeFragmentPresenterBottomTabsLineClick(this))
        tabs.polygon.onClick(block = HomeFragmentPresenterBottomTabsPolygonClick(this))
        tabs.freehandPolygon.onClick(block = HomeFragmentPresenterBottomTabsFreehandPolygonClick(this))
        tabs.add.onClick(block = HomeFragmentPresenterBottomTabsAddClick(this))
        tabs.delete.onClick(block = HomeFragmentPresenterBottomTabsDeleteClick(this))
        tabs.undo.onClick(block = HomeFragmentPresenterBottomTabsUndoClick(this))
        tabs.redo.onClick(block = HomeFragmentPresenterBottomTabsRedoClick(this))
        tabs.snapshot.onClick(block = HomeFragmentPresenterBottomTabsSnapshotClick(this, tabs.snapshot))
        // Close and complete also receive the line and snapshot tab views, not just the presenter.
        tabs.close.onClick(block = BottomTabsCloseClick(this, tabs.line, tabs.snapshot))
        tabs.complete.onClick(block = HomeFragmentPresenterBottomTabsCompleteClick(this, tabs.line, tabs.snapshot))
    }

    /**
     * The part of a map snapshot inside the drawn polygon (its rings in screen pixels): cut to the
     * rings' bounds, clear outside them; null when the polygon lies off the picture.
     */
    fun getSnapShotBitmap(bitmap: Bitmap, rings: List<List<ScreenCoordinate>>): Bitmap? {
        // With EVEN_ODD, a ring inside another ring becomes a hole, because a point inside two
        // rings counts as outside.
        val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        rings.forEach { ring ->
            ring.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
            }
            path.close()
        }
        val bounds = Rect()
        // roundOut grows the bounds to whole pixels, so left 10.4 becomes 10 and right 20.2
        // becomes 21.
        RectF().also { path.computeBounds(it, true) }.roundOut(bounds)
        // intersect clamps the bounds to the bitmap and returns false when there is no overlap.
        // For example, (-50,-50,100,100) on a 1080×1920 picture becomes (0,0,100,100).
        if (!bounds.intersect(0, 0, bitmap.width, bitmap.height)) return null
        val result = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            // The shift puts the bounds' top-left corner at the result's origin, while the path
            // and the bitmap stay in snapshot coordinates.
            translate(-bounds.left.toFloat(), -bounds.top.toFloat())
            clipPath(path)
            // Pixels outside the path stay transparent, because a new ARGB_8888 bitmap starts
            // fully transparent.
            drawBitmap(bitmap, 0f, 0f, null)
        }
        return result
    }

    /**
     * Shows fragment_content over the map for a page pushed onto this fragment's back stack; once
     * the last page is popped, the container hides and the home actions come back.
     */
    fun setupContainerView() {
        hiddenAllAction()
        viewDelegate.showFragment(true)
        // The listener removes itself when the stack first empties, so each call covers one
        // open-to-close cycle.
        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // This fires on every push and pop; pages still on the stack keep the container
                // open.
                if (childFragmentManager.backStackEntryCount > 0) return
                childFragmentManager.removeOnBackStackChangedListener(this)
                HomeFragmentPresenterCloseFragment(this@HomeFragmentPresenter).invoke()
            }
        })
    }

    /** The area module looks first; what it leaves goes to the routes, then the terrain. */
    override fun onMapClick(point: Point): Boolean {
        // MapClickHandler carries the point on, so the route and terrain steps can test the same
        // location.
        areaModule.onMapClick(point, MapClickHandler(this, point))
        return true
    }

    fun mapMoveEnd() {
        // Every move end starts its own coroutine; a later move does not cancel an earlier one.
        lifecycleScope.launch { MapMoveEndTask(this@HomeFragmentPresenter).run() }
    }

    fun computeRouteList() {
        // The camera centre is read once here, and that same point goes to both the search and
        // ComputeRouteListAction.
        val point = viewDelegate.mapboxMap.cameraState.center
        routeModule.autoNearestRouteList(point, ComputeRouteListAction(this, point))
    }

    /**
     * After the camera settles: centred on the device position a DEFAULT state becomes LOCATION
     * (the next tap follows the device); moved away, any state falls back to DEFAULT (the next tap
     * relocates).
     */
    fun checkLocation() {
        // Uses the puck position first, then the manager's last location; with neither, nothing
        // changes.
        val location = locationManager?.getPuckLocation() ?: locationManager?.lastLocation?.position ?: return
        val mapboxMap = viewDelegate.mapboxMap
        val at = mapboxMap.pixelForCoordinate(location)
        val center = mapboxMap.pixelForCoordinate(mapboxMap.cameraState.center)
        // The tolerance is 1 screen pixel on each axis: a device 0.8 px from centre counts as
        // centred, while 1.5 px away counts as moved.
        if (abs(at.x - center.x) > 1 || abs(at.y - center.y) > 1) {
            locationMode = LocationMode.DEFAULT
            viewDelegate.mBinding.hmLocationIcon.setImageResource(R.drawable.map_location)
        } else if (locationMode == LocationMode.DEFAULT) {
            locationMode = LocationMode.LOCATION
        }
    }

    /** Marks view as the current sketch tool; false when it already is. */
    fun setupSelectedDraw(view: View): Boolean {
        // Compared by identity, so tapping the active tool again reports false and changes
        // nothing.
        if (selectedDraw === view) return false
        selectedDraw?.isSelected = false
        view.isSelected = true
        selectedDraw = view
        return true
    }

    /**
     * Both lists are rebuilt from the binding on every access. hiddenAllAction hides both, while
     * each show method restores only its own list.
     */
    private val homeActions: List<View>
        get() = with(viewDelegate.mBinding) {
            listOf(
                hmHomeAll, hmSyncAll, hmUploadAll, hmLayerAll, hmLocalAll, hmFilterAll, hmRouteAll,
                hmMeasureAll, hmScanAll, dtGroup, routeProfile, routeTransection,
                hmLocationAll, hm3DAll, hmCompassAll, hmDrawAll, homePointAll,
            )
        }

    private val drawActions: List<View>
        get() = with(viewDelegate.mBinding) {
            listOf(hmUndoAll, hmRedoAll, hmDeleteAll, hmCompletionAll, hmCloseAll, drawAll, drawAddition, drawLocationAll)
        }

    fun hiddenAllAction() {
        (homeActions + drawActions).forEach { it.visibility = View.GONE }
    }

    fun showAllHomeAction() {
        homeActions.forEach { it.visibility = View.VISIBLE }
    }

    fun showAllDrawAction() {
        drawActions.forEach { it.visibility = View.VISIBLE }
    }

    // While home shows, a lost connection pauses the project's uploads and a regained one resumes them.
    override fun onResume() {
        super.onResume()
        // The app's own action lets it trigger the receiver directly; with RECEIVER_NOT_EXPORTED,
        // other apps cannot send it broadcasts.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply { addAction("com.th.bimdatas.MyNetReceiver") }
        ContextCompat.registerReceiver(requireContext(), networkStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // Paired with the registration in onResume, so the receiver is registered at most once at
        // a time.
        requireContext().unregisterReceiver(networkStateReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        locationManager?.remove()
        // quitSafely still handles messages that are already due, then stops the looper, so
        // map-move work posted after this is dropped.
        mapMoveThread.quitSafely()
        super.onDestroy()
    }

    /** The land-group module works over the map's container; its list opens as a child of this fragment. */
    val dtGroupModule: DTGroupModule by lazy {
        // Needs terrainModule and areaModule to be assigned already; the module is created on
        // first access.
        DTGroupModule(requireContext(), viewDelegate.mBinding.containerView, childFragmentManager).apply {
            onMapReady(viewDelegate.mapView, terrainModule, areaModule)
        }
    }

    /** A scanned code is shown; a cancelled scan returns empty contents and shows nothing. */
    val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        if (!result.contents.isNullOrEmpty()) ToastUtils.showLong(result.contents)
    }

    /** Fetches the organisation first: SyncAreaConsumer checks the trial before it syncs the area data. */
    fun synAreaDatas() {
        QMUITipUtils.showLoadingTip(context, "同步中...")
        // Dismissing the tip on success is left to SyncAreaConsumer; the error path dismisses it
        // here.
        compositeDisposable.add(HomeService.getOrgInfo().subscribe(SyncAreaConsumer(this)) {
            QMUITipUtils.dismiss()
            ToastUtils.showShort("同步失败")
        })
    }

    companion object {
        // The style whose layer "tunnel-street-minor-low" the raster layers are put under.
        private const val MAP_STYLE = "mapbox://styles/mapbox/streets-v12"
    }
}
