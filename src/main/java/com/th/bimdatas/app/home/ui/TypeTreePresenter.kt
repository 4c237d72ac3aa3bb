/*
 * Full-screen type picker built from one template id. onCreateView reads the template's roots from
 * TypeTreeDao and adds one tab for each root. A PagerAdapter then builds a RecyclerView for each
 * page, fed by a sticky-section adapter. Taps on header rows or item rows resolve to their
 * section's type and go to itemClickBlock, while the back button goes to close or pops the back
 * stack.
 */
package com.th.bimdatas.app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.th.bimdatas.app.home.model.TypeTreePageItem
import com.th.bimdatas.databinding.FragmentTypeTreeSelectorBinding
import com.th.bimdatas.databinding.ItemSubTypeTreePageBinding
import com.th.bimdatas.databinding.ItemTypeTreePageBinding
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

/**
 * Type picker over the project's type tree: one tab per root of the template's tree, each page
 * listing the root's types with their custom sub types. Tapping a type hands (type, null) to
 * itemClickBlock, tapping a sub type hands (type, subType).
 */
class TypeTreePresenter() : QMUIFragment() {

    /**
     * The fragment manager recreates fragments through the empty primary constructor. This
     * constructor only sets tplId.
     */
    constructor(tplId: String) : this() {
        this.tplId = tplId
    }

    /**
     * Read only in onCreateView. A null value gives an empty root list, which means no tabs and no
     * pages.
     */
    var tplId: String? = null
    /**
     * Nothing in this class closes the picker after a tap, so closing is left to the block or to
     * the host.
     */
    var itemClickBlock: ((TypeTree, TypeTree?) -> Unit)? = null
    /**
     * When set, the back button calls this instead of popBackStack.
     */
    var close: (() -> Unit)? = null

    private lateinit var mBinding: FragmentTypeTreeSelectorBinding

    override fun onCreateView(): View {
        mBinding = FragmentTypeTreeSelectorBinding.inflate(LayoutInflater.from(requireContext()))
        mBinding.topbar.setTitle("选择类型")
        mBinding.topbar.addLeftBackImageButton().setOnClickListener {
            // close?.invoke() yields Unit when close is set, so the elvis pops the back stack only
            // when close is null.
            close?.invoke() ?: popBackStack()
        }
        // A null tplId and a null dao both end up as an empty list. The roots list is captured by
        // the adapter below and is never reloaded.
        val roots = tplId?.let { TypeTreeDao.dao()?.getTabbarItems(it) } ?: listOf()
        val builder = mBinding.tabSegment.tabBuilder()
        roots.forEach { mBinding.tabSegment.addTab(builder.setText(it.name ?: "").build(context)) }
        mBinding.contentViewPager.adapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = RecyclerView(container.context)
                page.layoutManager = LinearLayoutManager(container.context)
                page.adapter = TypeSectionAdapter().apply {
                    // Each type under the root becomes a section header, and its customTypes
                    // become that section's items. For example, type A with custom types A1 and
                    // A2, followed by type B with null customTypes, gives the rows A, A1, A2, B.
                    setData(roots[position].subTypes.orEmpty().map { type ->
                        QMUISection(TypeTreePageItem(type), type.customTypes.orEmpty().map { TypeTreePageItem(it) })
                    })
                }
                // The values -1, -1 are MATCH_PARENT in both directions.
                container.addView(page, ViewGroup.LayoutParams(-1, -1))
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun getCount(): Int = roots.size

            // instantiateItem returns the page view itself as the key, so identity comparison
            // finds it.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
        }
        // Passing false keeps the tabs added above from roots instead of taking titles from the
        // adapter, which defines none.
        mBinding.tabSegment.setupWithViewPager(mBinding.contentViewPager, false)
        return mBinding.root
    }

    /** Takes this picker off its fragment manager, for hosts that close it without popping. */
    fun removeFragmentOnDestroy() {
        // commitAllowingStateLoss lets the removal go ahead even after the host's state has been
        // saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * One holder class serves every row kind. The bind methods rebind views through itemView.
     */
    private class TypeViewHolder(itemView: View) : QMUIStickySectionAdapter.ViewHolder(itemView)

    private inner class TypeSectionAdapter :
        QMUIStickySectionAdapter<TypeTreePageItem, TypeTreePageItem, QMUIStickySectionAdapter.ViewHolder>() {

        init {
            setCallback(object : Callback<TypeTreePageItem, TypeTreePageItem> {
                override fun loadMore(section: QMUISection<TypeTreePageItem, TypeTreePageItem>?, loadBefore: Boolean) {}

                override fun onItemClick(holder: ViewHolder, position: Int) {
                    // Header rows and item rows both resolve to their section's header type. A
                    // position without a section is ignored.
                    val type = getSection(position)?.header?.item ?: return
                    // A header row has no section item, so the block receives (type, null).
                    itemClickBlock?.invoke(type, getSectionItem(position)?.item)
                }

                override fun onItemLongClick(holder: ViewHolder, position: Int): Boolean = false
            })
        }

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): ViewHolder =
            TypeViewHolder(ItemTypeTreePageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): ViewHolder =
            TypeViewHolder(ItemSubTypeTreePageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        /**
         * Loading rows and custom rows get a bare View with no content.
         */
        override fun onCreateSectionLoadingViewHolder(parent: ViewGroup): ViewHolder = TypeViewHolder(View(parent.context))

        override fun onCreateCustomItemViewHolder(parent: ViewGroup, type: Int): ViewHolder = TypeViewHolder(View(parent.context))

        override fun onBindSectionHeader(
            holder: ViewHolder, position: Int, section: QMUISection<TypeTreePageItem, TypeTreePageItem>
        ) {
            val binding = ItemTypeTreePageBinding.bind(holder.itemView)
            binding.typeTreeName.text = section.header.item.name
            // The item layout's action buttons are hidden in this picker.
            binding.typeTreeActions.visibility = View.GONE
        }

        override fun onBindSectionItem(
            holder: ViewHolder, position: Int, section: QMUISection<TypeTreePageItem, TypeTreePageItem>, itemIndex: Int
        ) {
            val binding = ItemSubTypeTreePageBinding.bind(holder.itemView)
            // Item rows show the parent type's name next to the sub type's name.
            binding.typeTreeName.text = section.header.item.name
            binding.subTypeTreeName.text = section.getItemAt(itemIndex).item.name
        }
    }
}
