/*
 * Runs a Flutter panel for editing a form record's pile and lateral offset. The panel sits in a
 * fragment container added over the lower part of the root view. onCreate must run first so the
 * root view is known. startFragment stores the form, the node that opened the panel and the result
 * callback, then opens the Flutter fragment with a plugin bound to this object. The Flutter side
 * reads current values through loadParams or sendParams and submits edits through destination,
 * which moves the form's geometry along the route. close slides the panel away and reports whether
 * any edit was applied.
 */
package com.th.bimdatas.flutter.module

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.activity.ContainerFlutterFragment
import com.th.bimdatas.flutter.engine.EngineBindings
import com.th.bimdatas.flutter.plugins.PileModificationPlugin
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.translate
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.utils.ScreenInfoUtils
import com.th.kmm_shared.lib.turf.TurfMeasurement
import com.th.kmm_shared.utils.PileUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

class PileModification(
    val activity: FragmentActivity,
    private val parentFragment: Fragment,
    private val manager: FragmentManager,
    val areaDataModule: AreaDataModule?,
) : PileModificationCallback {
    private val containerViewId = R.id.flutter_container
    /**
     * Held weakly; once the view is gone, createContainerView and close do nothing.
     */
    private var weakRootView: WeakReference<View>? = null

    private var plugin: PileModificationPlugin? = null

    private var bindings: EngineBindings? = null

    /**
     * Set by destination after an edit is applied, and passed to backBlock by close.
     */
    private var hasChanged = false

    /** 表单数据 */
    private var formData: FormData? = null

    /** 哪个节点出发 */
    private var node: Form? = null

    //回调
    private var backBlock: ((Boolean) -> Unit)? = null

    /**
     * 生命周期
     */
    fun onCreate(root: View?) {
        weakRootView = WeakReference(root)
        createContainerView(root)
    }

    /**
     * 启动Fragment
     * @param node 哪个节点出发
     * @param formData 表单数据
     */
    fun startFragment(node: Form, formData: FormData, backBlock: ((Boolean) -> Unit)) {
        this.node = node
        this.formData = formData
        this.backBlock = backBlock

        // createContainerView returns early when the container already exists, so calling it again
        // after onCreate adds no second container.
        createContainerView(weakRootView?.get() as? ViewGroup)
        setup()

        val pluginInstance = PileModificationPlugin(this)
        plugin = pluginInstance

        val fragment = ContainerFlutterFragment("pileModification", pluginInstance)

        // A back press inside the Flutter fragment goes through close, so the slide-out, fragment
        // pop and callback all run.
        fragment.onChildBackPressed = {
            close()
        }
        parentFragment.startFragment(manager, fragment, containerViewId)
    }

    override fun destination(
        pile: Double,
        distance: Double,
        position: Byte
    ) {
        val formData = formData ?: return
        
        // If any of these fields or the node is missing, the call returns and the form is left
        // unchanged.
        if (formData.routeId == null || formData.mile == null || formData.offset == null) return
        if (node == null) return
        
        // 获取路由数据
        if (plugin?.routeX == null) {
            // routeId cannot be null here because of the check above. The route is loaded once and
            // kept on the plugin until close clears it.
            val route = RouteDao.dao()?.getRoute(formData.routeId!!)
            plugin?.routeX = route?.route
        }
        // 获取路由信息并计算原始位置
        plugin?.routeX?.let { routeX ->
            // 检查路由坐标数据是否存在
            if (routeX.coordinates == null) {
                return
            }
            
            // 计算原始位置
            val offsetDistance = formData.offset!!.toDouble()
            // The stored offset's sign selects the side of the route. For example, offset -2.5
            // gives distance 2.5 on side -1.
            val positionValue = if (offsetDistance >= 0) 1 else -1
            // The origin pile follows the control that opened the panel, as in loadParams.
            val originMile = when (node?.node?.controlType) {
                ControlType.StartMile.rawValue -> formData.startMile
                ControlType.EndMile.rawValue -> formData.endMile
                else -> formData.mile
            }
            // The origin is the point currently stored on the form. If the origin mile is null or
            // PileUtils.destination returns null, nothing is changed.
            val originPile = routeX.coordinates!!.let { coordinates ->
                PileUtils.destination(
                    coordinates,
                    originMile?.toDouble() ?: return,
                    abs(offsetDistance),
                    positionValue.toByte()
                )
            } ?: return

                // 计算目标位置
                val targetPile = routeX.coordinates!!.let { coordinates ->
                    PileUtils.destination(coordinates, pile, distance, position)
                } ?: return

                // 计算方位角和距离
                val azimuth = TurfMeasurement.bearing(originPile.second, targetPile.second)
                // Bearing and distance from the old point to the new one form the vector the
                // graphics are shifted by. This keeps the shape in the same place relative to its
                // pile point.
                val pileDistance = TurfMeasurement.distance(originPile.second, targetPile.second, "meters")

                // 转换几何图形并进行平移
                formData.graphics = formData.graphics?.toMapBox()
                    ?.translate(pileDistance, azimuth)
                    ?.toWKT()
            
                // 更新偏移量和桩号
                formData.offset = if (position >= 0) {
                    // The sign comes from position, and the value uses the pattern 0.###. For
                    // example, distance 3.14159 with position -1 is stored as -3.142.
                    abs(distance).decimalFormat("0.###")
                } else {
                    (-1 * abs(distance)).decimalFormat("0.###")
                }
                // Writes the same field that originMile read, so the next call starts from the new
                // point.
                when (node?.node?.controlType) {
                    ControlType.StartMile.rawValue -> formData.startMile = pile.decimalFormat("0.###")
                    ControlType.EndMile.rawValue -> formData.endMile = pile.decimalFormat("0.###")
                    else -> formData.mile = pile.decimalFormat("0.###")
                }
            
            // 更新地图要素
            areaDataModule?.updateFeature(formData)
            // Reached only when the route has coordinates and both points were resolved.
            hasChanged = true
        }
    }

    /**
     * Returns [pile, distance, side], and any missing value counts as 0.0. For example, a Chainage
     * node with mile "120.5" and offset "-2.5" gives [120.5, 2.5, -1.0]. An offset of 0 gives side
     * 1.0.
     */
    override fun loadParams(): List<Double>? {
        // 检查基本条件
        val formData = formData ?: return null
        val node = node ?: return null
        
        // 计算 pile 值
        val pile = when (node.node.controlType) {
            ControlType.Chainage.rawValue -> formData.mile?.toDouble() ?: 0.0
            ControlType.StartMile.rawValue -> formData.startMile?.toDouble() ?: 0.0
            ControlType.EndMile.rawValue -> formData.endMile?.toDouble() ?: 0.0
            else -> formData.mile?.toDouble() ?: 0.0
        }
        
        // 计算 distance 和 position 值
        val offset = formData.offset?.toDouble() ?: 0.0
        val distance = abs(offset)
        val position = if (offset < 0) -1.0 else 1.0
        
        return listOf(pile, distance, position)
    }

    /**
     * The container slides out top to bottom with duration 300. The fragment is popped and the
     * container removed only when the animation ends.
     */
    override fun close() {
        (weakRootView?.get() as? ViewGroup)?.let { root ->
            val containerView = root.findViewById<FragmentContainerView?>(containerViewId)
            containerView.le_slideOut(
                QMUIDirection.TOP_TO_BOTTOM,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        manager.popBackStack()
                        removeContainerView(root)
                        root.requestLayout() //重新计算高度
                        // Cleared so the next session loads the route again.
                        plugin?.routeX = null
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                },
                300,
                false,
                1.0f,
                0
            )
            // Invoked right away, before the animation ends. It is skipped when the root view is
            // gone.
            backBlock?.invoke(hasChanged)
        }

    }

    /**
     * 初始化设置
     */
    private fun setup() {
        
    }

    /**
     * 创建一个容器试图
     */
    private fun createContainerView(root: View?) {
        // A null root or one that is not a ViewGroup gets no container.
        val viewGroup = root as? ViewGroup ?: return
        // Guards against adding a duplicate container with the same id.
        if (viewGroup.findViewById<FragmentContainerView>(containerViewId) != null) {
            return
        }
        val containerView = FragmentContainerView(activity)
        containerView.id = containerViewId
        
        // 获取屏幕高度
        val screenHeight = QMUIDisplayHelper.getRealScreenSize(activity)[1]
        
        // 获取导航栏高度（如果有）
        val navigationBarHeight =
            if (ScreenInfoUtils.hasVirtualNavigationBar(activity))
                ScreenInfoUtils.getNavigationBarHeight(activity) else 0
        
        // 计算屏幕高度的2/3并调整位置
        val maxHeight = (screenHeight / 3) * 2
        // Heights are integer-divided. For example, a 2400 px screen with a 120 px navigation bar
        // gives height 1600 and top margin 680.
        val marginTop = (screenHeight / 3) - navigationBarHeight
        
        // 创建约束布局参数
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            maxHeight
        ).apply {
            // These constraints take effect only when the root is a ConstraintLayout.
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            topMargin = marginTop
            marginEnd = 0
            marginStart = 0
        }
        
        viewGroup.addView(containerView, params)
    }

    /**
     * Called by close after the slide-out animation, and does nothing if the container is not
     * present.
     */
    fun removeContainerView(root: View?) {
        val viewGroup = root as? ViewGroup ?: return
        viewGroup.findViewById<FragmentContainerView>(containerViewId)?.let {
            viewGroup.removeView(it)
        }
    }

    /**
     * Sends the loadParams list to Flutter as a JSON array, for example [120.5,2.5,-1.0]. Nothing
     * is sent if there is no form, node, plugin or channel.
     */
    fun sendParams() {
        val params = loadParams() ?: return
        plugin?.channel?.invokeMethod("sendParams", Gson().toJson(params))
    }
}
