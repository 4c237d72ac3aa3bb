/*
 * Shows a basic-information panel for a route, or for a route struct when the struct has a
 * non-empty id. The panel lists the chosen object's extended properties, offers navigation to it
 * in an installed map app, and opens its stored form. On binding, setup lays out the header and
 * wires the buttons, then the list adapter and the close button are set up. Button handlers read
 * FormData once when they are wired, and onResume wires them again with a fresh read. The caller
 * supplies buildFormsPresenterFun, closeBlock and locationManager, and may call setupExtProp to
 * seed default form values from the extended properties.
 */
package com.th.bimdatas.app.forms.ui

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.LineString
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.forms.utils.ExtNavigationUtils
import com.th.bimdatas.app.home.model.AppConfiguration
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.db.wcdb.app.entity.MaintainableType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.map.mapbox.toMapboxPoint
import com.th.bimdatas.map.mapbox.location.LocationManager
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.RouteModule
import com.th.kmm_shared.entity.RouteStruct

/**
 * The same rule, struct first when its id is non-empty and otherwise route, decides the data
 * source in the adapter, the buttons and setupExtProp.
 */
class FormInfo1Presenter(val manager: FragmentManager, val route: Route, val struct: RouteStruct?,val type:TypeTree? = null) : BaseFragmentPresenter<FormInfo1Delegate>() {
    /**
     * Receives this fragment, the resolved type, the form data and a flag that is true only when
     * the struct has a non-empty id.
     */
    var buildFormsPresenterFun: ((QMUIFragment, TypeTree,FormData, Boolean) -> Unit)? = null
    /**
     * Called both by the close button and right after a form has been handed to
     * buildFormsPresenterFun.
     */
    var closeBlock: ((FormInfo1Presenter) -> Unit)? = null
    var areaModule: AreaDataModule? = null
    var routeModule: RouteModule? = null
    var locationManager: LocationManager? = null
    private val appConfig = AppConfiguration()
    /**
     * setup runs first, so both buttons already have handlers before the list is filled.
     */
    override fun bindEvenListener() {
        super.bindEvenListener()
        setup()
        setupAdapter()
        setupTopBar()
    }

    private fun setupAdapter() {
        // the list scrolls together with its enclosing container
        viewDelegate.mBinding.infoListView.layoutManager =
            object : LinearLayoutManager(THApplication.context) {
                // Turning off the list's own vertical scrolling leaves all scrolling to the
                // enclosing container.
                override fun canScrollVertically(): Boolean = false
            }
        val mAdapter = FormInfo1Adapter()
        // A struct with a null id or an empty id falls back to the route's properties. If the
        // chosen list is null, the adapter stays empty.
        if ((struct?.id ?: "").isNotEmpty()) {
            struct?.let {
                it.extPropList?.let { propList ->
                    mAdapter.setList(propList)
                }
            }
        } else {
            route.route?.extPropList?.let { route ->
                mAdapter.setList(route)
            }
        }
        viewDelegate.mBinding.infoListView.adapter = mAdapter
    }

    private fun setup() {
        val params =
            viewDelegate.mBinding.close.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the close button below the status bar.
        params.topMargin = appConfig.statusBarHeight

        viewDelegate.mBinding.close.layoutParams = params
        viewDelegate.mBinding.infoHeader.root.findViewById<TextView>(R.id.title).text = "基础信息"
        viewDelegate.mBinding.infoListView.isNestedScrollingEnabled = false
        viewDelegate.mBinding.infoListView.isFocusable = false
        setButton()
    }

