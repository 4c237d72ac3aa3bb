/*
 * Bottom-sheet panel that shows route list pages in a ViewPager paired with a QMUI tab segment.
 * addPage keeps the page list, the cached tab titles and the tabs in step, and the adapter serves
 * page views straight from mData. Assigning mRouteSelectClickBlock switches between the normal
 * multi-tab view and a route-select mode that shows only the ROAD page and the auto-compute
 * button, parking the full page list in mCacheData. getBehavior must be called before
 * showRouteList or hideRouteList.
 */
package com.th.bimdatas.app.routeList.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.th.bimdatas.R
import com.th.bimdatas.app.base.common.ActionButton
import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.kmm_shared.entity.AreaType

class RouteListContentView : ConstraintLayout {

    lateinit var mBehavior: ViewPagerBottomSheetBehavior<RouteListContentView>
    /**
     * Pages the adapter currently shows; in route-select mode only the ROAD page.
     */
    private val mData = arrayListOf<RouteListPage>()

    /**
     * Full page list saved on entering route-select mode and restored on leaving it; empty until
     * that mode is first entered.
     */
    private val mCacheData = arrayListOf<RouteListPage>()
    /**
     * Tab titles in addPage order, used to rebuild the tabs after route-select mode.
     */
    private val mCacheTabSegmentData = arrayListOf<String>()
    private lateinit var tabSegment: QMUITabSegment
    private lateinit var close: QMUIRoundButton

    var closeBlock: ((view: RouteListContentView) -> Unit)? = null
    /**
     * Assigning this switches modes: non-null enters route-select mode with the callback, null
     * restores the cached pages.
     */
    var mRouteSelectClickBlock: ((item: RouteListPageItem) -> Unit)? = null
        set(value) {
            field = value
            reloadWithRouteSelectMode(value)
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_route_list_content,
            this,
            true
        )

