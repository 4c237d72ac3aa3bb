/*
 * Activity base for the delegate pattern. The view delegate is built reflectively in the
 * constructor, so getDelegateClass() runs before subclass fields are initialized and must not
 * depend on them.
 */
package com.th.bimdatas.themvp.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.th.bimdatas.themvp.view.IDelegate;

/**
 * 描述：Presenter 基类 (Activity): 创建 getDelegateClass() 的视图代理, 把它的布局设为内容,
 * 绑定控件, 然后 bindEvenListener() 绑定事件
 */
public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity {
    public T viewDelegate;

    public ActivityPresenter() {
        viewDelegate = PresenterDelegates.create(getDelegateClass());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first so setContentView has a root view and initWidget can find its
        // children; listeners are bound last, onto widgets that already exist.
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
        bindEvenListener();
    }

    protected void bindEvenListener() {
    }

    protected abstract Class<T> getDelegateClass();
}
