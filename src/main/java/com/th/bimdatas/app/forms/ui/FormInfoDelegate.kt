/*
 * Binds the fragment_form_info layout in initWidget and sets info_list_view up as a vertical
 * linear list built with the application context. setAdapter relies on mListView being lateinit,
 * so it works only after initWidget has run.
 */
package com.th.bimdatas.app.forms.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentFormInfoBinding

class FormInfoDelegate : BaseAppDelegate() {
    lateinit var mBinding: FragmentFormInfoBinding
    lateinit var mListView: RecyclerView

    fun setAdapter(adapter: FormInfoAdapter) {
        mListView.adapter = adapter
    }

    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentFormInfoBinding.bind(rootView)
        mListView = get(R.id.info_list_view)
        mListView.layoutManager = LinearLayoutManager(THApplication.context)

    }

    override fun getRootLayoutId(): Int = R.layout.fragment_form_info

}
