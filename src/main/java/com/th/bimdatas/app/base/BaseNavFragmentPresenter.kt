/*
 * Abstract navigation-fragment presenter base with the same swipe-back rules as the plain fragment
 * presenter. Only left-to-right drags count, canDragBack can turn dragging off, and the back view
 * starts 100 dp away on side edges.
 */
package com.th.bimdatas.app.base

import android.content.Context
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.themvp.presenter.NavFragmentPresenter

abstract class BaseNavFragmentPresenter<T : BaseAppDelegate> : NavFragmentPresenter<T>() {

  protected var canDragBack = true

  override fun backViewInitOffset(context: Context, dragDirection: Int, moveEdge: Int): Int {
    return if (moveEdge == SwipeBackLayout.EDGE_TOP || moveEdge == SwipeBackLayout.EDGE_BOTTOM) {
      0
    } else {
      QMUIDisplayHelper.dp2px(context, 100)
    }
  }

  // 0: no drag, 1: drag from left to right
  override fun getDragDirection(
    swipeBackLayout: SwipeBackLayout,
    viewMoveAction: SwipeBackLayout.ViewMoveAction,
    downX: Float,
    downY: Float,
    dx: Float,
    dy: Float,
    slopTouch: Float
  ): Int {
    // When dragging is turned off, every gesture returns 0, whatever its distance.
    if (!canDragBack) return 0
    // For example, with slopTouch 8, dx 8 returns 1 because the comparison includes equality, and
    // dx 7 returns 0.
    return if (dx >= slopTouch) {
      1
    } else 0
  }


  /**
   * Read once and cached, a null result included; it stays null if the host activity is not a
   * CommonHolderActivity or if the first read happens before attachment.
   */
  val commonHolderActivity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity as? CommonHolderActivity}
}
