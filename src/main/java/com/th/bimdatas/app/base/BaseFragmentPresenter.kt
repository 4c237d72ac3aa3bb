/*
 * Abstract fragment-presenter base that adjusts QMUI swipe-back. A drag counts only when it moves
 * from left to right, and subclasses can turn dragging off through canDragBack.
 */
package com.th.bimdatas.app.base

import android.content.Context
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.themvp.presenter.FragmentPresenter

abstract class BaseFragmentPresenter<T : BaseAppDelegate> : FragmentPresenter<T>() {

  protected var canDragBack = true

  /**
   * Computed once on first access and then cached, a null result included; it is null when the
   * host activity is not a CommonHolderActivity.
   */
  val commonHolderActivity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity as? CommonHolderActivity }

  override fun backViewInitOffset(context: Context, dragDirection: Int, moveEdge: Int): Int {
    // Drags from the top or bottom edge start with no offset, while left or right edges start the
    // back view 100 dp away (in pixels).
    return if (moveEdge == SwipeBackLayout.EDGE_TOP || moveEdge == SwipeBackLayout.EDGE_BOTTOM) {
      0
    } else {
      QMUIDisplayHelper.dp2px(context, 100)
    }
  }

  // 0: no drag, 1: drag from left to right
  override fun getDragDirection(
    swipeBackLayout: SwipeBackLayout,
    viewMoveAction: SwipeBackLayout.ViewMoveAction, downX: Float,
    downY: Float, dx: Float, dy: Float, slopTouch: Float
  ): Int {
    if (!canDragBack) return 0
    // A rightward move of at least slopTouch pixels gives direction 1. For example, with a slop of
    // 8, dx 10 gives 1, and dx 5 or -20 gives 0.
    return if (dx >= slopTouch) {
      1
    } else 0
  }


}
