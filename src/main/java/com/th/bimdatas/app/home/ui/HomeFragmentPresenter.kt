package com.th.bimdatas.app.home.ui

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.qmuiteam.qmui.kotlin.onClick
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.home.model.LocationMode
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.common.Constant
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.mapbox.location.LocationManager
import com.th.bimdatas.network.utils.Preference
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * 首页: 地图与采集操作. 选中的项目 (BaseService.prjItemShare) 在创建时载入, 各部分按 runSetups 的顺序初始化.
 */
class HomeFragmentPresenter : BaseFragmentPresenter<HomeDelegate>(), OnMapClickListener {

    enum class HomePresenterState { Map, Draw, DTGroup, Form, Measure }

    lateinit var prjItem: PrjListItem

    var mHomePresenterState = HomePresenterState.Map
    var sketchedMode = SketchedMode.DRAW
    var locationManager: LocationManager? = null
    var locationMode = LocationMode.DEFAULT
    var locationModeIndex by Preference(Constant.LOCATION_MODE_KEY, 0, Int::class.java)
    var isFirstOpen = true
    var isFormDataChanged = false
    val mapMoveCallCount = AtomicInteger(0)
    val compositeDisposable = CompositeDisposable()

    private val mapMoveThread = HandlerThread("mapMove").apply { start() }

    override fun getDelegateClass(): Class<HomeDelegate> = HomeDelegate::class.java

    override fun bindEvenListener() {
        super.bindEvenListener()
        runSetups()
    }

    /** Loads the picked project. */
    fun setup() {
        prjItem = BaseService.prjItemShare!!
    }

    fun setupMapbox() {
        val mapboxMap = viewDelegate.mapboxMap
        // The last camera saved on map move (MapMoveEndTask); a picked project resets zoom to -1.
        val kv = MMKV.defaultMMKV()
        val zoom = kv.decodeDouble("zoom", -1.0)
        if (zoom >= 0) {
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(kv.decodeDouble("longitude", 0.0), kv.decodeDouble("latitude", 0.0)))
                    .zoom(zoom)
                    .build()
            )
        }
        mapboxMap.loadStyle(style(MAP_STYLE, StyleConfigurator))
    }

    fun setupAction() {
        val binding = viewDelegate.mBinding
        binding.hmHome.onClick(block = DrawerOpenAction(binding.slideLayout))
        binding.hmLocation.onClick(block = HomeFragmentPresenterSetupAction36(this))
        binding.drawLocationAll.onClick(block = HomeFragmentPresenterSetupAction37(this))
        binding.hmLayer.onClick(block = LayerToggleAction(this))
        viewDelegate.mLayerList.closeBlock = HomeFragmentPresenterSetupAction4(this)
        binding.hmLocal.onClick(block = SetupAction14(this))
        viewDelegate.mLocalDataList.closeBlock = SetupAction15(this)
        viewDelegate.mLocalDataList.syncBlock = SetupAction16(this)
        binding.hmRoute.onClick(block = SetupAction17(this))
        viewDelegate.mRouteList.closeBlock = SetupAction18(this)
        binding.hmFilter.onClick {
            it.isSelected = true
            viewDelegate.mFilterAreaPage.showBehavior()
            hiddenAllAction()
        }
        viewDelegate.mFilterAreaPage.closeBlock = ResetFilterClickHandler(this)
        binding.formExpand.onClick(block = HideFragmentClickHandler(this))
    }

    /** The drawer header shows the logged-in user and organisation. */
    fun setupSlider() {
        val slider = viewDelegate.mBinding.slider
        slider.userName.text = userInfoShare?.name
        slider.userAccount.text = userInfoShare?.username
        slider.orgName.text = userInfoShare?.orgName
    }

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

    override fun onDestroy() {
        compositeDisposable.clear()
        mapMoveThread.quitSafely()
        super.onDestroy()
    }

    companion object {
        private const val MAP_STYLE = "mapbox://styles/mapbox/streets-v12"
    }
}
