/*
 * Shows the project list loaded from HomeService, filters it with a search box and acts on the
 * selected project. Callbacks set through the companion take over selection and back handling when
 * present. Otherwise the chosen project is stored in BaseService and the home screen starts. The
 * Rx subscription and the static callbacks are released in onDestroy.
 */
package com.th.bimdatas.app.home.ui

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.adapter.PrjSelectAdapter
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.rx.extension.disposed
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.view.View
import android.widget.Toast

/**
 * 项目列表: 选择项目后保存并进入首页; 从首页打开时 (addBackItem) 交给首页设置的回调.
 */
open class PrjListFragment : BaseFragmentPresenter<PrjListDelegate>() {
    companion object {
        /**
         * These are held statically so they can be set before the fragment exists. onDestroy
         * clears them so a later list does not reuse them.
         */
        private var itemClickBlock: ((PrjListItem) -> Unit)? = null
        private var layoutClickBlock: (() -> Unit)? = null

        fun setItemClickBlock(block: (PrjListItem) -> Unit) {
            itemClickBlock = block
        }

        fun setLayoutClickBlock(block: () -> Unit) {
            layoutClickBlock = block
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val adapter = PrjSelectAdapter()
    private var prjList: List<PrjListItem> = emptyList()

    override fun getDelegateClass(): Class<PrjListDelegate> = PrjListDelegate::class.java

    override fun bindEvenListener() {
        super.bindEvenListener()
        val binding = viewDelegate.mBinding
        binding.topbar.setTitle("项目列表")
        if (activity?.intent?.hasExtra("addBackItem") == true) {
            // Back runs layoutClickBlock when it is set, otherwise it pops the back stack.
            binding.topbar.addLeftBackImageButton().onClick { layoutClickBlock?.invoke() ?: popBackStack() }
        }
        binding.listview.layoutManager = LinearLayoutManager(context)
        binding.listview.adapter = adapter
        adapter.setOnItemClickListener(object : PrjSelectAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, pos: Int, item: PrjListItem) = selectPrj(item)
        })
        // Every text change refilters the loaded list locally, without a new request.
        binding.etSearch.doAfterTextChanged { filter() }
        binding.swipeLayout.setOnRefreshListener { loadPrjList() }
        loadPrjList()
    }

    private fun loadPrjList() {
        // The refresh spinner is turned on here and turned off in both the success and the error
        // callback.
        viewDelegate.mBinding.swipeLayout.isRefreshing = true
        HomeService.getPrjList().subscribe({
            viewDelegate.mBinding.swipeLayout.isRefreshing = false
            prjList = it
            // The current search text is applied to the new data, so a refresh keeps the filter.
            filter()
        }, {
            viewDelegate.mBinding.swipeLayout.isRefreshing = false
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        }).disposed(compositeDisposable)
    }

    private fun filter() {
        val key = viewDelegate.mBinding.etSearch.text.toString().trim()
        // An empty key shows every project. Otherwise a case-sensitive substring match on
        // prjRealName or prjName keeps a project, and null names never match. For example, the key
        // "A1" keeps a project whose prjName is "A1-north".
        adapter.setList(prjList.filter { key.isEmpty() || it.prjRealName?.contains(key) == true || it.prjName?.contains(key) == true })
    }

    private fun selectPrj(item: PrjListItem) {
        val block = itemClickBlock
        if (block != null) {
            // With a callback set, the item is passed back and the activity finishes without
            // touching BaseService.prjItemShare.
            block(item)
            activity?.finish()
            return
        }
        // The project is stored before the home screen starts, so it is already set when that
        // screen is created.
        BaseService.prjItemShare = item
        startActivity(CommonHolderActivity.of(requireContext(), HomeFragmentPresenter::class.java))
        activity?.finish()
    }

    override fun onDestroy() {
        // Clearing disposes pending subscriptions, so no result callback touches the view after
        // destruction.
        compositeDisposable.clear()
        itemClickBlock = null
        layoutClickBlock = null
        super.onDestroy()
    }
}
