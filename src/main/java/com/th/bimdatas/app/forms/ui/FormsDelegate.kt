/*
 * Sets up a scrolling form list whose section rows (FormSectionContent) pin to the top through a
 * StickyItemDecoration drawing into a StickyHeadContainer. Each time the container's data callback
 * receives an adapter position holding such a section, the tab segment is rebuilt with one tab per
 * child group that has items. Selecting a tab scrolls the list to the row whose id equals that
 * group's first item's node uid.
 */
package com.th.bimdatas.app.forms.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.FormSectionContent
import com.le.stickyitemdecoration.OnStickyChangeListener
import com.le.stickyitemdecoration.StickyHeadContainer
import com.le.stickyitemdecoration.StickyItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.databinding.FragmentFormsBinding

class FormsDelegate:BaseAppDelegate() {
    val mAdapter = FormsAdapter()
    override fun getRootLayoutId(): Int = R.layout.fragment_forms

    lateinit var mBinding:FragmentFormsBinding
    lateinit var mListView:RecyclerView
    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentFormsBinding.bind(rootView)
        mListView = rootView.findViewById(R.id.listView);
        mListView.layoutManager = LinearLayoutManager(THApplication.context);

        mListView.adapter = mAdapter;
        val segment = rootView.findViewById<QMUITabSegment>(R.id.headTabSegment)
        val headContainer =rootView.findViewById<StickyHeadContainer>(R.id.headContainer)


        // Rebuild the sticky header tabs from the section currently pinned at the top
        var tabListener: QMUIBasicTabSegment.OnTabSelectedListener? = null
        headContainer.setDataCallback { position ->
            val content = mAdapter.data[position] as? FormSectionContent<Form> ?: return@setDataCallback
            // The previous section's listener is removed before a new one is added, so only the
            // current section's tabs drive scrolling.
            segment.reset()
            tabListener?.let { segment.removeOnTabSelectedListener(it) }
            val builder = segment.tabBuilder()
            // Groups with null or empty items get no tab, and onTabSelected applies the same
            // filter so tab indexes map back to the same groups: groups A(2 items), B(empty), C(1
            // item) give tabs A and C, and index 1 resolves to C.
            content.data?.items?.forEach { it ->
                if (!it.items.isNullOrEmpty()){
                    segment.addTab(builder.setText(it.node.name?:"NONE").build(THApplication.context))
                }
            }


            // The new listener is attached only after this call, so this initial selection is not
            // handled by it.
            segment.selectTab(0)

            tabListener = object:QMUIBasicTabSegment.OnTabSelectedListener{
                override fun onTabSelected(index: Int) {
                    content.data?.items!!.filter { !it.items.isNullOrEmpty() }.getOrNull(index)?.items?.firstOrNull()?.let { subForm ->
                        val find1 = (mAdapter.data as ArrayList<BaseFormEntity>).find { it.id == subForm.node.uid }
                        // If no row has that id, find1 is null and the index check below skips the
                        // scroll.
                        val indexOfFirst = mAdapter.data.indexOfFirst { it == find1 }
                        if (indexOfFirst >= 0)
                        mListView.scrollToPosition(indexOfFirst)
                    }
                }

                override fun onTabUnselected(index: Int) {
                }

                override fun onTabReselected(index: Int) {
                }

                override fun onDoubleTap(index: Int) {
                }

            }
            segment.addOnTabSelectedListener(tabListener!!)
            segment.notifyDataChanged()
        }


        // Rows whose view type is the one the adapter uses for FormSectionContent are treated as
        // sticky headers.
        val itemDecoration = StickyItemDecoration(
            headContainer,
            mAdapter.getDefItemViewTypeByClass(FormSectionContent::class.java)
        )
        itemDecoration.setOnStickyChangeListener(object : OnStickyChangeListener {
            // Shifts the pinned header by the offset the decoration reports and keeps it shown;
            // onInVisible resets and hides it.
            override fun onScrollable(offset: Int) {
                headContainer.scrollChild(offset)
                headContainer.visibility = View.VISIBLE
            }

            override fun onInVisible() {
                headContainer.reset()
                headContainer.visibility = View.INVISIBLE
            }

        })

        mListView.addItemDecoration(itemDecoration)


        // 16dp serves as both the gap between tabs in scrollable mode and the segment's left and
        // right padding, and the indicator is 2dp tall.
        val space = QMUIDisplayHelper.dp2px(THApplication.context, 16)
        val indicatorHeight = QMUIDisplayHelper.dp2px(THApplication.context, 2)
        segment.setIndicator(QMUITabIndicator(indicatorHeight, false, true))
        segment.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE)
        segment.setItemSpaceInScrollMode(space)
        segment.setPadding(space, 0, space, 0)

    }
}
