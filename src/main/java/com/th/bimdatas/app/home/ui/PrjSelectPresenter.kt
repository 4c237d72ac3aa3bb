package com.th.bimdatas.app.home.ui

/**
 * 项目选择: the project list screen under the id PrjListActivity's finder gives it.
 */
class PrjSelectPresenter : PrjListFragment()
