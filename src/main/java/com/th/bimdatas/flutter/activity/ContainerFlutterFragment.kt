/*
 * Shows a Flutter screen in a FragmentContainerView that the fragment adds to the lower two-thirds
 * of a parent view. The container slides in on the first resume and slides out when popBackStack
 * is called. startFragment adds the container to the weakly held parent and then commits this
 * fragment into it. popBackStack animates the container away, pops the back stack and removes the
 * container. provideFlutterEngine either reuses an engine from FlutterEngineCache or creates one
 * through the application's engine group, adding plugins to new engines only. For uncached
 * engines, onDestroy unregisters the plugin and onDetach destroys the engine; the nested builder
 * fills an arguments Bundle for fragments tied to a cached engine group.
 */
package com.th.bimdatas.flutter.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.utils.ScreenInfoUtils

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin

import java.lang.ref.WeakReference

/**
 * Settings come in through constructor parameters, not the arguments Bundle. needCached with
 * cachedId, or entrypoint when cachedId is null, gives the FlutterEngineCache key, and
 * weakParentView is the view that receives the container.
 */
open class ContainerFlutterFragment(
    private val entrypoint: String = "main",
    open val plugin: BasePlugin? = null,
    private val needCached: Boolean = false,
    private val cachedId: String? = null,
    private val customEnter: QMUIDirection = QMUIDirection.BOTTOM_TO_TOP,
    private val customExit: QMUIDirection = QMUIDirection.TOP_TO_BOTTOM,
    val containerViewId: Int = R.id.flutter_container,
    private var weakParentView: WeakReference<View>? = null,

    ) :
    FlutterFragment(), ChildFragmentBackHandler {

    var isDisplay: Boolean = false

    /**
     * Run by onChildBackPressed() each time the host forwards a back press.
     */
    var onChildBackPressed: (() -> Unit)? = null

    /**
     * Makes sure the reveal and slide-in in onResume happen only on the first resume, so coming
     * back to this fragment does not replay the animation.
     */
    private var isFirst: Boolean = true

    /**
     * The container has to exist before the transaction because the fragment is committed into
     * containerViewId.
     */
    open fun startFragment(manager: FragmentManager) {
        createContainerView(weakParentView?.get())
        startFragment(manager, this, containerViewId)
    }

    open fun popBackStack() {
        // Does nothing when the parent view has been collected or is not a ViewGroup; otherwise
        // slides the container out over 300 ms.
        val root = weakParentView?.get() as? ViewGroup ?: return
        le_slideOut(
            root.findViewById<FragmentContainerView>(containerViewId),
            customExit,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // The back stack is popped only when the exit animation ends, so the fragment's
                // view stays on screen while it slides. After that the empty container is removed
                // and a new layout pass is requested.
                override fun onAnimationEnd(animation: Animation?) {
                    parentFragmentManager.popBackStack()
                    removeContainerView(root)
                    root.requestLayout()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            },
            300,
        )
    }

    open fun createContainerView(rootView: View?) {
        val root = rootView as? ViewGroup ?: return

        // A second call adds nothing when a view with containerViewId already exists under root,
        // so repeated starts share one container.
        if (root.findViewById<FragmentContainerView>(containerViewId) != null) {
            return
        }

        // 创建容器
        val context = root.context
        val fragmentView = FragmentContainerView(context)
        fragmentView.id = containerViewId

        // Index 1 of the real screen size is the height, which includes any navigation bar.
        val screenHeight = QMUIDisplayHelper.getRealScreenSize(root.context)[1]
        val navigationBarHeight = if (ScreenInfoUtils.hasVirtualNavigationBar(root.context)) {
            ScreenInfoUtils.getNavigationBarHeight(root.context)
        } else 0

        // 限制在屏幕2/3以内
        val maxVisibleHeight = screenHeight / 3
        val height = maxVisibleHeight * 2

        // These constraints only work when root is a ConstraintLayout; the container is pinned to
        // the parent's top, start and end.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // 留出1/3的可视区域，减去导航栏高度
            topMargin = maxVisibleHeight - navigationBarHeight
            marginEnd = 0
            marginStart = 0
        }

        root.addView(fragmentView, layoutParams)
    }

    private fun removeContainerView(rootView: View?) {
        val root = rootView as? ViewGroup ?: return
        val fragmentContainer = root.findViewById<FragmentContainerView>(containerViewId)
        if (fragmentContainer != null) {
            root.removeView(fragmentContainer)
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
    }

    /**
     * FlutterFragment gets its engine during onAttach, so by this point the plugin added in
     * provideFlutterEngine is already on the engine when it sends its initial arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plugin?.sendInitArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view stays invisible until the first onResume shows it and starts the slide-in, so
        // it does not appear in its final position before the animation.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.visibility = View.INVISIBLE
        return view
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {

        if (needCached) {
            // Example: cachedId null and entrypoint "main" gives the key "main". A hit returns at
            // once, so a cached engine does not get the plugins added a second time.
            val find = FlutterEngineCache.getInstance()[cachedId ?: entrypoint]
            if (find != null) {
                return find
            }
        }

        // New engines come from the application's engine group and run the named Dart function
        // from the app bundle.
        var application = requireActivity().applicationContext as THApplication
        val dartEntrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            entrypoint
        )

        val newEngineNoCache = application.engines.createAndRunEngine(requireContext(), dartEntrypoint)
        // Storing the new engine lets a later fragment with the same key reuse it instead of
        // starting another one.
        if (needCached) {
            FlutterEngineCache.getInstance().put(cachedId ?: entrypoint, newEngineNoCache)
        }

        // 如果设置了插件
        if (plugin != null) {
            newEngineNoCache.plugins.add(plugin!!)
        }

        // 自动尝试为所有 ContainerFlutterFragment 注册 ImagePickerPlugin
        try {
            // The class is loaded by name, so the plugin is added only when it is on the
            // classpath. Any failure is logged, and the engine is still returned.
            val imagePickerPlugin = Class.forName("io.flutter.plugins.imagepicker.ImagePickerPlugin")
                .getDeclaredConstructor()
                .newInstance() as? FlutterPlugin
            
            if (imagePickerPlugin != null) {
                newEngineNoCache.plugins.add(imagePickerPlugin)
            }
        } catch (e: Exception) {
            // 如果 ImagePickerPlugin 不存在或注册失败，记录错误
            Log.e("ContainerFlutter", "Failed to register ImagePickerPlugin: ${e.message}")
        }

        return newEngineNoCache

    }

    override fun onResume() {

        // The view is made visible before the slide-in so the animation can be seen.
        if (isFirst) {
            view?.apply {
                visibility = View.VISIBLE
                le_slideIn(customEnter, duration = 400)
            }
            isFirst = false
        }

        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // 不是缓存的销毁插件
        if (!needCached && flutterEngine != null) {
            plugin?.apply {
                channel.setMethodCallHandler(null)
                this@ContainerFlutterFragment.flutterEngine?.plugins?.remove(javaClass)
            }
        }

    }

    override fun onDetach() {
        // The engine is read before super.onDetach because that call detaches and releases the
        // fragment's delegate, which backs flutterEngine.
        val engine = flutterEngine
        super.onDetach()
        // 不是缓存的销毁引擎
        if (!needCached) {
            engine?.destroy()
        }
    }

    /**
     * Runs the optional callback and always returns false to the caller.
     */
    override fun onChildBackPressed(): Boolean {
        onChildBackPressed?.invoke()
        return false
    }

    companion object {
        fun startFragment(activity: Activity, entrypoint: String, plugin: BasePlugin? = null) {
        }

    }

    /**
     * Gathers launch options and writes them into the argument keys that FlutterFragment reads,
     * pointing at a cached engine group id. build does not create a fragment; it only attaches the
     * Bundle to one the caller supplies.
     */
    class NewEngineInGroupFragmentBuilder {
        private val fragmentClass: Class<out ContainerFlutterFragment>
        private val cachedEngineGroupId: String
        private var dartEntrypoint: String = "main"
        private var handleDeeplinking = false
        private var initialRoute = "/"
        private var renderMode: RenderMode? = RenderMode.surface
        private var transparencyMode: TransparencyMode? = TransparencyMode.transparent
        private var shouldAttachEngineToActivity = true
        private var shouldAutomaticallyHandleOnBackPressed = false
        private var shouldDelayFirstAndroidViewDraw = false

        constructor(engineGroupId: String) {
            fragmentClass = ContainerFlutterFragment::class.java
            cachedEngineGroupId = engineGroupId
        }

        constructor(
            subclass: Class<out ContainerFlutterFragment>,
            engineGroupId: String,
        ) {
            fragmentClass = subclass
            cachedEngineGroupId = engineGroupId
        }

        fun dartEntrypoint(dartEntrypoint: String): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.dartEntrypoint = dartEntrypoint
            return this
        }

        fun handleDeeplinking(handleDeeplinking: Boolean): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.handleDeeplinking = handleDeeplinking
            return this
        }

        fun initialRoute(initialRoute: String): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.initialRoute = initialRoute
            return this
        }

        fun renderMode(renderMode: RenderMode): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.renderMode = renderMode
            return this
        }

        fun shouldAttachEngineToActivity(shouldAttachEngineToActivity: Boolean): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.shouldAttachEngineToActivity = shouldAttachEngineToActivity
            return this
        }

        fun shouldAutomaticallyHandleOnBackPressed(
            shouldAutomaticallyHandleOnBackPressed: Boolean,
        ): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.shouldAutomaticallyHandleOnBackPressed = shouldAutomaticallyHandleOnBackPressed
            return this
        }

        fun shouldDelayFirstAndroidViewDraw(
            shouldDelayFirstAndroidViewDraw: Boolean,
        ): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.shouldDelayFirstAndroidViewDraw = shouldDelayFirstAndroidViewDraw
            return this
        }

        fun transparencyMode(transparencyMode: TransparencyMode): ContainerFlutterFragment.NewEngineInGroupFragmentBuilder {
            this.transparencyMode = transparencyMode
            return this
        }

        /**
         * A null renderMode or transparencyMode falls back to surface or transparent. Enum names
         * are stored as strings.
         */
        protected fun createArgs(): Bundle {
            val args = Bundle()
            args.putString("cached_engine_group_id", cachedEngineGroupId)
            args.putString("dart_entrypoint", dartEntrypoint)
            args.putString("initial_route", initialRoute)
            args.putBoolean("handle_deeplinking", handleDeeplinking)
            args.putString("flutterview_render_mode", (if (renderMode != null) renderMode else RenderMode.surface)!!.name)
            args.putString(
                "flutterview_transparency_mode",
                (if (transparencyMode != null) transparencyMode else TransparencyMode.transparent)!!.name
            )
            args.putBoolean("should_attach_engine_to_activity", shouldAttachEngineToActivity)
            // Always true, so the fragment's engine is destroyed together with it no matter what
            // the builder was set to.
            args.putBoolean("destroy_engine_with_fragment", true)
            args.putBoolean(
                "should_automatically_handle_on_back_pressed",
                shouldAutomaticallyHandleOnBackPressed
            )
            args.putBoolean(
                "should_delay_first_android_view_draw",
                shouldDelayFirstAndroidViewDraw
            )
            return args
        }

        /**
         * A null fragment throws, and that exception is caught and wrapped in a second one naming
         * fragmentClass. In this builder, fragmentClass appears only in these messages.
         */
        fun <T : ContainerFlutterFragment> build(fragment: T?): T {
            try {
                if (fragment == null) {
                    throw RuntimeException(
                        "The ContainerFlutterFragment"
                                + " subclass sent in the constructor ("
                                + fragmentClass.canonicalName
                                + ") does"
                                + " not match the expected return type."
                    )
                }
                fragment.setArguments(createArgs())
                return fragment
            } catch (e: Exception) {
                throw RuntimeException(
                    "Could not instantiate ContainerFlutterFragment"
                            + " subclass ("
                            + fragmentClass.name
                            + ")",
                    e
                )
            }
        }
    }

}
