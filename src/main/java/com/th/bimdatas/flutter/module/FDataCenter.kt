/*
 * Hosts the Flutter "dataCenter" screen in a container view laid over the lower part of a host
 * layout. Building the object starts a new Flutter engine and caches it under the entrypoint name,
 * replacing any engine cached there before. onCreate must run before startFragment or close,
 * because both read the root view it keeps only as a weak reference; once that root is gone, close
 * does nothing and startFragment adds no container. close slides the container down, then pops the
 * fragment back stack and removes the container.
 */
package com.th.bimdatas.flutter.module

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.activity.ContainerFlutterFragment
import com.th.bimdatas.utils.ScreenInfoUtils
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import java.lang.ref.WeakReference

/**
 * 数据中心
 */
class FDataCenter(val activity: FragmentActivity, private val parentFragment: Fragment, private val manager: FragmentManager, val prjId: String) : DataListCallback {
  /**
   * Weak so this object does not keep the host layout alive; it stays null until onCreate runs.
   */
  private var weakRootView: WeakReference<View>? = null

  /**
   * Serves both as the Dart entrypoint function name and as the engine cache key, and the same
   * string is handed to the fragment.
   */
  private val entrypoint = "dataCenter"
  private val containerViewId = R.id.flutter_container

  init {
    // Runs during construction, so each new instance starts a fresh engine before any view exists.
    setupEngine()
  }

  fun onCreate(root: View) {
    weakRootView = WeakReference(root)
    createContainerView(root)
  }

  fun startFragment() {
    // Adds the container back if close removed it earlier, so the screen can be opened again after
    // closing.
    createContainerView(weakRootView?.get())
    val dataFragment = ContainerFlutterFragment(entrypoint, null, true)
    parentFragment.startFragment(manager, dataFragment, containerViewId)
  }


  override fun close() {
    val root = weakRootView?.get() ?: return
    if (root is ViewGroup) {
      val viewGroup = root
      val child = viewGroup.findViewById<FragmentContainerView>(containerViewId)
      child.le_slideOut(QMUIDirection.TOP_TO_BOTTOM, object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
          // Pop and removal wait for the animation to end, so the Flutter content stays visible
          // while it slides out.
          manager.popBackStack()
          removeContainerView(root)
          viewGroup.requestLayout()
        }

        override fun onAnimationRepeat(p0: Animation?) {
        }
      })
    }
  }

  private fun createContainerView(root: View?) {
    if (root is ViewGroup) {
      val child = root.findViewById<FragmentContainerView>(containerViewId)
      // An existing container is reused, so repeated calls never add a second view with the same
      // id.
      if (child != null) {
        return
      } else {
        val view = FragmentContainerView(activity)
        view.id = containerViewId
        // Worked example: a real height of 2400 px with a 120 px virtual navigation bar gives a
        // top margin of 2400/3-120 = 680 and a height of 800*2 = 1600, so the container ends at
        // 2280, just above the bar; the division runs before the multiply.
        val realScreenHeight = QMUIDisplayHelper.getRealScreenSize(activity)[1]
        val navigationBarHeight = if (ScreenInfoUtils.hasVirtualNavigationBar(activity)) ScreenInfoUtils.getNavigationBarHeight(activity) else 0
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = realScreenHeight / 3 - navigationBarHeight
        params.height = realScreenHeight / 3 * 2
        params.marginEnd = 0
        params.marginStart = 0
        root.addView(view, params)
      }
    }
  }

  private fun removeContainerView(root: View?) {
    if (root is ViewGroup) {
      val child = root.findViewById<FragmentContainerView>(containerViewId)
      if (child != null) {
        root.removeView(child)
      }
    }
  }

  private fun setupEngine() {
    val app = activity.applicationContext as THApplication
    val dartEntrypoint = DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), entrypoint)
    val engine = app.engines.createAndRunEngine(activity, dartEntrypoint)
    // Destroys whatever engine was cached under this key before storing the new one, so only the
    // latest engine stays in the cache.
    FlutterEngineCache.getInstance().get(entrypoint)?.destroy()
    FlutterEngineCache.getInstance().put(entrypoint, engine)
  }

}
