/*
 * Binds the forms screen layout and sets up two lists: a vertical list of form items and a
 * horizontal tab bar with dividers. initWidget assigns every lateinit field, so it must run before
 * setAdapter or setTabAdapter. The tab adapter's listener ties the two lists together: a tab click
 * scrolls the item list, and a scroll event from the adapter scrolls the tab bar to the given
 * index.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.forms.adapter.FormTabbarAdapter
import com.th.bimdatas.databinding.FragmentFormsBinding

/**
 * 表单列表绑定类
 */
class PForms1Delegate : BaseAppDelegate() {
    /**
     * 数据绑定类
     */
    lateinit var mBinding: FragmentFormsBinding

    /**
     * 表单Item列表
     */
    lateinit var mListView: RecyclerView

    /**
     * 表单TabBar项列表
     */
    lateinit var mTabListView: RecyclerView

    fun setAdapter(adapter: FormsAdapter) {
        mListView.adapter = adapter
    }

    fun setTabAdapter(adapter: FormTabbarAdapter) {
        adapter.setOnItemClickListener(object : FormTabbarAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int) {
                // The clicked tab's position is used as-is as an index into the item list, so tab
                // order must match item order.
                mListView.smoothScrollToPosition(position)
            }

            //RecyclerView滚动
            override fun onViewScrollListener(index: Int) {
                // Keeps the tab bar in step with the item list by bringing the reported tab index
                // into view.
                mTabListView.smoothScrollToPosition(index)
            }
        })
        // The listener is attached before the adapter is set, so callbacks work from the first
        // bind.
        mTabListView.adapter = adapter
    }

    override fun initWidget() {
        super.initWidget()
        // The binding is made from the already inflated root view rather than inflating a new one.
        mBinding = FragmentFormsBinding.bind(rootView)
        mListView = get(R.id.listView)
        mListView.layoutManager = LinearLayoutManager(THApplication.context)
        mTabListView = get(R.id.tabListView)
        mTabListView.layoutManager =
            LinearLayoutManager(THApplication.context, LinearLayoutManager.HORIZONTAL, false)
        // Declares that item changes do not resize the tab bar, so it skips relayout of the whole
        // list.
        mTabListView.setHasFixedSize(true)
        mTabListView.addItemDecoration(
            DividerItemDecoration(THApplication.context, DividerItemDecoration.HORIZONTAL)
        )
    }

    /**
     * 获取表单界面layoutID
     */
    override fun getRootLayoutId(): Int = R.layout.fragment_forms
}
