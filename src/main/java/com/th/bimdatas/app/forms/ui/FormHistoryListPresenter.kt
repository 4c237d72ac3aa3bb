/*
 * Lists the stored backups of one form and opens the one the user picks. bindEvenListener sets up
 * the top bar, then setupData, which starts loadData and registers the item click before handing
 * the adapter to the delegate. loadData reads backups keyed by formData.udid on an IO coroutine,
 * wraps each in FormHistoryListCell, and hands the list to the adapter through lifecycleScope. A
 * click parses the cell's stored JSON text into FormData with Gson, hides this page and passes the
 * result to itemClickBlock, which callers may replace or set to null. Back, from the top bar or a
 * child back press, pops the shared FragmentManager stack.
 */
package com.th.bimdatas.app.forms.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.extension.hideFragment
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormHistoryListPresenter(
    val manager: FragmentManager,
    val formData: FormData
) : BaseFragmentPresenter<FormHistoryListDelegate>(),
    ChildFragmentBackHandler {

    /** By default a chosen backup opens read-only in the history detail page. */
    var itemClickBlock: ((FormData) -> Unit)? = {
        startFragment(manager, FormHistoryDetail1Presenter(manager, it), R.id.fragment_content_1)
    }

    private lateinit var containerView: FragmentContainerView
    /**
     * One adapter instance lives for the whole page, so loadData and the click listener work on
     * the same list.
     */
    private val mAdapter = FormHistoryListAdapter()

    override fun bindEvenListener() {
        super.bindEvenListener()
        setupTopbar()
        setupData()
    }

    private fun setupData() {
        loadData()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val formInfoCell: FormHistoryListCell = adapter.data[position] as FormHistoryListCell
            // An empty backup payload is rejected before Gson is called, and the click does
            // nothing else.
            if (formInfoCell.data.data.isEmpty()) {
                ToastUtils.showLong("无历史数据")
                return@setOnItemClickListener
            }
            try {
                val form =
                    Gson().fromJson(formInfoCell.data.data, FormData::class.java)
                // A null parse result gets the same toast as an empty payload, and this page stays
                // visible.
                if (form != null) {
                    // The list is hidden before the block runs, so the page the block starts shows
                    // in its place.
                    hideFragment(manager, this)
                    itemClickBlock?.invoke(form)
                } else {
                    ToastUtils.showLong("无历史数据")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong("历史数据解析失败")
            }
        }
        viewDelegate.setAdapter(mAdapter)
    }

    private fun loadData() {
        // This tip is dismissed only inside the resumed block in loadData.
        QMUITipUtils.showLoadingTip(context, "加载中...", true)
        CoroutineScope(Dispatchers.IO).launch {
            // If dao() returns null, form is null and that null is what reaches setList.
            val form = DataBackupDao.dao()?.getItems(formData.udid)?.map { it -> FormHistoryListCell(it) }
            // launchWhenResumed holds the update until the lifecycle reaches RESUMED, so the list
            // and the tip dismissal wait while the page is paused.
            lifecycleScope.launchWhenResumed { // 更新主线程里面的内容
                mAdapter.setList(form)
                QMUITipUtils.dismiss()
            }
        }
    }

    private fun setupUI() {
        val parentView = parentFragment?.view as? ViewGroup ?: return
        containerView = FragmentContainerView(requireContext())
        containerView.id = R.id.fragment_content_1
        parentView.addView(containerView, FrameLayout.LayoutParams(-1, -1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setupTopbar() {
        val titleBar: QMUITopBarLayout = viewDelegate.rootView.findViewById(R.id.topbar)
        // The button pops the back stack of the manager passed in, not a stack owned by this
        // fragment.
        titleBar.addLeftBackImageButton().onClick {
            manager.popBackStack()
        }
        titleBar.setTitle("历史记录")
    }

    override fun getDelegateClass(): Class<FormHistoryListDelegate> {
        return FormHistoryListDelegate::class.java
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig {
        // The first four animations slide the page in and out from the bottom, and the last two
        // slide it in from the left and out to the right.
        return QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.animator.slide_in_bottom,
            R.animator.slide_out_bottom,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * The back press pops the same manager stack as the top-bar back button.
     */
    override fun onChildBackPressed(): Boolean {
        manager.popBackStack()
        return false
    }
}
