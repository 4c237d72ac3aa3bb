/*
 * Base for screens that show a Flutter entrypoint in a FragmentContainerView added to the parent
 * fragment's root view. startFragment adds the container if missing and starts a
 * ContainerFlutterFragment in it through the parent's child fragment manager; popFragment slides
 * the container down, then pops that manager's back stack and removes the container. The container
 * takes the full real screen height when fullScreen is set, otherwise the lower two thirds.
 * Subclasses choose the entrypoint, container id and plugin, all declared open so they can be
 * overridden as properties.
 */
package com.th.bimdatas.flutter.module

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.activity.ContainerFlutterFragment
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.utils.ScreenInfoUtils
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

open class FlutterFragmentBase(
  val activity: FragmentActivity,
  private val parentFragment: Fragment,
  open val entrypoint: String = "main",
  open val plugin: BasePlugin? = null,
  open val containerViewId: Int = R.id.flutter_container,
  private val fullScreen: Boolean = false,
) {

  /**
   * needCached is passed to the fragment unchanged; the id used here must match the one
   * createContainerView gave the container.
   */
  open fun startFragment(needCached: Boolean = false) {
    // parentFragment.view is null before the parent has created its view, and then no container is
    // added.
    createContainerView(parentFragment.view)
    val fragment = ContainerFlutterFragment(entrypoint, plugin, needCached)
    parentFragment.startFragment(parentFragment.childFragmentManager, fragment, containerViewId)
  }

  open fun popFragment() {
    val root = parentFragment.view
    // Returns without animating when the parent has no view or its root is not a ViewGroup.
    val viewGroup = root as? ViewGroup ?: return
    val child = viewGroup.findViewById<FragmentContainerView>(containerViewId)
    child.le_slideOut(QMUIDirection.TOP_TO_BOTTOM, object : Animation.AnimationListener {
          override fun onAnimationStart(p0: Animation?) {
          }

          override fun onAnimationEnd(p0: Animation?) {
            // Pop and removal wait for the animation end, so the content stays visible while it
            // slides out.
            parentFragment.childFragmentManager.popBackStack()
            removeContainerView(root)
            viewGroup.requestLayout()
          }

          override fun onAnimationRepeat(p0: Animation?) {
          }
        })
  }

  open fun createContainerView(root: View?) {
    val viewGroup = root as? ViewGroup ?: return

    val child = viewGroup.findViewById<FragmentContainerView>(containerViewId)
    // An existing container is reused, so repeated starts never add a second view with the same
    // id.
    if (child != null) {
      return
    }
    val view = FragmentContainerView(activity)
    view.id = containerViewId
    val realScreenHeight = QMUIDisplayHelper.getRealScreenSize(activity)[1]
    val navigationBarHeight = if (ScreenInfoUtils.hasVirtualNavigationBar(activity)) ScreenInfoUtils.getNavigationBarHeight(activity) else 0
    // With fullScreen the height equals the real screen height and the top margin is 0; otherwise
    // a 2340 px screen with no virtual bar gives a height of 2340/3*2 = 1560 and a top margin of
    // 780.
    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, if (fullScreen) realScreenHeight else realScreenHeight / 3 * 2)
    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    val topMargin = if (fullScreen) 0 else realScreenHeight / 3 - navigationBarHeight
    params.topMargin = topMargin
    params.marginEnd = 0
    params.marginStart = 0
    viewGroup.addView(view, params)
  }

  open fun removeContainerView(root: View?) {
    val viewGroup = root as? ViewGroup ?: return
    val child = viewGroup.findViewById<FragmentContainerView>(containerViewId)
    if (child != null) {
      // The posted block runs after the removal below, on a later pass of the main loop; it
      // removes the child again only if it has been reattached by then, and otherwise prints a
      // message.
      viewGroup.post {
        if (viewGroup.indexOfChild(child)>=0){
          viewGroup.removeView(child)
        }else{
          print("移除失败")
        }
      }
      // Removes the container immediately; the posted check above runs afterwards.
      viewGroup.removeView(child)
    }
  }

  private fun setupEngine() {
    val app = activity.applicationContext as THApplication
    val dartEntrypoint = DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), entrypoint)
    val engine = app.engines.createAndRunEngine(activity, dartEntrypoint)
    FlutterEngineCache.getInstance().put(entrypoint, engine)
  }
}
