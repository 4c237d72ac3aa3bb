/*
 * Binds fragment_type_tree_selector, a QMUIWindowInsetLayout root holding a ViewPager, a
 * QMUITabSegment and a QMUITopBarLayout. Its fields and checks match those of
 * FragmentUploadBinding, but it inflates and checks its own layout. Both inflate overloads end in
 * bind, which returns a binding only when all three children are found and otherwise throws,
 * naming the missing ID.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.th.bimdatas.R;

public final class FragmentTypeTreeSelectorBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so instances come only from bind with all three children already checked for null.
   */
  private FragmentTypeTreeSelectorBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull QMUITabSegment tabSegment,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabSegment = tabSegment;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeTreeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeTreeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and addView below
    // attaches. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_type_tree_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeTreeSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checks run contentViewPager, tabSegment, topbar, and id keeps the last one tried. For
    // example, a layout with a ViewPager but no tabSegment fails with the tabSegment name, and
    // topbar is never looked up.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIWindowInsetLayout.
      return new FragmentTypeTreeSelectorBinding((QMUIWindowInsetLayout) rootView, contentViewPager,
          tabSegment, topbar);
    }
    // The qualified resource name, rather than the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
