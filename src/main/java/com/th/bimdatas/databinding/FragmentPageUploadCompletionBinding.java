/*
 * Wraps only the root ConstraintLayout of fragment_page_upload_completion; no child is looked up,
 * so bind succeeds for any non-null ConstraintLayout.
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

public final class FragmentPageUploadCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPageUploadCompletionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageUploadCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageUploadCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_upload_completion, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageUploadCompletionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FragmentPageUploadCompletionBinding((ConstraintLayout) rootView);
  }
}
