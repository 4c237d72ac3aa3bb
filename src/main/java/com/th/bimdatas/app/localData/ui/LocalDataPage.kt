/*
 * An expandable list page whose groups depend on type. Type 0 loads the tab bar type trees for the
 * project's template, type 1 builds one geology tree from form nodes, type 2 builds one fixed
 * borehole tree, and any other type shows nothing. Each load runs in the hosting activity's
 * lifecycleScope, then builds a new adapter on the main thread and expands every top-level group.
 * reload swaps in a new project and repeats the load.
 */
package com.th.bimdatas.app.localData.ui

import android.content.Context
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.localData.adapter.TypeExpandableListAdapter
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalDataPage(private val ctx: Context, private val type: Int, private var priItem: PrjListItem): ExpandableListView(ctx) {

    /**
     * Only type 0 reads this, and only as a null check: null leaves that page empty, while the
     * default empty string lets it load.
     */
    var orgId: String? = ""

    /** A tap on a collected record. */
    var itemClickBlock: ((FormData) -> Unit)? = null
    private lateinit var mAdapter: TypeExpandableListAdapter

    // After the properties, so that the first load sees orgId set.
    init {
        setupUI()
        setupDatas()
    }

    /**
     * orgId is left unchanged; only the project is replaced before the list is rebuilt.
     */
    fun reload(prjItem: PrjListItem) {
        priItem = prjItem
        setupDatas()
    }
    private fun setupDatas() {
        (ctx as CommonHolderActivity).lifecycleScope.launch {
            val list = when(type) {
                0 -> {
                    if (orgId != null) {
                        AppDatabase.getDatabase()?.typeTreeDao()?.getTabbarItems(priItem.tplId)
                    }else {
                        null
                    }
                }
                // 地质
                1 -> {
                    val formMode = FormNodeDao.dao()?.getItems(StructureType.Type.rawValue, "地质")
                    // Only the first Type node with this name is used; its children under its uid
                    // become subgroups, each marked DK.
                    val geology = formMode?.firstOrNull()
                    if (geology != null) {
                        val geoList = mutableListOf<TypeTree>()
                        // If the dao is unavailable, the geology tree is still shown, with no
                        // subgroups.
                        val subModels = FormNodeDao.dao()?.getItemsByPid(geology.uid)
                        subModels?.map {
                            val t = TypeTree(it.uid, name = it.name)
                            t.DK = true
                            t
                        }?.let { geoList.addAll(it) }
                        val tree = TypeTree(geology.uid, subTypes = geoList, name = geology.name)
                        tree.DK = true
                        listOf(tree)
                    }else {
                        null
                    }
                }
                // 钻孔
                2 -> {
                    val formMode = FormNodeDao.dao()?.getItems(StructureType.Table.rawValue, "钻孔")
                    val table = formMode?.firstOrNull()
                    // If no matching table node is found, the child's name is null; both levels
                    // share the fixed id "exploratory_boring".
                    val subSubList = listOf(TypeTree("exploratory_boring", name = table?.name))
                    val tree = TypeTree("exploratory_boring", subTypes = subSubList, name = "钻孔")
                    tree.DK = true
                    listOf(tree)
                }
                else -> {
                    null
                }
            }
          withContext(Dispatchers.Main) {
              // A fresh adapter on every load means a reload discards the previous expansion
              // state.
              mAdapter = TypeExpandableListAdapter(context, priItem)
              // The page's itemClickBlock is read at tap time, so a block set after loading still
              // receives taps.
              mAdapter.itemClickBlock = { itemClickBlock?.invoke(it) }
              setAdapter(mAdapter)

              mAdapter.setData(list ?: listOf())
              mAdapter.type = type
              // Every top-level group is expanded, so for types 1 and 2 the single tree opens at
              // once.
              list?.forEachIndexed { index, typeTree ->
                  expandGroup(index)
              }
          }
        }
    }

    private fun setupUI() {
        // 设置列表属性
        setDividerHeight(0)
        setChildDivider(null)
        setGroupIndicator(null)
    }



}
