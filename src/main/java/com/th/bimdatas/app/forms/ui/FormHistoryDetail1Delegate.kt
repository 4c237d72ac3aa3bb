/*
 * Shows form history as a vertical list. The base class builds the view from
 * fragment_form_history_list. initWidget then binds that layout and gives listView a linear layout
 * manager. After that, setAdapter attaches the caller's FormsAdapter, so it must run only after
 * initWidget.
 */
package com.th.bimdatas.app.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentFormHistoryListBinding

class FormHistoryDetail1Delegate : BaseAppDelegate() {

    /**
     * Assigned only in initWidget, so setAdapter called before initWidget throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListView: RecyclerView
    var mBinding: FragmentFormHistoryListBinding? = null

    override fun create(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Overridden only to forward to the base class, so inflation and setup stay with
        // BaseAppDelegate.
        super.create(inflater, container, savedInstanceState)
    }

    override fun getRootLayoutId() = R.layout.fragment_form_history_list

    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentFormHistoryListBinding.bind(rootView)

        mListView = get(R.id.listView)
        // Built with the application context rather than an activity context.
        mListView.layoutManager = LinearLayoutManager(THApplication.context)

    }

    fun setAdapter(adapter: FormsAdapter) {

        mListView.adapter = adapter

    }
}
