/*
 * Wraps the fragment_form_history_list layout, a QMUIWindowInsetLayout root with a RecyclerView
 * and a QMUITopBarLayout. inflate creates the tree and hands it to bind. bind finds both views
 * before constructing the binding, so neither field can be null. getRoot() returns the inset
 * layout itself.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.th.bimdatas.R;

public final class FragmentFormHistoryListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so bind is the only way to create an instance, and bind has already found both
   * children.
   */
  private FragmentFormHistoryListBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView listView, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent only gives the root suitable layout parameters.
    View root = inflater.inflate(R.layout.fragment_form_history_list, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listView, then topbar. id keeps the ID of the one being tried, so
    // the message names the first view that is absent.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout, or this cast throws ClassCastException.
      return new FragmentFormHistoryListBinding((QMUIWindowInsetLayout) rootView, listView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
