/*
 * Wraps the clear_layout_view layout, whose root is a RelativeLayout holding a clear icon, an eye
 * icon and a text field. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each child view and keeps it in a final field. An instance is
 * only created once every view has been found, so callers can use any field without a null check.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class ClearLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditClean;

  @NonNull
  public final ImageView ivEditEye;

  @NonNull
  public final EditText viewEditShow;

  /**
   * Private, so instances come only from bind, and only after it has found each of the three
   * views.
   */
  private ClearLayoutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditClean, @NonNull ImageView ivEditEye,
      @NonNull EditText viewEditShow) {
    this.rootView = rootView;
    this.ivEditClean = ivEditClean;
    this.ivEditEye = ivEditEye;
    this.viewEditShow = viewEditShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent argument passed to the inflater is always false, so the parent only
    // supplies layout parameters here; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.clear_layout_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearLayoutViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID looked up, so a break out of this block reports exactly the view
    // that was missing. Lookups run in field order, so if several views are missing, the first one
    // in that order is named.
    missingId: {
      id = R.id.iv_edit_clean;
      ImageView ivEditClean = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClean == null) {
        break missingId;
      }

      id = R.id.iv_edit_eye;
      ImageView ivEditEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEye == null) {
        break missingId;
      }

      id = R.id.view_edit_show;
      EditText viewEditShow = ViewBindings.findChildViewById(rootView, id);
      if (viewEditShow == null) {
        break missingId;
      }

      return new ClearLayoutViewBinding((RelativeLayout) rootView, ivEditClean, ivEditEye,
          viewEditShow);
    }
    // Converts the numeric ID back to its resource name so the exception names the missing view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
