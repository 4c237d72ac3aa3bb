package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.base.BaseFragmentActivity

/**
 * 项目列表 Activity: 首个 Fragment 由 PrjListActivity_FragmentFinder 按 Intent 中的 id 指定
 */
class PrjListActivity : BaseFragmentActivity()
