/*
 * Fragment transaction helpers. Each builds one transaction on the given manager and applies the
 * target fragment's transition animations, or a supplied set, before committing asynchronously.
 * Only the startFragment variants add a back-stack entry, named after the fragment's simple class
 * name. isChildFragmentBackHandled lets a parent ask a visible child to handle the back press.
 */
package com.th.bimdatas.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.R
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.utils.QMUIUtils

class FragmentExt

/**
 * 子 Fragment 可见且自行处理了返回事件时返回 true
 */
fun Fragment?.isChildFragmentBackHandled(): Boolean {
    // The short-circuit order matters: onChildBackPressed runs only on a non-null fragment that is
    // visible, user-visible and implements ChildFragmentBackHandler, so hidden children never
    // consume a back press.
    return this != null
            && this.isVisible
            && this.userVisibleHint
            && this is ChildFragmentBackHandler
            && (this as ChildFragmentBackHandler).onChildBackPressed()
}

fun QMUIFragment.startFragment(
    manager: FragmentManager,
    fragment: QMUIFragment,
    @IdRes containerViewId: Int
) {
    // The tag is the simple class name, so two instances of one class get the same back-stack
    // name.
    val fragmentTag = fragment.javaClass.simpleName
    val transitionConfig = fragment.onFetchTransitionConfig()
    val ft = manager
        .beginTransaction()
        .setCustomAnimations(
            transitionConfig.enter,
            transitionConfig.exit,
            transitionConfig.popenter,
            transitionConfig.popout
        )
        .replace(
            containerViewId,
            fragment
        )
        .addToBackStack(fragmentTag)
    ft.commit()
}

/**
 * This replaces the fragment in the container without a back-stack entry, so a back press cannot
 * return to the replaced fragment.
 */
fun QMUIFragment.startFragmentAndDestroyCurrent(
    manager: FragmentManager,
    fragment: QMUIFragment,
    @IdRes containerViewId: Int
) {
    val transitionConfig = fragment.onFetchTransitionConfig()
    val ft = manager
        .beginTransaction()
        .setCustomAnimations(
            transitionConfig.enter,
            transitionConfig.exit,
            transitionConfig.popenter,
            transitionConfig.popout
        )
        .setPrimaryNavigationFragment(null)
        .replace(containerViewId, fragment)
    ft.commit()
    // Runs right after commit, while the transaction may still be pending, and gets the same
    // manager, fragment and transition config.
    QMUIUtils.modifyOpForStartFragmentAndDestroyCurrent(
        manager,
        fragment,
        true,
        transitionConfig
    )
}


/**
 * Hiding keeps the fragment added and keeps its view. With no back-stack entry there is nothing to
 * pop, so only the enter and exit animations can apply.
 */
fun QMUIFragment.hideFragment(
    manager: FragmentManager,
    fragment: QMUIFragment
) {
    val transitionConfig = fragment.onFetchTransitionConfig()
    val ft = manager
        .beginTransaction()
        .setCustomAnimations(
            transitionConfig.enter,
            transitionConfig.exit,
            transitionConfig.popenter,
            transitionConfig.popout
        )
        .hide(fragment)
    ft.commit()
}


fun QMUIFragment.showFragment(
    manager: FragmentManager,
    fragment: QMUIFragment
) {
    val transitionConfig = fragment.onFetchTransitionConfig()
    val ft = manager
        .beginTransaction()
        .setCustomAnimations(
            transitionConfig.enter,
            transitionConfig.exit,
            transitionConfig.popenter,
            transitionConfig.popout
        )
        .show(fragment)
    ft.commit()
}

/**
 * Only the enter, exit, popenter and popout values of the config reach setCustomAnimations,
 * whether the config is the default or one passed in.
 */
fun Fragment.startFragment(
    manager: FragmentManager,
    fragment: Fragment,
    @IdRes containerViewId: Int,
    transitionConfig:   QMUIFragment.TransitionConfig =
        QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
) {
    val fragmentName = fragment.javaClass.simpleName
    val ft = manager
        .beginTransaction()
        .setCustomAnimations(
            transitionConfig.enter,
            transitionConfig.exit,
            transitionConfig.popenter,
            transitionConfig.popout
        )
        .replace(containerViewId, fragment)
        .addToBackStack(fragmentName)
    ft.commit()
}

/**
 * This replaces the fragment with no animations and no back-stack entry, so a back press does not
 * bring back the previous fragment.
 */
fun Fragment.setupFragment(
    manager: FragmentManager,
    fragment: Fragment,
    @IdRes containerViewId: Int
) {
    val fragmentName = fragment.javaClass.simpleName
    val ft = manager
        .beginTransaction()
        .replace(containerViewId, fragment)
    ft.commit()
}
