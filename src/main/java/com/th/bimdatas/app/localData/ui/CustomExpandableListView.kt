/*
 * An expandable list of record groups: for each TypeTree group it loads the project's form records
 * from the database off the main thread and keeps only records that have graphics. It then builds
 * and attaches its adapter on the main thread, passing the template id and the groups with their
 * matching record lists. Tapping a child hands that record to itemClickBlock.
 */
package com.th.bimdatas.app.localData.ui

import android.content.Context
import android.widget.ExpandableListView
import com.th.bimdatas.app.localData.adapter.SubTypeExpandableListAdapter
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.utils.ThreadPoolUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomExpandableListView(ctx: Context, private val prj: PrjListItem, private val list: List<TypeTree>?): ExpandableListView(ctx) {

    /** A tap on a record. */
    var itemClickBlock: ((FormData) -> Unit)? = null

    init {
        setupUI()
        setupDatas()
        setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            itemClickBlock?.invoke(mAdapter.getChild(groupPosition, childPosition) as FormData)
            true
        }
    }

    // Let the list take its full height so it can sit inside another scrolling view
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size part of a MeasureSpec has only 30 bits because the top two hold the mode, so
        // shifting right by 2 gives the largest height that can be encoded.
        val expandHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandHeightSpec)
    }

    private lateinit var mAdapter: SubTypeExpandableListAdapter

    private fun setupDatas() {
        val formDataList = mutableListOf<List<FormData>>()
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            // Each group adds exactly one entry, an empty list when there is no database, so
            // formDataList[i] always lines up with list[i].
            list?.forEach {
                val datas = AppDatabase.getDatabase()?.formDataDao()?.getItems(it.id, prj.id) ?: listOf()
                formDataList.add(datas.filter { it.graphics != null })
            }
            // The adapter is created and attached on the main thread because view calls must run
            // there.
            withContext(Dispatchers.Main){
                mAdapter = SubTypeExpandableListAdapter(context)
                setAdapter(mAdapter)
                mAdapter.setTplId(prj.tplId)
                mAdapter.setData(list ?: listOf(),formDataList)
            }
        }
    }

    private fun setupUI() {
        setDividerHeight(0)
        setChildDivider(null)
        setGroupIndicator(null)
    }
}
