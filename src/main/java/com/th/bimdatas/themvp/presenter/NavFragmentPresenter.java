package com.th.bimdatas.themvp.presenter;

import com.th.bimdatas.themvp.view.IDelegate;

/**
 * 描述：导航页用的 Fragment Presenter 基类
 */
public abstract class NavFragmentPresenter<T extends IDelegate> extends FragmentPresenter<T> {
}
