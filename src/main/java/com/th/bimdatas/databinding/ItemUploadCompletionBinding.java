/*
 * Wraps the item_upload_completion layout and exposes only its ConstraintLayout root. inflate
 * builds the view and passes it to bind. bind looks up no children, so it cannot fail on a missing
 * id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.th.bimdatas.R;

public final class ItemUploadCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUploadCompletionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCompletionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs, and its message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemUploadCompletionBinding((ConstraintLayout) rootView);
  }
}
