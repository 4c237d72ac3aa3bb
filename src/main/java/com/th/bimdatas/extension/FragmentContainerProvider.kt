/*
 * Declares what a host must supply for fragment navigation: the container view id and the
 * transition animations.
 */
package com.th.bimdatas.extension

import androidx.annotation.IdRes
import com.qmuiteam.qmui.arch.QMUIFragment

/**
 * Fragment 跳转扩展
 */
interface FragmentContainerProvider{
    @IdRes
    fun getContextViewId():Int
    fun onFetchTransitionConfig():QMUIFragment.TransitionConfig
}
