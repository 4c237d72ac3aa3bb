/*
 * Wraps form_element_content, whose root LinearLayout is itself the only exposed view,
 * formContent. No child lookups occur, so bind cannot fail on a missing ID; it fails only on a
 * null root or a root that is not a LinearLayout.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_content.xml}.
 */
public final class FormElementContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formContent;

  private FormElementContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formContent) {
    this.rootView = rootView;
    this.formContent = formContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_element_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementContentBinding bind(@NonNull View rootView) {
    // With no lookup to dereference the root, this explicit check is what stops a null root from
    // producing a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // formContent and the root field refer to the same object.
    LinearLayout formContent = (LinearLayout) rootView;

    return new FormElementContentBinding((LinearLayout) rootView, formContent);
  }
}
