/*
 * Shows one project's layer groups of the given file type as a sticky-section list: each group is
 * a header row with its layers as child rows, loaded from the database and re-read on reload.
 * Three floating buttons at bottom-start hide all, show all, or start all downloads. Tapping a row
 * moves that layer through the download and transform managers' states, and once it is
 * transformed, toggles its visibility in the list and the map module. Manager status and progress
 * callbacks come back on the main scope through updateItem and changeItemProgress. Those copy the
 * new fields into the in-memory rows and then recompute the group header's visibility or finished
 * state.
 */
package com.th.bimdatas.app.terrain.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.terrain.download.TerrainDownloadManager
import com.th.bimdatas.app.terrain.download.TerrainTransformManager
import com.th.bimdatas.app.terrain.mapbox.TerrainRTreeModule
import com.th.bimdatas.app.terrain.model.TerrainPageItem
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerFileType
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ctx must be a CommonHolderActivity, because setupDatas casts it to reach its lifecycleScope;
 * fileType picks which groups are queried and what the download-all button starts.
 */
class TerrainPage(
    val ctx: Context,
    private var prjItem: PrjListItem?,
    val fileType: LayerFileType = LayerFileType.Terrain
) : QMUIStickySectionLayout(ctx) {

    /**
     * Swaps the project, then reruns setupDatas, which re-queries the groups, sets the adapter
     * again and re-registers the adapter callbacks.
     */
    fun reload(prjItem: PrjListItem) {
        this.prjItem = prjItem
        setupDatas()
    }

    /**
     * The IO scope runs the bulk show/hide loops; the Main scope posts manager callbacks onto the
     * main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val coroutineMain = CoroutineScope(Dispatchers.Main)
    /**
     * Set from outside; while null, visibility changes are only saved and redrawn in the list, not
     * applied to map layers.
     */
    var mTerrainModule: TerrainRTreeModule? = null
    private var mListClickBlock: ((layerList: LayerTypeList) -> Unit)? = null

    internal val mAdapter = TerraninPageAdapter(context)

    private val mSections: MutableList<QMUISection<TerrainPageItem, TerrainPageItem>> = ArrayList()

    init {
        initUI()
        initStickyLayout()
        // Only Terrain pages subscribe, because setupNofify assigns the managers' single callback
        // fields and would replace another page's subscription.
        if (fileType == LayerFileType.Terrain) {
            setupNofify()
        }
        setupDatas()
    }

    /**
     * Does nothing until a project is set. Groups are read on IO inside the activity's lifecycle
     * scope, and createSection also reads and writes the database there. Only the adapter
     * attachment runs on Main. The adapter callbacks below are registered at once, before that
     * query finishes.
     */
    private fun setupDatas() {
        prjItem ?: return
        val activity = ctx as CommonHolderActivity
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val groupList = AppDatabase.db()?.layerTypeDao()
                ?.getLayerGroup(prjItem!!.id, fileType.value)?.map {
                    createSection(it)
                }
            withContext(Dispatchers.Main) {
                setAdapter(mAdapter, true)
                mAdapter.setData(groupList)
            }
        }

        mAdapter.setCallback(object : QMUIStickySectionAdapter.Callback<TerrainPageItem, TerrainPageItem> {
            override fun loadMore(
                section: QMUISection<TerrainPageItem, TerrainPageItem>,
                loadMoreBefore: Boolean
            ) {
            }

            // For a header row (item index -2) with children, the section is folded or unfolded.
            // For a child row, the layer advances one step via downloadTerrain, and if the group
            // is fully transformed, the header's visibility is recomputed from its children.
            override fun onItemClick(holder: QMUIStickySectionAdapter.ViewHolder?, position: Int) {
                val section = mAdapter.getSection(position)
                val itemIndex = mAdapter.getItemIndex(position)
                // -2 marks the section header row
                if (itemIndex == -2 &&
                    section != null && section!!.itemCount > 0) {
                    mAdapter.toggleFold(position, false)
                } else if (itemIndex != -2 &&
                    section != null && section!!.itemCount > 0) {

                    val item = section!!.getItemAt(itemIndex)
                    item?.item?.let {
                        downloadTerrain(it, position)
                    }
                    // While the group header is not TransformFinish, the header's visibility is
                    // left as it is.
                    val headerStatus = section!!.header?.item?.status
                    if (headerStatus != TerrainStatus.TransformFinish) {
                        //下载中限制子项选中状态
                    } else {
                        // The header becomes visible if at least one child is visible: children
                        // [false, true, false] give true. The return@let only leaves the let, and
                        // the loop goes on, which does not change the result.
                        var allChecked = false
                        for (idx in 0 until section!!.itemCount) {
                            val subItem = section!!.getItemAt(idx)
                            subItem?.item?.let {
                                if (it.isVisible == true) {
                                    allChecked = true
                                    return@let
                                }
                            }
                        }
                        val header = section!!.header as TerrainPageItem
                        header.item?.let { item ->
                            item.isVisible = allChecked
                            item.save()
                        }
                        // A child's header sits itemIndex + 1 rows above it: a child with index 2
                        // at flat position 7 has its header at 4.
                        mAdapter.notifyItemChanged(position - itemIndex -1)
                    }
                }


            }

            override fun onItemLongClick(
                holder: QMUIStickySectionAdapter.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }

        })
        // The "more" icon on a row opens the single-entry popup for that row's layer.
        mAdapter.mMoreClickBlock = { v, _, sectionItem ->
            popUpItems(v, sectionItem.item)
        }
        // index is the header's flat position, and child idx is expected at index + idx + 1, so a
        // header at 3 with three children redraws rows 4, 5 and 6. For an unfinished group, each
        // unfinished child goes through downloadTerrain, so running ones pause and paused or
        // failed ones resume. For a finished group, the header's visibility is flipped and copied
        // to every child and its map layer.
        mAdapter.mSectionEndIconClick = { index, section ->
            val terrainItem = section?.header?.item
            if (terrainItem?.status != TerrainStatus.TransformFinish) {
                for (idx in 0 until (section?.itemCount ?: 0)) {
                    val terraninItem = section?.getItemAt(idx)
                    terraninItem?.item?.let { item ->
                        if (item.status != TerrainStatus.TransformFinish) {
                            downloadTerrain(item, index + idx + 1)
                        }
                    }
                }
            } else {
                //更新状态及视图
                terrainItem!!.isVisible = !terrainItem.isVisible
                terrainItem.save()
                mAdapter.notifyItemChanged(index)
                for (idx in 0 until section!!.itemCount) {
                    val terraninItem = section.getItemAt(idx)?.item
                    terraninItem?.isVisible = terrainItem.isVisible
                    terraninItem?.save()
                    mAdapter.notifyItemChanged(index + idx + 1)
                    terraninItem?.let { item ->
                        mTerrainModule?.visibleLayer(item)
                    }
                }
            }
        }
    }

    /**
     * The header record is looked up with getLayerGroup(prjId, group or "", 0). If it is missing,
     * a new one is created and saved, holding the group's code and bounding box and a total of
     * zero. The children are the group's non-empty layers, and sections start folded unless isFold
     * is false.
     */
    private fun createSection(item: LayerTypeList, isFold: Boolean = true): QMUISection<TerrainPageItem, TerrainPageItem> {
        val unique = LayerTypeListDao.dao()?.getLayerGroup(item.prjId, item.layerGroup ?: "", 0) ?:
        LayerTypeList(
            cnName = null,
            layerCode = item.layerCode,
            layerGroup = item.layerGroup,
            prjId = item.prjId,
            totalNum = 0,
            boundingBox = item.boundingBox).also { it.save() }
        val group = TerrainPageItem(unique)

        val subList = mutableListOf<TerrainPageItem>()
        AppDatabase.db()?.layerTypeDao()?.getLayerListNotEmpty(item.prjId, item.layerGroup)?.forEach {
            subList.add(TerrainPageItem(it))
        }
        val section = QMUISection(group, subList, isFold)
        // Tells the QMUI section that no more items load after it, so the empty loadMore callback
        // is not relied on.
        section.setExistAfterDataToLoad(false)
        // Every section built is appended here, including those from each reload.
        mSections.add(section)
        return section
    }

    private fun initStickyLayout() {
        // Rows come from the layout manager built below.
        setLayoutManager(createLayoutManager())
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.main_background_color
            )
        )
    }

    /**
     * Without an item animator, the frequent notifyItemChanged calls redraw rows in place with no
     * change animation. The three 50dp buttons stack up from the bottom with 20dp gaps. Their
     * bottom margins are 30dp for hide, 20 + 30 + 50 = 100dp for show, and 40 + 100 + 30 = 170dp
     * for download.
     */
    private fun initUI() {
        recyclerView.itemAnimator = null
        val rightBtnSize = QMUIDisplayHelper.dp2px(context, 50)
        val dp20 = QMUIDisplayHelper.dp2px(context, 20)
        val dpMarginBottom = QMUIDisplayHelper.dp2px(context, 30)
        QMUIRoundButton(context).apply {
            text = "一键\n隐藏"
            textSize = 10f
            (background as QMUIRoundButtonDrawable).apply {
                setIsRadiusAdjustBounds(true)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
            layoutParams = FrameLayout.LayoutParams(rightBtnSize, rightBtnSize).apply {
                marginStart = QMUIDisplayHelper.dp2px(context, 20)
                bottomMargin = dpMarginBottom
                gravity = Gravity.BOTTOM
            }
            onClick {
                unSelectedAll()
            }
            addView(this)

        }

        QMUIRoundButton(context).apply {
            text = "一键\n显示"
            textSize = 10f
            (background as QMUIRoundButtonDrawable).apply {
                setIsRadiusAdjustBounds(true)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
            layoutParams = FrameLayout.LayoutParams(rightBtnSize, rightBtnSize).apply {
                marginStart = dp20
                bottomMargin = dp20 + dpMarginBottom + rightBtnSize
                gravity = Gravity.BOTTOM
            }
            onClick {
                selectedAll()
            }
            addView(this)
        }

        QMUIRoundButton(context).apply {
            text = "一键\n下载"
            textSize = 10f
            (background as QMUIRoundButtonDrawable).apply {
                setIsRadiusAdjustBounds(true)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
            layoutParams = FrameLayout.LayoutParams(rightBtnSize, rightBtnSize).apply {
                marginStart = QMUIDisplayHelper.dp2px(context, 20)
                bottomMargin = dp20 * 2 + rightBtnSize * 2 + dpMarginBottom
                gravity = Gravity.BOTTOM
            }
            onClick {
                // The project id may be null here when no project is set; the manager receives it
                // as is.
                TerrainDownloadManager.manager.startBy(prjItem?.id, fileType)
            }
            addView(this)
        }
    }

    /**
     * mNormalPopup is a var captured by the listener, so a tap can dismiss the popup assigned
     * after the listener is built. A layer with totalNum of zero or less gets a toast instead of
     * reaching the list callback.
     */
    private fun popUpItems(v: View, item: LayerTypeList) {
        var mNormalPopup: QMUIPopup? = null
        val data = arrayOf("列表")
        val adapter = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, data)
        val listener = AdapterView.OnItemClickListener { _, _, _, _ ->
            // 点击某个菜单项后隐藏
            mNormalPopup?.dismiss()
            if (item.totalNum<=0) {
                ToastUtils.showLong("无数据，检索条目为0")
                return@OnItemClickListener
            }
            mListClickBlock?.invoke(item)
        }
        mNormalPopup = QMUIPopups.listPopup(ctx,
            178, 300, adapter, listener)
            .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
            .preferredDirection(QMUIPopup.DIRECTION_TOP)
            .shadow(true)
            .offsetYIfTop(QMUIDisplayHelper.dp2px(ctx, 5))
            .skinManager(QMUISkinManager.defaultInstance(ctx))
            .show(v)
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {

        // Default row params give full width and content height.
        return object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * Acts as a state machine on the layer's status. Unset, Paused and Failed start the download,
     * and Wait and Run pause it. Finish starts the transform, TransformWait and TransformRun pause
     * it, and TransformPaused and TransformFailed restart it. Only TransformFinish uses position:
     * it flips and saves visibility, redraws that row and updates the map layer. Any other status
     * does nothing.
     */
    private fun downloadTerrain(item: LayerTypeList, position: Int) {
        when (item.status) {
            TerrainStatus.Unset -> {
                TerrainDownloadManager.manager.start(item)
            }
            TerrainStatus.Wait -> {
                TerrainDownloadManager.manager.paused(item)
            }
            TerrainStatus.Run -> {
                TerrainDownloadManager.manager.paused(item)
            }
            TerrainStatus.Paused -> {
                TerrainDownloadManager.manager.start(item)
            }
            TerrainStatus.Failed -> {
                TerrainDownloadManager.manager.start(item)
            }
            TerrainStatus.Finish -> {
                TerrainTransformManager.manager.start(item)
            }
            TerrainStatus.TransformWait -> {
                TerrainTransformManager.manager.paused(item)
            }
            TerrainStatus.TransformRun -> {
                TerrainTransformManager.manager.paused(item)
            }
            TerrainStatus.TransformPaused -> {
                TerrainTransformManager.manager.start(item)
            }
            TerrainStatus.TransformFailed -> {
                TerrainTransformManager.manager.start(item)
            }
            TerrainStatus.TransformFinish -> {
                item.isVisible = !item.isVisible
                item.save()
                mAdapter.notifyItemChanged(position)
                mTerrainModule?.visibleLayer(item)
            }
            else -> {}
        }
    }

    /**
     * Makes visible only layers that are hidden, transformed and have totalNum > 0. Each one is
     * saved on IO, then the code switches to Main for that row and map layer. The loading tip is
     * dismissed on Main after the loop.
     */
    private fun selectedAll() {
        prjItem ?: return
        QMUITipUtils.showLoadingTip(context, "显示中", true)

        coroutineScope.launch {
            AppDatabase.db()?.layerTypeDao()?.getItems(prjItem!!.id)
                ?.forEach {
                    if (!it.isVisible && it.isTransformed() && it.totalNum > 0) {
                        it.isVisible = true
                        it.save()
                        withContext(Dispatchers.Main) {
                            updateItem(it)
                            mTerrainModule?.visibleLayer(it)
                        }
                    }
                }
            withContext(Dispatchers.Main) {
                QMUITipUtils.dismiss()
            }
        }
    }

    /**
     * Unlike selectedAll, this hides every visible layer of the project whatever its transform
     * state or count.
     */
    private fun unSelectedAll() {
        prjItem ?: return
        QMUITipUtils.showLoadingTip(context, "隐藏中", true)
        coroutineScope.launch {
            AppDatabase.db()?.layerTypeDao()?.getItems(prjItem!!.id)
                ?.forEach {
                    if (it.isVisible) {
                        it.isVisible = false
                        it.save()
                        withContext(Dispatchers.Main) {
                            updateItem(it)
                            mTerrainModule?.visibleLayer(it)
                        }
                    }
                }
            withContext(Dispatchers.Main) {
                QMUITipUtils.dismiss()
            }
        }
    }

    private fun setupNofify() {

        // These assignments replace whatever block the shared managers held, so the most recently
        // built Terrain page receives the updates. Each update is relaunched on coroutineMain
        // before it touches the adapter.
        TerrainDownloadManager.manager.statusChangeBlock = { entity ->
            coroutineMain.launch {
                updateItem(entity)
            }

        }
        TerrainTransformManager.manager.statusChangeBlock = {
            coroutineMain.launch {
                updateItem(it)
            }
        }
        TerrainTransformManager.manager.progressBlock = {
            coroutineMain.launch {
                changeItemProgress(it)
            }
        }
    }


    /**
     * Finds the row by layer id, with header search enabled. The manager's status, counts, level
     * and visibility are copied into the in-memory child, and the row is redrawn. If no child sits
     * at the found index, it returns without touching the header.
     */
    internal fun updateItem(list: LayerTypeList) {
        val isNeedFindHearder = true
        val flatPosition = mAdapter.findPosition({ _, item ->
            item?.item?.id == list.id
        }, isNeedFindHearder)
        val section = mAdapter.getSection(flatPosition) ?: return
        val itemIdx = mAdapter.getItemIndex(flatPosition)

        section.getItemAt(itemIdx)?.item?.apply {
            downloadedNum = list.downloadedNum
            transformedNum = list.transformedNum
            status = list.status
            level = list.level
            isVisible = list.isVisible

            mAdapter.notifyItemChanged(flatPosition)
        } ?: return

        val headerStatus = section.header?.item?.status
        if (headerStatus == TerrainStatus.TransformFinish) {
            // visible flips only if some child's visibility differs from the update's. So the
            // header follows list.isVisible only when all children agree: hiding with children
            // [false, false] hides the header, while [false, true] leaves it unchanged.
            var visible = list.isVisible
            for (i in 0 until section.itemCount) {
                val subItem = section.getItemAt(i)?.item
                if (subItem != null && subItem.isVisible == !visible) {
                    visible = !visible
                    break
                }
            }
            //状态变化
            if (visible == list.isVisible) {
                section.header?.item?.apply {
                    isVisible = list.isVisible
                    save()
                    mAdapter.notifyItemChanged(flatPosition -itemIdx - 1)
                }
            }

        } else {
            // The header is marked TransformFinish and saved only when this update finished a
            // transform and every child is already finished; the first unfinished child returns
            // early.
            if (list.status == TerrainStatus.TransformFinish) {
                for (i in 0 until section.itemCount) {
                    if (section.getItemAt(i)?.item?.status != TerrainStatus.TransformFinish) {
                        return
                    }
                }
                section.header?.item?.apply {
                    status = TerrainStatus.TransformFinish
                    save()
                }
                mAdapter.notifyItemChanged(flatPosition - itemIdx - 1)
            }
        }
    }

    /**
     * Locates the row the same way as updateItem, but copies only progress fields, leaving
     * visibility untouched. Instead of calling notifyItemChanged, it hands the update to the
     * layer's own progressBlock, if one is set.
     */
    internal fun changeItemProgress(list: LayerTypeList) {
        val isNeedFindHearder = true
        val flatPosition = mAdapter.findPosition({ _, item ->
            item?.item?.id == list.id
        }, isNeedFindHearder)
        val section = mAdapter.getSection(flatPosition)
        val itemIdx = mAdapter.getItemIndex(flatPosition)

        section?.getItemAt(itemIdx)?.item?.apply {
            downloadedNum = list.downloadedNum
            transformedNum = list.transformedNum
            status = list.status
            level = list.level
            progressBlock?.invoke(list)
        }

    }

    /**
     * The block receives the layer whose popup "list" entry was tapped, and only when that layer's
     * totalNum is above zero.
     */
    fun setListClickBlock(block: (layerList: LayerTypeList) -> Unit) {
        mListClickBlock = block
    }
}
