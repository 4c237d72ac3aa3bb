/*
 * Shows form history in a vertical list, using the same layout as FormHistoryDetail1Delegate but
 * without overriding create. initWidget binds the layout and sets a linear layout manager on
 * listView. setAdapter must come after that.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentFormHistoryListBinding

class FormHistoryDetailDelegate : BaseAppDelegate() {

    lateinit var mListView: RecyclerView
    var mBinding: FragmentFormHistoryListBinding? = null

    override fun getRootLayoutId(): Int = R.layout.fragment_form_history_list


    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentFormHistoryListBinding.bind(rootView)

        mListView = get(R.id.listView)
        mListView.layoutManager = LinearLayoutManager(THApplication.context)

    }

    /**
     * Requires initWidget to have run; otherwise the lateinit mListView access throws.
     */
    fun setAdapter(adapter: FormsAdapter) {
        mListView.adapter = adapter
    }

}
