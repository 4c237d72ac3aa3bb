/*
 * Binds the history-list layout. initWidget finds the RecyclerView and gives it a
 * LinearLayoutManager, which stacks rows vertically by default.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate

class FormHistoryListDelegate : BaseAppDelegate() {
    lateinit var mListView: RecyclerView

    override fun initWidget() {
        super.initWidget()
        mListView = get(R.id.listView)
        mListView.layoutManager = LinearLayoutManager(THApplication.context)
    }

    /**
     * Must run after initWidget, because mListView is lateinit and is only set there.
     */
    fun setAdapter(adapter: FormHistoryListAdapter) {
        mListView.adapter = adapter
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_form_history_list
    }


}
