package com.th.bimdatas.app.base

import com.th.bimdatas.themvp.presenter.ActivityPresenter

/**
 * 如该模块用 MVP的, 所有Presenter在此继承即可
 */
abstract class BaseActivityPresenter<T : BaseAppDelegate> : ActivityPresenter<T>()
