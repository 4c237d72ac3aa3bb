/*
 * QMUIFragment base where the delegate inflates the root view in onCreateView, and onViewCreated
 * binds widgets and then listeners, so events attach only after the views exist.
 * getDelegateClass() is called from the constructor, before subclass fields are initialized.
 */
package com.th.bimdatas.themvp.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.th.bimdatas.themvp.view.IDelegate;

/**
 * 描述：Presenter 基类 (Fragment): 创建 getDelegateClass() 的视图代理, 由它加载布局并绑定控件,
 * 然后 bindEvenListener() 绑定事件
 */
public abstract class FragmentPresenter<T extends IDelegate> extends QMUIFragment {
    public T viewDelegate;

    public FragmentPresenter() {
        viewDelegate = PresenterDelegates.create(getDelegateClass());
    }

    @Override
    protected View onCreateView() {
        // No container or saved state is passed, so the layout is inflated unattached.
        viewDelegate.create(getLayoutInflater(), null, null);
        return viewDelegate.getRootView();
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        viewDelegate.initWidget();
        bindEvenListener();
    }

    protected void bindEvenListener() {
    }

    protected abstract Class<T> getDelegateClass();
}
