/*
 * Builds a bottom-sheet panel from layout_route_list_content, with a tab strip, a view pager and
 * action and close buttons. Each addPage call adds one pager page and one matching tab.
 * getBehavior must run before showBehavior or hideBehavior, because both use the lateinit
 * mBehavior that only getBehavior assigns. Button clicks go to the optional clearBlock, syncBlock,
 * downloadBlock and closeBlock callbacks, and the close button also hides the sheet. reload passes
 * a project item to every LocalDataPage among the pages.
 */
package com.th.bimdatas.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.th.bimdatas.R
import com.th.bimdatas.app.base.common.ActionButton
import com.th.bimdatas.app.localData.ui.LocalDataPage
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

class BaseBehaviorContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
) {
  /**
   * The adapter's list holds the pages in the order they were added, and tabs are appended in that
   * same order, so tab index N shows page N.
   */
  private val mPagerAdapter = BasePagerAdapter()

  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.layout_route_list_content, this, true
    )
    // Runs after inflation because initTabAndPager looks up the inflated views by id.
    initTabAndPager()
  }

  fun addPage(page: View, name: String) {
    mPagerAdapter.getMData().add(page)
    val builder = tabSegment.tabBuilder()
    tabSegment.addTab(
      builder
        .setText(name)
        .build(context)
    )
    // Both the tab strip and the adapter are refreshed so the new tab and the new page appear
    // together.
    tabSegment.notifyDataChanged()
    mPagerAdapter.notifyDataSetChanged()
  }

  lateinit var mBehavior: ViewPagerBottomSheetBehavior<BaseBehaviorContentView>

  @Suppress("UNCHECKED_CAST")
  fun getBehavior(): ViewPagerBottomSheetBehavior<BaseBehaviorContentView> {
    // Any call to showBehavior or hideBehavior before this one throws
    // UninitializedPropertyAccessException.
    mBehavior = ViewPagerBottomSheetBehavior.from(this)
    return mBehavior
  }

  fun showBehavior() {
    visibility = View.VISIBLE
    mBehavior.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
    mBehavior.isHideable = false
  }

  /**
   * Pages that are not LocalDataPage instances are skipped.
   */
  fun reload(prjItem: PrjListItem) {
    mPagerAdapter.getMData().forEach {
      if (it is LocalDataPage) {
        it.reload(prjItem)
      }
    }
  }

  fun hideBehavior() {
    // Hideable is switched on before the state is set, so the behavior accepts the hidden state.
    mBehavior.isHideable = true
    mBehavior.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
  }


  private fun initTabAndPager() {

    val clearButton = findViewById<ActionButton>(R.id.dxt_clear).also {
      it.onClick {
        clearBlock?.invoke(this)
      }
    }
    val syncButton = findViewById<ActionButton>(R.id.dxt_sync).also {
      it.onClick {
        syncBlock?.invoke(this)
      }
    }
    findViewById<ActionButton>(R.id.dxt_download).also {
      it.onClick {
        downloadBlock?.invoke(this)
      }
    }
    tabSegment = findViewById(R.id.tabSegment)
    val pager =
      findViewById<ViewPager>(R.id.contentViewPager)
    pager.adapter = mPagerAdapter
    // Opens on the first page without a scroll animation.
    pager.setCurrentItem(0, false)
    // Lets the sheet behavior follow scrolling inside the pager's current page.
    BottomSheetUtils.setupViewPager(pager)
    // 16 dp in pixels, used both as the spacing between tabs and as the strip's left and right
    // padding.
    val space = QMUIDisplayHelper.dp2px(context, 16)

    tabSegment.setIndicator(
      QMUITabIndicator(
        QMUIDisplayHelper.dp2px(context, 2),
        false, true
      )
    )
    tabSegment.setItemSpaceInScrollMode(space)
    // false keeps tab titles from coming from the adapter, so the only tabs are those that addPage
    // builds.
    tabSegment.setupWithViewPager(pager, false)

    tabSegment.setPadding(space, 0, space, 0)

    tabSegment.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
      override fun onTabSelected(index: Int) {
        // Clear shows only on the third and fourth tabs (index 2 or 3), and sync copies its
        // visibility. For example, index 1 hides both and index 3 shows both. The download button
        // is never changed here.
        clearButton.visibility = if (index == 2 || index == 3) View.VISIBLE else View.GONE
        syncButton.visibility = if (clearButton.visibility == View.VISIBLE) View.VISIBLE else View.GONE
      }

      override fun onTabReselected(index: Int) {

      }

      override fun onTabUnselected(index: Int) {

      }

      override fun onDoubleTap(index: Int) {

      }

    })
    // Wires the close button after the tabs and pager are set up.
    make()
  }

  lateinit var tabSegment: QMUITabSegment
  private lateinit var close: QMUIRoundButton


  var closeBlock: ((BaseBehaviorContentView) -> Unit)? = null
  var clearBlock: ((BaseBehaviorContentView) -> Unit)? = null
  var syncBlock: ((BaseBehaviorContentView) -> Unit)? = null
  var downloadBlock: ((BaseBehaviorContentView) -> Unit)? = null


  private fun make() {
    close = findViewById(R.id.rl_delete)
    close.onClick {
      // The callback runs first, then the sheet is hidden, which needs mBehavior to be set
      // already.
      closeBlock?.invoke(this)
      hideBehavior()
    }
  }
}
