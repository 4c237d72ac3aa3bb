/*
 * Binds the form_element_button_2 layout: a ConstraintLayout root holding a Button, an EditText, a
 * TextView and two ImageViews, icon and icon1. The inflate overloads funnel into bind, and bind
 * may also be called on a tree inflated elsewhere. It resolves the five children in sequence and
 * builds the binding only when none is missing; otherwise it throws with the resource name of the
 * first gap.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_button_2.xml}.
 */
public final class FormElementButton2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClick;

  @NonNull
  public final EditText detailText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView title;

  private FormElementButton2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClick, @NonNull EditText detailText, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClick = buttonClick;
    this.detailText = detailText;
    this.icon = icon;
    this.icon1 = icon1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementButton2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind gets the inflated root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.form_element_button_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementButton2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first; e.g. when icon and icon_1 both exist but title does not,
    // the exception reports title.
    missingId: {
      id = R.id.button_click;
      Button buttonClick = ViewBindings.findChildViewById(rootView, id);
      if (buttonClick == null) {
        break missingId;
      }

      id = R.id.detailText;
      EditText detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field icon1 corresponds to the resource ID icon_1.
      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementButton2Binding((ConstraintLayout) rootView, buttonClick, detailText,
          icon, icon1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