    private fun setButton() {
        // This lookup runs once per call and is captured by the click handlers below. If the DAO
        // is missing or no row matches, formData stays null.
        val formData = if ((struct?.id ?: "").isNotEmpty() && struct?.id != null) {
            FormDataDao.dao()?.getItemBy(struct.id!!)?.firstOrNull()
        } else {
            FormDataDao.dao()?.getItemBy(route.id)?.firstOrNull()
        }
        viewDelegate.mBinding.formNavigationButton.onClick {
            QMUIBottomSheet.BottomListSheetBuilder(context).apply {
                setGravityCenter(true)
                addItem(if (ExtNavigationUtils.isGdMapInstalled()) "高德地图" else "高德地图(未安装)")
                addItem(if (ExtNavigationUtils.isBaiduMapInstalled()) "百度地图" else "百度地图(未安装)")
                addItem(if (ExtNavigationUtils.isTencentMapInstalled()) "腾讯地图" else "腾讯地图(未安装)")
                setAddCancelBtn(true)
                setAllowDrag(true)
                // Positions follow the addItem order: 0 is Gaode, 1 is Baidu and 2 is Tencent. The
                // cancel button is not handled in this when block.
                setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    val end = if ((struct?.id ?: "").isNotEmpty()) struct?.coordinates?.mapNotNull { toMapboxPoint(it) }
                        ?.let { if (it.size > 0) it[it.size / 2] else null } else {
                        // The target is the middle vertex of the struct's points or of the route
                        // line. With 5 points, 5/2 selects index 2. With 4 points, 4/2 also
                        // selects index 2. An empty list gives null.
                        route.route?.let {
                            val line: LineString? = toMapboxLine(it)
                            if (line != null && line.coordinates().size > 0) line.coordinates()[line.coordinates().size / 2] else null
                        }
                    }
                    // The Gaode and Tencent branches use these GCJ-02 values. The Baidu branch
                    // passes the unconverted end point and the raw current position.
                    val endGcj = end?.toGCJ02()
                    // Null when there is no location manager or no last fix. Each branch then
                    // shows a toast instead of navigating.
                    val start = locationManager?.lastLocation?.position?.toGCJ02()
                    when (position) {
                        0 -> {
                            if (ExtNavigationUtils.isGdMapInstalled()) {
                                endGcj?.let {
                                    val startPoint = start
                                    if (startPoint != null) {
                                        ExtNavigationUtils.openGaoDeNavi(
                                            requireContext(), startPoint.latitude(), startPoint.longitude(),
                                            dlat = it.latitude(), dlon = it.longitude()
                                        )
                                    } else {
                                        ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                    }
                                } ?: ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")
                            } else {
                                ToastUtils.showShort("高德地图未安装，请到应用商店下载")
                            }
                        }

                        1 -> {
                            if (ExtNavigationUtils.isBaiduMapInstalled()) {
                                // The start-point lambda only checks that a position exists. The
                                // coordinates passed on are read again from locationManager.
                                end?.let {
                                    locationManager?.lastLocation?.position?.let { start ->
                                        ExtNavigationUtils.openBaiDuNavi(
                                            requireContext(),
                                            locationManager?.lastLocation?.position?.latitude(),
                                            locationManager?.lastLocation?.position?.longitude(),
                                            it.latitude(),
                                            it.longitude()
                                        )
                                    }
                                        ?: ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                } ?: ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")

                            } else {
                                ToastUtils.showShort("百度地图未安装，请到应用商店下载")
                            }
                        }

                        2 -> {
                            if (ExtNavigationUtils.isTencentMapInstalled()) {
                                endGcj?.let {
                                    val startPoint = start
                                    if (startPoint != null) {
                                        ExtNavigationUtils.openTencentMap(
                                            requireContext(), startPoint.latitude(), startPoint.longitude(),
                                            dlat = it.latitude(), dlon = it.longitude()
                                        )
                                    } else {
                                        ToastUtils.showShort("获取当前定位点失败，请到打开定位后重试")
                                    }
                                } ?: ToastUtils.showShort("获取目标点地理信息失败或者缺失，无法导航")

                            } else {
                                ToastUtils.showShort("腾讯地图未安装，请到应用商店下载")
                            }
                        }
                    }
                    // The sheet closes after every item, including items that only showed an error
                    // toast.
                    dialog.dismiss()
                }
            }.build().show()
        }
        viewDelegate.mBinding.formElementButton.onClick {
            // With no stored form row, the handler stops here, so nothing is opened and the panel
            // stays open.
            if (formData == null) {
                ToastUtils.showShort("数据库取值为空")
                return@onClick
            }
            // The template id comes from the struct when it has one, otherwise from formData. The
            // type id always comes from formData. A null template id gives a null type.
            val type = AppDatabase.db()?.typeTreeDao()?.let { itDao ->
                (struct?.tplId ?: formData.tplId)?.let { itemById ->
                    itDao.getItem(formData.typeId, itemById)
                }

            }
            val type1 = type ?: run {
                ToastUtils.showShort("数据库取值为空")
                return@onClick
            }
            // The type is marked as a form before it is passed on.
            type1.maintainableType = MaintainableType.Form
            buildFormsPresenterFun?.invoke(this, type1,formData, !(struct?.id ?: "").isEmpty())
            // The info panel closes only after the form builder has been invoked.
            closeBlock?.invoke(this)
        }


    }

    /**
     * Slides in and out from the bottom, with left and right animations for the other two
     * transitions.
     */
    override fun onFetchTransitionConfig(): TransitionConfig {
        return TransitionConfig(
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    private fun setupTopBar() {
        viewDelegate.mBinding.close.onClick {
            closeBlock?.invoke(this)
        }
    }

    override fun getDelegateClass(): Class<FormInfo1Delegate> {
        return FormInfo1Delegate::class.java
    }

    //检测默认数值
    fun setupExtProp(type: TypeTree, formData: FormData) {
        // Uses the same struct-or-route source as the list. A null list makes this method do
        // nothing.
        val extPropList = if ((struct?.id ?: "").isNotEmpty())struct?.extPropList
        else route.route?.extPropList

        extPropList?.let { itItem ->
            itItem.forEach { prop ->
                val tag = prop.tag
                // A node is looked up only when the property has a tag and the type has a template
                // id. The lookup itself keys on the tag and type.id.
                val node = if(tag == null){
                   null
                }else if(type.tplId == null){
                    null
                }else {
                    AppDatabase.getDatabase()?.formNodeDao()?.let {
                        it.getItemByColumnTag(tag,
                            type.id)
                    }
                }
                node?.let {
                    val formValue = AppDatabase.db()?.formValueDao()?.getItem(it.uid, formData.udid)
                    // A value is inserted only when none exists yet for this node uid and
                    // formData.udid. Values already stored are never overwritten, so a property's
                    // value acts only as an initial default.
                    if (formValue == null) {
                        val nodeValue = FormNodeValue(
                            tag = it.tag,
                            tableNodeId = it.uid,
                            columnName = it.columnName,
                            areaId = formData.udid,
                            value = prop.value,
                            prjId = formData.prjId,
                            tplId = formData.tplId,
                            otherId = it.otherId
                        )
                        AppDatabase.db()?.formValueDao()?.insert(nodeValue)
                    }

                }
            }
        }
    }

    /**
     * Re-reads FormData and re-registers both button handlers, so the handlers see rows written
     * while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        setButton()
    }
}
