/*
 * Holds the home screen's views and the bottom-sheet logic of the form container for
 * HomeFragmentPresenter. initWidget binds the layout, creates the four panels' behaviours and
 * starts the container hidden. The lateinit pages are assigned later by the presenter's
 * setupModule. The showFragment and hideFragment methods turn isHideable on and off, so a shown
 * container cannot be swiped away while a hidden one can be hidden.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.MapboxMap
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseBehaviorContentView
import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.forms.ui.relation.FormRelationPresenter
import com.th.bimdatas.app.routeList.ui.RouteListContentView
import com.th.bimdatas.app.terrain.ui.TerrainPage
import com.th.bimdatas.databinding.ActivityHomeBinding
import com.th.bimdatas.map.mapbox.map.MapView

/**
 * 首页视图: 地图, 操作按钮, 底部面板 (路线, 图层, 本地数据, 筛选) 与表单容器 fragment_content.
 */
class HomeDelegate : BaseAppDelegate() {
    lateinit var mBinding: ActivityHomeBinding

    /**
     * Computed from mBinding on every read, so reading this or the other view getters before
     * initWidget throws.
     */
    val mapView: MapView get() = mBinding.mapView
    val mapboxMap: MapboxMap get() = mapView.mapboxMap

    val mRouteList: RouteListContentView get() = mBinding.routeContent
    val mLayerList: BaseBehaviorContentView get() = mBinding.layerContent
    val mLocalDataList: BaseBehaviorContentView get() = mBinding.localContent
    val mFilterAreaPage: BaseBehaviorContentView get() = mBinding.filterContent

    // The layer panel's base-map and control-point pages, added by the presenter with the project.
    lateinit var mTerrainPage: TerrainPage
    lateinit var mControlPoint: TerrainPage
    // The layer panel's map page: web, custom and offline layers, and the 3D terrain.
    lateinit var mLayerMapPage: LayerMapPage

    // The relation list of the open form while its objects are picked on the map (RelationFormSelected).
    lateinit var mRelationPresenter: FormRelationPresenter

    private lateinit var mFragmentBehavior: BottomSheetBehavior<FragmentContainerView>

    override fun getRootLayoutId(): Int = R.layout.activity_home

    override fun initWidget() {
        super.initWidget()
        mBinding = ActivityHomeBinding.bind(rootView)
        mRouteList.getBehavior()
        mLayerList.getBehavior()
        mLocalDataList.getBehavior()
        mFilterAreaPage.getBehavior()
        mFragmentBehavior = BottomSheetBehavior.from(mBinding.fragmentContent)
        // isHideable must be true before STATE_HIDDEN is set, because a non-hideable
        // BottomSheetBehavior does not accept the hidden state.
        mFragmentBehavior.isHideable = true
        mFragmentBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showRouteList() = mRouteList.showRouteList()

    fun hideRouteList() = mRouteList.hideRouteList()

    /**
     * Shows the form container; expanded opens it fully, otherwise at its half-expanded height.
     */
    fun showFragment(expanded: Boolean) {
        mBinding.fragmentContent.visibility = View.VISIBLE
        // With hiding turned off, the user cannot drag the open container out of view;
        // hideFragment turns it back on.
        mFragmentBehavior.isHideable = false
        mFragmentBehavior.state =
            if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Shows the container collapsed to peekRatio of the screen height, half-expanding to
     * halfExpandedRatio.
     */
    fun showFragment(peekRatio: Float, halfExpandedRatio: Float) {
        mBinding.fragmentContent.visibility = View.VISIBLE
        // Uses the laid-out root height, which is 0 before layout. A 2000 px root with peekRatio
        // 0.3 gives a 600 px peek.
        mFragmentBehavior.peekHeight = (rootView.height * peekRatio).toInt()
        mFragmentBehavior.halfExpandedRatio = halfExpandedRatio
        mFragmentBehavior.isHideable = false
        mFragmentBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Hides the container; completion runs once it is hidden.
     */
    fun hideFragment(completion: () -> Unit) {
        mFragmentBehavior.isHideable = true
        mFragmentBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The view is set to GONE at once, and completion runs synchronously right after, with no
        // wait for any sheet animation.
        mBinding.fragmentContent.visibility = View.GONE
        completion()
    }
}