        // 初始化tab与pager.
        initTabAndPager()

    }

    /**
     * Property initializers run right after the super call, before the constructor body, so this
     * adapter exists when initTabAndPager attaches it.
     */
    private val mPagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int {
            return mData.size
        }

        // Page objects are the views themselves, reused from mData, so the returned object is the
        // view and destroyItem only detaches it.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = mData[position]
            item.setTag(position)
            container.addView(item, ViewGroup.LayoutParams(-1, -1))
            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Keeps a page in place only when its tag is a RouteListPage whose type slot (BRIDGE 1,
        // TUNNEL 2, CULVERT 3, any other 0) is below mData.size; e.g. a TUNNEL page with one page
        // left gets POSITION_NONE and is dropped.
        override fun getItemPosition(obj: Any): Int {
            (obj as View).tag?.let {
                if (it is RouteListPage) {
                    val index = when (it.type) {
                        AreaType.BRIDGE -> 1
                        AreaType.TUNNEL -> 2
                        AreaType.CULVERT -> 3
                        else -> 0
                    }
                    if (index < mData.size) {
                        return PagerAdapter.POSITION_UNCHANGED
                    }
                    return PagerAdapter.POSITION_NONE
                }
            }

            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * Appends to the page list, the title cache and the tabs together so tab and pager counts
     * match.
     */
    fun addPage(page: RouteListPage, name: String) {

        mData.add(page)
        mCacheTabSegmentData.add(name)
        val tabBuilder = tabSegment.tabBuilder()
        tabSegment.addTab(tabBuilder.setText(name).build(context))
        tabSegment.notifyDataChanged()
        mPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Only pages in mData reload, so in route-select mode just the ROAD page is refreshed.
     */
    fun reload(prjListItem: PrjListItem) {
        mData.forEach {
            it.reload(prjListItem)
        }
    }

    private fun reloadWithRouteSelectMode(callback: ((item: RouteListPageItem) -> Unit)? = null) {
        if (callback == null) {
            // Restore path relies on mCacheData from an earlier non-null assignment; the ROAD
            // page's callback is cleared, tabs are rebuilt from cached titles, and the
            // auto-compute button is hidden with its handler dropped.
            mData.clear()
            mData.addAll(mCacheData)
            for (page in mCacheData) {
                if (page.type == AreaType.ROAD) {
                    page.setMRouteSelectClickBlock(null)
                    break
                }
            }
            tabSegment.reset()
            val tabBuilder = tabSegment.tabBuilder()
            mCacheTabSegmentData.forEach { name ->
                tabSegment.addTab(tabBuilder.setText(name).build(context))
            }
            tabSegment.notifyDataChanged()
            mPagerAdapter.notifyDataSetChanged()
            findViewById<QMUIRoundButton>(R.id.auto_compute).let {
                it.visibility = View.INVISIBLE
            }
            mAutoComputeClickBlock = null
            return
        }
        // The current pages are parked first; only the first ROAD page is kept, so with no ROAD
        // page the pager is empty under a single tab.
        mCacheData.clear()
        mCacheData.addAll(mData)
        mData.clear()
        for (page in mCacheData) {
            if (page.type == AreaType.ROAD) {
                page.setMRouteSelectClickBlock(callback)
                mData.add(page)
                break
            }
        }

        tabSegment.reset()
        val tabBuilder = tabSegment.tabBuilder()

        tabSegment.addTab(tabBuilder.setText("选择路线").build(context))
        tabSegment.notifyDataChanged()
        mPagerAdapter.notifyDataSetChanged()
        findViewById<QMUIRoundButton>(R.id.auto_compute).let {
            it.visibility = View.VISIBLE
        }
    }

    /*
    页面控制区域.
    */

    fun getBehavior(): ViewPagerBottomSheetBehavior<RouteListContentView> {
        // Must run before showRouteList or hideRouteList, which read this lateinit field.
        mBehavior = ViewPagerBottomSheetBehavior.from(this)
        return mBehavior
    }

    fun showRouteList() {
        visibility = View.VISIBLE
        mBehavior.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
        // Set after collapsing so the sheet cannot be dragged away while shown.
        mBehavior.isHideable = false
    }

    fun hideRouteList() {
        // Hideable is enabled before requesting the hidden state so that state is allowed.
        mBehavior.isHideable = true
        mBehavior.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
    }


    private fun initTabAndPager() {
        // 1.tabComponent.
        tabSegment = findViewById(R.id.tabSegment)
        val mContentViewPager = findViewById<ViewPager>(R.id.contentViewPager)

        mContentViewPager.adapter = mPagerAdapter
        // 4.内容页至首页
        mContentViewPager.setCurrentItem(0, false)
        // 5.嵌套滑动代理
        BottomSheetUtils.setupViewPager(mContentViewPager)

        val padding =
            QMUIDisplayHelper.dp2px(context, 16)
        tabSegment.setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(
                    context, 2
                ), false, true
            )
        )
        tabSegment.setItemSpaceInScrollMode(padding)
        tabSegment.setupWithViewPager(mContentViewPager, false)
        tabSegment.setPadding(padding, 0, padding, 0)


        close = findViewById(R.id.rl_delete)
        close.onClick {
            closeBlock?.invoke(this@RouteListContentView)
            // Cleared only when set, since assigning null rebuilds pages from mCacheData, which is
            // filled only in route-select mode.
            if (mRouteSelectClickBlock != null) {
                mRouteSelectClickBlock = null
            }
            hideRouteList()
        }

        findViewById<ActionButton>(R.id.dxt_clear).apply {
            visibility = View.GONE
        }

        findViewById<QMUIRoundButton>(R.id.auto_compute).apply {
            text = "自动计算"
        }.onClick { mAutoComputeClickBlock?.invoke() }
    }

    /**
     * Read on each click, so it can be assigned at any time; reset to null when route-select mode
     * ends.
     */
    var mAutoComputeClickBlock: (() -> Unit)? = null
}
