/*
 * The page objects are the views themselves: instantiateItem adds the listed view and returns it,
 * isViewFromObject compares identity, and destroyItem removes the view.
 */
package com.th.bimdatas.app.base

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per view in getMData(), in order.
 */
class BasePagerAdapter : PagerAdapter() {

    private val mData: MutableList<View> = arrayListOf()

    fun getMData(): MutableList<View> = mData

    override fun getCount(): Int = mData.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = mData[position]
        // A view that still has a parent makes addView throw, so each listed view must be detached
        // when its page is created.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
