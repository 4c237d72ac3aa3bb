/*
 * Holds the phone form layout: a vertical list of form items and a horizontal tab strip kept in
 * step with it. Scrolling the list sets the tab adapter's position to the first visible item, and
 * tapping a tab scrolls the list to that same position, so list positions and tab indices are used
 * as the same numbers. initWidget must run before setAdapter or setTabAdapter, because it assigns
 * the lateinit views they use.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.forms.adapter.FormTabbarAdapter
import com.th.bimdatas.databinding.FragmentFormsPhoneBinding

class PFormsDelegate : BaseAppDelegate() {
    lateinit var mListView: RecyclerView
    lateinit var mBinding: FragmentFormsPhoneBinding
    lateinit var mTabListView: RecyclerView
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_forms_phone
    }

    fun setAdapter(adapter: FormsAdapter){
        mListView.adapter = adapter
    }

    fun setTabAdapter(adapter: FormTabbarAdapter){
        adapter.setOnItemClickListener(object : FormTabbarAdapter.OnItemClickListener{
            // An offset of 0 puts the item flush with the top; for example, tab 3 puts list item 3
            // at the top edge.
            override fun onItemClickListener(position: Int) {
                (mListView.layoutManager!! as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            }

            override fun onViewScrollListener(index: Int) {
                mTabListView.smoothScrollToPosition(index)
            }

        })
        mTabListView.adapter = adapter
    }

    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentFormsPhoneBinding.bind(getRootView())
        mListView = get(R.id.listView)
        mListView.layoutManager = LinearLayoutManager(THApplication.context)
        mListView.setHasFixedSize(true)
        mListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Does nothing until a tab adapter is set, and then expects that adapter to be a
                // FormTabbarAdapter.
                mTabListView.adapter?.let {
                    val tabAdapter = it as FormTabbarAdapter
                    val firstShowChildItemPosition = (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()
                    tabAdapter.position = firstShowChildItemPosition
                }
            }
        })
        mTabListView = get(R.id.tabListView)
        mTabListView.layoutManager = LinearLayoutManager(THApplication.context,LinearLayoutManager.HORIZONTAL,false)
        mTabListView.setHasFixedSize(true)
    }


}
