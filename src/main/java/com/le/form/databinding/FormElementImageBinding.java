/*
 * Binds form_element_image, a ConstraintLayout root with a Button, two ImageViews, icon and image,
 * and a title TextView. Either inflate overload ends in bind; bind also accepts an existing tree.
 * Each child is looked up by ID, and the binding is built only after all four are found, otherwise
 * the first missing ID is reported in a NullPointerException.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_image.xml}.
 */
public final class FormElementImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClick;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private FormElementImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClick,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClick = buttonClick;
    this.icon = icon;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added afterwards so bind still receives
    // it rather than the parent.
    View root = inflater.inflate(R.layout.form_element_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementImageBinding bind(@NonNull View rootView) {
    int id;
    // Sequence is button_click, icon, image, title; id tracks the current lookup for the message.
    missingId: {
      id = R.id.button_click;
      Button buttonClick = ViewBindings.findChildViewById(rootView, id);
      if (buttonClick == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FormElementImageBinding((ConstraintLayout) rootView, buttonClick, icon, image,
          title);
    }
    // Resource name of whichever ID broke out, e.g. the image ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
