/*
 * Shows two tabbed pages over a ViewPager, built from two UploadingPage views that both receive
 * the shared companion prjItem. The second page is created with an extra argument of 1.
 * bindEvenListener sets up the tabs and pager first, then the top bar. The adapter serves the
 * pre-built pages by position and hands each one the current clickBlock. The top-bar back button
 * and onChildBackPressed both pop the parent fragment manager's back stack.
 */
package com.th.bimdatas.app.upload.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

class UploadPresenter: BaseFragmentPresenter<UploadDelegate>(), ChildFragmentBackHandler {
    lateinit var uploadingPage: UploadingPage
    lateinit var uploadCompletionPage: UploadingPage
    /**
     * Copied into a page only when the adapter instantiates it, so it must be assigned before the
     * pager builds its pages; later reassignment does not reach pages already added.
     */
    var clickBlock:((UploadTask)-> Unit)?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canDragBack = false
    }

    companion object{
        /**
         * Companion state, shared by every instance and read when the pages are constructed, so it
         * must be set before bindEvenListener runs; a null value is passed to the pages unchanged.
         */
        var prjItem:PrjListItem?=null
    }
    override fun bindEvenListener() {
        super.bindEvenListener()
        initTabAndPager()
        setupTopbar()
    }

    private fun initTabAndPager(){
        val builder = viewDelegate.mBinding.tabSegment.tabBuilder()
        viewDelegate.mBinding.tabSegment.addTab(builder.setText("等待上传").build(context))
        viewDelegate.mBinding.tabSegment.addTab(builder.setText("传输完成").build(context))
        // Both lateinit pages are created before the adapter is attached below, because
        // instantiateItem reads them and would throw if they were still uninitialized.
        uploadingPage = UploadingPage(requireContext(), prjItem)
        uploadCompletionPage = UploadingPage(requireContext(), prjItem,1)

        viewDelegate.mBinding.contentViewPager.adapter =mPagerAdapter
        viewDelegate.mBinding.contentViewPager.setCurrentItem(0,false)
        val sidePadding = QMUIDisplayHelper.dp2px(context, 16)
        viewDelegate.mBinding.tabSegment.setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(
                    context,
                    2
                ), false, true
            )
        )
        viewDelegate.mBinding.tabSegment.setItemSpaceInScrollMode(sidePadding)
        viewDelegate.mBinding.tabSegment.setupWithViewPager(viewDelegate.mBinding.contentViewPager, false)
        viewDelegate.mBinding.tabSegment.setPadding(sidePadding, 0, sidePadding, 0)
    }

    private fun setupTopbar(){
        val backBtn=viewDelegate.mBinding.topbar.addLeftBackImageButton()
        backBtn.onClick {
            parentFragmentManager.popBackStack()
        }
        viewDelegate.mBinding.topbar.setTitle("传输队列")
    }
    private val mPagerAdapter: PagerAdapter = object : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Position 0 yields the first page; any other position, which with a count of 2 can
            // only be 1, yields the second.
            var page: UploadingPage = if (position==0){
                uploadingPage
            }else{
                uploadCompletionPage
            }
            page.tag=position
            page.clickBlock=clickBlock
            // -1 for both dimensions is MATCH_PARENT, so the page fills the pager.
            container.addView(page, ViewGroup.LayoutParams(-1, -1))
            return page
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view; the page instance is kept and re-added by the next
            // instantiateItem.
            container.removeView(`object` as View)
        }

        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged never rebuilds these
        // pages.
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }
        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view === `object`
        }
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig {
        return QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    override fun getDelegateClass(): Class<UploadDelegate> = UploadDelegate::class.java

    override fun onChildBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return false
    }
}
