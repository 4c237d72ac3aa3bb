/*
 * Extension functions that place a Flutter fragment in a child container of a host fragment, using
 * an engine set up through EngineBindings. Each one builds a cached-engine FlutterFragment whose
 * cache key is containerId as a string, commits it into containerId through childFragmentManager,
 * and then calls attach on the bindings. setupFlutterFragment also puts the engine into the cache
 * itself and returns the fragment.
 */
package com.th.bimdatas.flutter.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.R
import com.th.bimdatas.extension.setupFragment
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.engine.EngineBindings
import com.th.bimdatas.flutter.plugins.BasePlugin
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache

object FlutterFragmentUtils {

}

fun Fragment.startFlutterFragment(
    activity: FragmentActivity,
    entrypoint: String,
    containerId: Int,
    plugin: BasePlugin? = null,
    transitionConfig: QMUIFragment.TransitionConfig = QMUIFragment.TransitionConfig(
        R.animator.slide_in_bottom, R.animator.slide_out_bottom, R.animator.slide_in_bottom,
        R.animator.slide_out_bottom, R.anim.slide_in_left, R.anim.slide_out_right
    )
) {
    val engineBindings = EngineBindings(activity, containerId.toString(), entrypoint, plugin, false)
    // A cached-engine fragment looks up its engine under this key when it attaches, so an engine
    // must be in FlutterEngineCache under containerId.toString() by then.
    val fragment = FlutterFragment.CachedEngineFragmentBuilder(ContainerFlutterFragment::class.java,
        containerId.toString()).build<ContainerFlutterFragment>()
    startFragment(childFragmentManager, fragment, containerId, transitionConfig)
    engineBindings.attach()
}

inline fun <reified T: FlutterFragment> Fragment.setupFlutterFragment(
    activity: FragmentActivity,
    entrypoint: String,
    containerId: Int,
    plugin: BasePlugin? = null
): T {
    val engineBindings = EngineBindings(activity, containerId.toString(), entrypoint, plugin, false)
    // The engine is cached under the same key the fragment builder uses; for example, containerId
    // 2131230 gives the key "2131230".
    FlutterEngineCache.getInstance().put(containerId.toString(), engineBindings.engine)
    val fragment = FlutterFragment.CachedEngineFragmentBuilder(T::class.java, containerId.toString()).build<T>()
    setupFragment(childFragmentManager, fragment, containerId)
    engineBindings.attach()
    return fragment
}
