/*
 * Lists the terrain geometries of one LayerTypeList, reusing the form-relationship layout as a
 * bottom sheet with rounded top corners. bindEvenListener first hides the unused views and wires
 * the close button, then attaches the adapter. It then loads rows from NDBHelperManager and
 * DBHelperManager on an IO coroutine and hands the merged list to the adapter on the main thread.
 * Tapping a row converts its geometry to a Mapbox geometry and passes it with item.level to
 * mItemClickBlock. The close button calls mCloseBlock, or pops the back stack when that callback
 * is absent.
 */
package com.th.bimdatas.app.terrain.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Geometry
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.components.recycleView.RecyclerViewCornerRadius
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TerrainDataPresenter(val item: LayerTypeList) :
    BaseFragmentPresenter<TerrainDataDelegate>() {

    /**
     * When null, the close button falls back to popBackStack.
     */
    var mCloseBlock: (() -> Unit)? = null
    /**
     * Receives the converted geometry and the layer's level. If it is null, row taps do nothing.
     */
    var mItemClickBlock: ((Geometry, Int) -> Unit)? = null

    val mAdapter = TerrainDataAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canDragBack = false
    }

    override fun bindEvenListener() {
        super.bindEvenListener()

        setupUI()
        setupAdapter()
    }

    private fun setupUI() {
        viewDelegate.mBinding.layout.setBackgroundResource(android.R.color.transparent)
        viewDelegate.mBinding.listView.setBackgroundResource(R.drawable.radius_top_bg)
        viewDelegate.mBinding.add.visibility = View.GONE
        viewDelegate.mBinding.topbar.visibility = View.GONE
        viewDelegate.mBinding.confirmButton.visibility = View.GONE

        viewDelegate.mBinding.close.onClick {
            if(mCloseBlock != null){
                mCloseBlock?.invoke()
            }else {
                popBackStack()
            }
        }
    }

    private fun setupAdapter() {
        viewDelegate.mBinding.listView.adapter = mAdapter
        viewDelegate.mBinding.listView.layoutManager = LinearLayoutManager(context)
        val radiusController = RecyclerViewCornerRadius(viewDelegate.mBinding.listView)
        // An 8dp radius is converted to pixels and applied only to the top corners, which matches
        // the radius_top_bg background.
        val dp8 = QMUIDisplayHelper.dp2px(context, 8)
        radiusController.setCornerRadius(
            topLeft = dp8,
            topRight = dp8,
            bottomLeft = 0,
            bottomRight = 0
        )
        viewDelegate.mBinding.listView.addItemDecoration(radiusController)

        // All three child views registered in the adapter reach this handler, so they behave the
        // same.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val next = adapter.getItem(position) as Pair<TH.Terrain.Geometry, DoubleArray>
            val pGeometry = next.first.toMapbox()
            // A geometry that toMapbox cannot convert shows a toast instead of invoking the
            // callback.
            if(pGeometry != null){
                mItemClickBlock?.invoke(pGeometry, item.level)
            }else{
                ToastUtils.showLong("\u65e0\u4f4d\u7f6e\u4fe1\u606f")
            }
        }

        // The loading tip is dismissed in the main-thread block below, whether loading succeeded
        // or failed.
        QMUITipUtils.showLoadingTip(context, "\u6570\u636e\u52a0\u8f7d\u4e2d...", true)

        CoroutineScope(context = Dispatchers.IO).launch {
            val sublist = arrayListOf<Pair<TH.Terrain.Geometry, DoubleArray>>()
            try {
                val prjID = item.prjId
                val typeId = item.id
                // NDB rows are added first and DB rows after them, and the list keeps that order.
                val helper1 = NDBHelperManager.manager(prjID)
                val dbList1 = helper1.getList(prjID, typeId)
                if(dbList1 != null){
                    sublist.addAll(dbList1)
                }
                val helper = DBHelperManager.manager(prjID)
                val dbList = helper.getList(prjID, typeId)
                if(dbList != null){
                    sublist.addAll(dbList)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            withContext(Dispatchers.Main){
                QMUITipUtils.dismiss()
                // An empty result only shows a toast and leaves the adapter's current list
                // unchanged.
                if(sublist.isEmpty()){
                    ToastUtils.showLong("\u65e0\u6570\u636e")
                }else{
                    // setList replaces the adapter's whole list with the merged rows.
                    mAdapter.setList(sublist)
                }
            }
        }
    }

    override fun getDelegateClass(): Class<TerrainDataDelegate> = TerrainDataDelegate::class.java
}
