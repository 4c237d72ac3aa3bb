/*
 * Hosts the Flutter "diagrams" screen as a child fragment inside a sliding panel laid over the
 * parent fragment's root view. onCreate adds the panel container. startFragment builds the engine
 * bindings and a DiagramsPlugin and starts the fragment in that container. visible slides the
 * panel in and out, and close tears everything down. Through DiagramsCallback the panel can be
 * zoomed between one third and the full screen height, or closed. The root view is held weakly, so
 * each step returns early once it has been collected.
 */
package com.th.bimdatas.flutter.module

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.activity.ContainerFlutterFragment
import com.th.bimdatas.flutter.engine.EngineBindings
import com.th.bimdatas.flutter.plugins.DiagramsPlugin
import io.flutter.embedding.android.FlutterFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Diagrams(val activity: FragmentActivity, private val parentFragment: Fragment, val prjId: String): DiagramsCallback {

    /**
     * Held weakly so this object does not keep the view tree alive; every use checks it for null.
     */
    private var weakRootView: WeakReference<View>? = null
    private var bindings: EngineBindings? = null
    /**
     * Non-null only from startFragment until the end of the close animation; visible does nothing
     * while it is null.
     */
    var fragment: FlutterFragment? = null

    private var plugin: DiagramsPlugin? = null

    fun onCreate(root: View?) {
        this.weakRootView = WeakReference(root)
        createContainerView(root)
    }

    fun startFragment() {
        setupEngine()
        // setupEngine assigns bindings whenever it is null, so this check only guards the nullable
        // type.
        if (bindings == null) {
            return
        }
        // 大小已经设置好了
        createContainerView(weakRootView?.get())
        // This replaces the plugin made in setupEngine: the fragment and routePileChanged use the
        // new instance, while the bindings keep the earlier one.
        plugin = DiagramsPlugin(prjId, prjId, this)
        fragment = ContainerFlutterFragment("diagrams", plugin, false,
            null, QMUIDirection.TOP_TO_BOTTOM, QMUIDirection.BOTTOM_TO_TOP)
            .apply {
                this@Diagrams.parentFragment.startFragment(this@Diagrams.parentFragment.childFragmentManager, this, R.id.diagrams_container)
            }
        // attach asks the bindings' plugin to send its initial arguments.
        bindings?.attach()
    }

    fun visible(visible: Boolean = true) {
        if (fragment == null) {
            return
        }
        val view = weakRootView?.get() as? ViewGroup ?: return
        val container = view.findViewById<FragmentContainerView>(R.id.diagrams_container)
        // The fragment is shown when the slide in starts, so it is visible during the animation.
        // It is hidden only when the slide out ends, so it stays on screen until the animation
        // finishes.
        if (visible) {
            container.le_slideIn(QMUIDirection.TOP_TO_BOTTOM, object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    val transition = parentFragment.childFragmentManager.beginTransaction()
                    transition.show(fragment!!)
                    transition.commit()
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            }, 300)
        } else {
            container.le_slideOut(QMUIDirection.BOTTOM_TO_TOP, object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    val transition = parentFragment.childFragmentManager.beginTransaction()
                    transition.hide(fragment!!)
                    transition.commit()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            }, 300)
        }
    }

    // 创建容器内容,这里提前把容器设置好
    private fun createContainerView(root: View?) {
        // An existing container is reused, so the calls from onCreate and startFragment add it
        // only once.
        val _root = root as? ViewGroup ?: return
        var diagramsView = _root.findViewById<FragmentContainerView?>(R.id.diagrams_container)
        if (diagramsView == null) {
            // 先设置一个container,高度为屏幕高度的1/3
            diagramsView = FragmentContainerView(activity).also {
                it.id = R.id.diagrams_container
                 val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.getScreenHeight(activity) / 3).also { it.setMargins(0, 0, 0, 0) }
                // The container goes in at index 1, above the root's first child, so the root must
                // already have at least one child or addView throws. With a screen height of 1920
                // px the container is 640 px tall.
                _root.addView(it, 1, lp)
            }
        }
    }

    /**
     * Does nothing when the root is not a ViewGroup or holds no diagrams container.
     */
    fun removeContainerView(root: View?) {
        val _root = root as? ViewGroup ?: return
        val diagramsView = _root.findViewById<FragmentContainerView?>(R.id.diagrams_container)
        if (diagramsView != null) {
            _root.removeView(diagramsView)
        }
    }

    /**
     * Sends a route id and pile value through the current plugin; nothing is sent while no plugin
     * exists.
     */
    fun routePileChanged(routeId: String?, pile: Double?) {
        plugin?.sendRoutePileChangedValue(routeId, pile)
    }
    
    /**
     * Slides the view out, then pops the fragment, removes the container and clears state; the
     * engine bindings are detached and dropped, so a later startFragment sets up new ones.
     */
    override fun close() {
        val _root = weakRootView?.get() as? ViewGroup ?: return
        var view = _root.findViewById<FragmentContainerView?>(R.id.diagrams_container)
        if (view == fragment?.view) {
            println()
        }
        // The fragment's own view is animated, not the container, and all teardown waits for the
        // animation to end.
        fragment?.view.le_slideOut(QMUIDirection.BOTTOM_TO_TOP, object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                plugin = null
                parentFragment.childFragmentManager.popBackStack()
                removeContainerView(_root)
                fragment = null
                // Clearing bindings after detach means the next setupEngine builds a fresh
                // EngineBindings instead of reusing one whose engine is destroyed.
                bindings?.detach()
                bindings = null
                _root!!.requestLayout()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        }, 300)
    }

    override fun zoom(isZoom: Boolean) {
        // Launched on the main dispatcher in the activity's lifecycle scope, so the layout change
        // runs on the UI thread whichever thread calls zoom. It is dropped once that scope is
        // cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val view = weakRootView?.get()?.findViewById<FragmentContainerView?>(R.id.diagrams_container) ?: return@launch
            val lp = view.layoutParams
            // With a 2400 px screen, zooming sets the height to 2400 px and unzooming sets it to
            // 800 px. A null layoutParams leaves the height unchanged, but a layout is still
            // requested.
            if (isZoom) {
                lp?.height = QMUIDisplayHelper.getScreenHeight(activity)
                view.requestLayout()
            } else {
                lp?.height = QMUIDisplayHelper.getScreenHeight(activity) / 3
                view.requestLayout()
            }
        }
    }

    /**
     * Creates the bindings when there are none, keyed by the container resource id.
     */
    private fun setupEngine() {
        if (bindings == null) {
            plugin = DiagramsPlugin(prjId, prjId, this)
            // The engine is keyed by the container's resource id as a string, so a cached engine
            // under that key is reused, with this plugin swapped in.
            bindings = EngineBindings(activity, R.id.diagrams_container.toString(), "diagrams", plugin)
        }
    }

}
