package com.th.bimdatas.app.base

import com.qmuiteam.qmui.arch.QMUIFragmentActivity

/**
 * 如该模块用 MVP的, 所有FragmentActivity在此继承即可
 */
abstract class BaseFragmentActivity : QMUIFragmentActivity()
