/*
 * Describes a view delegate, created either from a Context or from an inflater, parent container
 * and saved state, which then sets up its widgets and exposes its root view, options menu resource
 * id and Toolbar.
 */
package com.th.bimdatas.themvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

@SuppressWarnings("unchecked")
public interface IDelegate {
    /*
     * 描述：View在Activity上的lifecycle
     */
    void create(Context context);

    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /*
     * 描述：初始化所有Widget
     */
    void initWidget();

    /*
     * 描述：获得根View
     */
    View getRootView();

    /*
     * 描述：获得整个Activity的Menu的资源文件ID
     */
    int getOptionsMenuId();

    /*
     *获得toolbar
     */
    Toolbar getToolbar();
}
