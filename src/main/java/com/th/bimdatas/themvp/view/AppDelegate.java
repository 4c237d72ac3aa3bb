/*
 * Base delegate that owns the inflated root view. create inflates getRootLayoutId(), and later
 * lookups through get and setOnClickListener search that root, so create must run before them.
 */
package com.th.bimdatas.themvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * 描述：视图层代理的基类: 由 Presenter 创建, 加载 getRootLayoutId() 的布局, 在 initWidget() 里绑定控件
 */
public abstract class AppDelegate implements IDelegate {
    private View rootView;

    public abstract int getRootLayoutId();

    @Override
    public void create(Context context) {
        create(LayoutInflater.from(context), null, null);
    }

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the Presenter
        // attaches the view itself.
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    @Override
    public void initWidget() {
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * An id not found in the layout makes get return null, and setting its listener then throws.
     */
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }
}
