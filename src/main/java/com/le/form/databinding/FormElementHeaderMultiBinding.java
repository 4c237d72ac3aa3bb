/*
 * Binds form_element_header_multi: the ConstraintLayout root, exposed as formHeader, plus add and
 * delete ImageViews and a title TextView. The inflate overloads produce a detached root,
 * optionally add it to a parent, and pass it to bind. bind resolves the three children in a fixed
 * order and throws on the first that is missing, so a returned binding always has every field set.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_header_multi.xml}.
 */
public final class FormElementHeaderMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formHeader;

  @NonNull
  public final ImageView formHeaderMultiAdd;

  @NonNull
  public final ImageView formHeaderMultiDelete;

  @NonNull
  public final TextView title;

  private FormElementHeaderMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formHeader, @NonNull ImageView formHeaderMultiAdd,
      @NonNull ImageView formHeaderMultiDelete, @NonNull TextView title) {
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.formHeaderMultiAdd = formHeaderMultiAdd;
    this.formHeaderMultiDelete = formHeaderMultiDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementHeaderMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementHeaderMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, keeping bind's argument the layout
    // root; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.form_element_header_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementHeaderMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for formHeader: it is the root, which findChildViewById would not return.
      ConstraintLayout formHeader = (ConstraintLayout) rootView;

      // Order matters for the message: if both add and delete are missing, only
      // form_header_multi_add is reported.
      id = R.id.form_header_multi_add;
      ImageView formHeaderMultiAdd = ViewBindings.findChildViewById(rootView, id);
      if (formHeaderMultiAdd == null) {
        break missingId;
      }

      id = R.id.form_header_multi_delete;
      ImageView formHeaderMultiDelete = ViewBindings.findChildViewById(rootView, id);
      if (formHeaderMultiDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementHeaderMultiBinding((ConstraintLayout) rootView, formHeader,
          formHeaderMultiAdd, formHeaderMultiDelete, title);
    }
    // getResourceName yields package:type/name for the last ID assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
