/*
 * Declares a final activity type that adds nothing to QMUIActivity.
 */
package com.th.bimdatas.app.base

import com.qmuiteam.qmui.arch.QMUIActivity

class BaseActivity : QMUIActivity()
