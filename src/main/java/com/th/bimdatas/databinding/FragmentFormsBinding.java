/*
 * Wraps the fragment_forms layout, a QMUIWindowInsetLayout root holding a confirm button, a
 * StickyHeadContainer with a QMUITabSegment, a tab container, two RecyclerViews and a top bar.
 * inflate creates the tree and hands it to bind. bind looks up seven children in a fixed order and
 * builds the binding only when all seven are present, so no field is null. listView and
 * tabListView are separate RecyclerViews with different IDs.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.stickyitemdecoration.StickyHeadContainer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.th.bimdatas.R;

public final class FragmentFormsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final StickyHeadContainer headContainer;

  @NonNull
  public final QMUITabSegment headTabSegment;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final RecyclerView tabListView;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so construction goes through bind, which has checked all seven child views.
   */
  private FragmentFormsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull Button confirmButton, @NonNull StickyHeadContainer headContainer,
      @NonNull QMUITabSegment headTabSegment, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout tabContainer, @NonNull RecyclerView tabListView,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.headContainer = headContainer;
    this.headTabSegment = headTabSegment;
    this.listView = listView;
    this.tabContainer = tabContainer;
    this.tabListView = tabListView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the parent is passed so the root receives layout parameters
    // matching it.
    View root = inflater.inflate(R.layout.fragment_forms, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the seven lookups, so the exception below names the first view that
    // was not found. For example, if headTabSegment and topbar are both absent, the break happens
    // at headTabSegment, the third lookup, and topbar is never reached.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.headContainer;
      StickyHeadContainer headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.headTabSegment;
      QMUITabSegment headTabSegment = ViewBindings.findChildViewById(rootView, id);
      if (headTabSegment == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabListView;
      RecyclerView tabListView = ViewBindings.findChildViewById(rootView, id);
      if (tabListView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentFormsBinding((QMUIWindowInsetLayout) rootView, confirmButton,
          headContainer, headTabSegment, listView, tabContainer, tabListView, topbar);
    }
    // Converts the failing ID to its resource name so the message shows a readable ID instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
