package com.th.bimdatas.app.base

/**
 * Lets a parent offer the back press to a child fragment first.
 */
interface ChildFragmentBackHandler {
    /**
     * @return 该 fragment 是否处理了 back 事件
     */
    fun onChildBackPressed(): Boolean
}
