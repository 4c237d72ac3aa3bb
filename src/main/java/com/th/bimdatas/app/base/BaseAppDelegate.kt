package com.th.bimdatas.app.base

import com.th.bimdatas.themvp.view.AppDelegate

/**
 * 如该模块用 MVP的, 所有AppDelegate在此继承即可
 */
abstract class BaseAppDelegate : AppDelegate()
