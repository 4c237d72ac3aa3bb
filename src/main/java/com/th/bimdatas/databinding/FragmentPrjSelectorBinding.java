/*
 * Binds fragment_prj_selector, whose QMUIWindowInsetLayout root holds an EditText (etSearch), a
 * RecyclerView, a SwipeRefreshLayout and a QMUITopBarLayout. Both inflate overloads end in bind,
 * which finds all four children by ID and returns a binding only when every one is present, and
 * otherwise throws.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.th.bimdatas.R;

public final class FragmentPrjSelectorBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private FragmentPrjSelectorBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView listview,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listview = listview;
    this.swipeLayout = swipeLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrjSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrjSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and addView below
    // attaches. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prj_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrjSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checks run in the order et_search, listview, swipeLayout, topbar, and id keeps the last one
    // tried. For example, a layout lacking only swipeLayout fails with that name after the first
    // two lookups succeed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIWindowInsetLayout.
      return new FragmentPrjSelectorBinding((QMUIWindowInsetLayout) rootView, etSearch, listview,
          swipeLayout, topbar);
    }
    // The qualified resource name makes the failing ID readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
