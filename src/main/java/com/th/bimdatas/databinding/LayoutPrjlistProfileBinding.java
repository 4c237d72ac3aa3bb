/*
 * Binds the layout_prjlist_profile tree, a NestedScrollView root holding a QMUIGroupListView under
 * body. The inflate overloads create the tree and optionally attach it, then bind looks up body
 * once and keeps it for callers.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.th.bimdatas.R;

public final class LayoutPrjlistProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIGroupListView body;

  private LayoutPrjlistProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIGroupListView body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrjlistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrjlistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually returns the NestedScrollView itself,
    // which bind needs as its root. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_prjlist_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrjlistProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If body is not found, the break skips construction and the id is reported in the exception
    // below.
    missingId: {
      id = R.id.body;
      QMUIGroupListView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast.
      return new LayoutPrjlistProfileBinding((NestedScrollView) rootView, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
