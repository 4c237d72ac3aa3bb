/*
 * Hosts a Flutter screen named "transection" in a container view added to a root view the caller
 * supplies. onCreate must run first so the root is held. startFragment then builds engine
 * bindings, adds a ContainerFlutterFragment to the container through the parent fragment's child
 * manager, and attaches the bindings. visible and close slide the views and change the fragment's
 * state from the animation callbacks. close also tears everything down so that a later start
 * builds fresh bindings.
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
import com.th.bimdatas.flutter.plugins.TransectionPlugin
import com.th.bimdatas.map.module.RouteModule
import io.flutter.embedding.android.FlutterFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Transection(val activity: FragmentActivity, private val parentFragment: Fragment,
                  val prjId: String, val routeModule: RouteModule?) : DiagramsCallback{
	/**
	 * Held weakly so this object does not keep the view tree alive; the methods that read it
	 * return early once the root is gone or is not a ViewGroup.
	 */
	private var weakRootView: WeakReference<View>? = null
	
	fun onCreate(root: View?) {
		weakRootView = WeakReference(root)
		this.createContainerView(root)
	}
	
	private var bindings: EngineBindings? = null
	private var plugin: TransectionPlugin? = null
	var fragment: FlutterFragment? = null
	fun startFragment() {
		setupEngine()
		if (this.bindings == null) return
		
		//初始化ContainerFragment页面
		createContainerView(weakRootView?.get())
		// Replaces the plugin made in setupEngine, so routePileChanged reaches this instance, the
		// one given to the fragment, while the bindings keep the earlier one.
		plugin = TransectionPlugin(prjId, prjId, this, routeModule)
		fragment = ContainerFlutterFragment(
			"transection", plugin, false, null, QMUIDirection.TOP_TO_BOTTOM, QMUIDirection.BOTTOM_TO_TOP)
		val fragmentManager = parentFragment.childFragmentManager
		
		parentFragment.startFragment(fragmentManager, fragment!!, R.id.diagrams_container)
		this.bindings?.attach()
	}
	
	fun visible(shouldVisible: Boolean = true) {
		if (this.fragment == null) return
		val root = weakRootView?.get() as? ViewGroup ?: return
		
		val containerView = root.findViewById<FragmentContainerView>(R.id.diagrams_container)
		
		
		if (shouldVisible) {
			containerView.le_slideIn(
				QMUIDirection.TOP_TO_BOTTOM,
				object : Animation.AnimationListener {
					// Show is committed as the slide-in starts, so the fragment is visible while
					// its container moves into place.
					override fun onAnimationStart(animation: Animation) {
						
						parentFragment.childFragmentManager.beginTransaction().apply {
							show(fragment!!)
							commit()
						}
					}
					
					override fun onAnimationEnd(animation: Animation) {
					}
					
					override fun onAnimationRepeat(animation: Animation) {
					}
				}
			)
		}
		else {
			containerView.le_slideOut(
				QMUIDirection.BOTTOM_TO_TOP,
				object : Animation.AnimationListener {
					// Hide waits for the slide-out to finish, so the content stays on screen
					// during the animation.
					override fun onAnimationEnd(animation: Animation) {
						parentFragment.childFragmentManager.beginTransaction().apply {
							hide(fragment!!)
							commit()
						}
					}
					
					override fun onAnimationRepeat(animation: Animation) {
					}
					
					override fun onAnimationStart(animation: Animation) {
					}
					
				}
			)
		}
		
	}
	
	private fun createContainerView(root: View?) {
		if (root == null) { return }
		val viewGroup = root as? ViewGroup ?: return
		// Makes repeated calls from onCreate and startFragment add only one container.
		if (viewGroup.findViewById<FragmentContainerView>(R.id.diagrams_container) != null) return
		val diagramsContainer =
			FragmentContainerView(this.activity).apply {
				id = R.id.diagrams_container
			}
		// Container takes the full width and a third of the screen height
		val containerParamsGravity =
			FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.getScreenHeight(activity) / 3
			)
		containerParamsGravity.setMargins(0, 0, 0, 0)
		
		// Index 1 places the container after the root's first child, so it draws above that child
		// but below any later ones.
		viewGroup.addView(diagramsContainer, 1, containerParamsGravity.apply {})
	}
	
	fun removeContainerView(root: View?) {
		val viewGroup = root as? ViewGroup ?: return
		val containerView = viewGroup.findViewById<FragmentContainerView>(R.id.diagrams_container)
		containerView?.let {
			viewGroup.removeView(it)
		}
	}
	
	// Forwards a route pile change to the Flutter side
	fun routePileChanged(routeId: String?, pile: Double?) {
		if (this.plugin == null) return
		// With no plugin, no screen has been started or it was closed, and the value is dropped.
		this.plugin?.sendRoutePileChangedValue(routeId, pile)
	}
	
	override fun close() {
		val root = weakRootView?.get()
		val viewGroup = root as? ViewGroup ?: return
		
		val containerView = viewGroup.findViewById<FragmentContainerView>(R.id.diagrams_container)
		
		
		if (containerView == fragment?.view) {
			System.out.println()
		}
		
		// Slides out the fragment's own view rather than the container, and defers all teardown
		// until the animation ends.
		fragment?.view.le_slideOut(
			QMUIDirection.BOTTOM_TO_TOP,
			object : Animation.AnimationListener {
				
				override fun onAnimationStart(animation: Animation) {
				}
				
				// Pops the fragment, removes the container and detaches the bindings, then clears
				// each reference so that setupEngine rebuilds them on the next start.
				override fun onAnimationEnd(animation: Animation) {
					plugin = null
					parentFragment.childFragmentManager.popBackStack()
					
					removeContainerView(root)
					fragment = null
					bindings?.detach()
					bindings = null
					viewGroup.requestLayout()
				}
				
				override fun onAnimationRepeat(animation: Animation) {
				}
				
			}
		)
	}
	
	override fun zoom(isZoom: Boolean) {
		
		// Launching on Dispatchers.Main keeps the layout change on the UI thread whichever thread
		// calls zoom, and the job is tied to the activity's lifecycle.
		this.activity.lifecycleScope.launch(Dispatchers.Main) {
			val root = weakRootView?.get()
			val containerView =
				root?.findViewById<FragmentContainerView>(R.id.diagrams_container)
					?: return@launch
			
			val lp = containerView.layoutParams
			
			if (isZoom) {
				lp?.let {
					// For example, on a 2400 px screen the container grows to 2400 px here, and
					// the other branch sets it back to 800 px.
					it.height = QMUIDisplayHelper.getScreenHeight(activity)
				}
				containerView.requestLayout()
			}
			else {
				lp?.let {
					it.height = QMUIDisplayHelper.getScreenHeight(activity) / 3
				}
				containerView.requestLayout()
			}
		}
	}
	
	private fun setupEngine() {
		// Built when absent; close detaches and drops them, so the next startFragment builds new ones.
		if (this.bindings == null) {
			//初始化EngineBindings
			val engineId = "2131296601"
			plugin = TransectionPlugin(prjId, prjId, this, routeModule)
			this.bindings =
				EngineBindings(activity, engineId, "transection", plugin!!)
			
		}
	}
}
