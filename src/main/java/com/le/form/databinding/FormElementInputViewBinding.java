/*
 * Binds form_element_input_view, whose ConstraintLayout root is exposed as contentView alongside
 * an EditText and a title TextView. inflate produces a detached root, attaches it on request and
 * passes it to bind. bind needs input and title and throws, naming the first missing one,
 * otherwise it returns the binding.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_input_view.xml}.
 */
public final class FormElementInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  private FormElementInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText input, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.form_element_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentView is the root itself, cast before any lookup, so a non-ConstraintLayout root
      // throws ClassCastException ahead of ID checks.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // input is checked before title; if both are missing, input is reported.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementInputViewBinding((ConstraintLayout) rootView, contentView, input,
          title);
    }
    // Message carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
