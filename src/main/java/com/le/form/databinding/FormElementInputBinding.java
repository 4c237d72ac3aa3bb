/*
 * Binds form_element_input, exposing a custom ImageView, a disableCover LinearLayout, an EditText
 * and a title TextView under a ConstraintLayout root. inflate hands the detached root, after
 * optional attachment, to bind, which can also wrap an already inflated tree. bind demands all
 * four children and throws a NullPointerException naming the first ID it cannot find.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_input.xml}.
 */
public final class FormElementInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final LinearLayout disableCover;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  private FormElementInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customIcon, @NonNull LinearLayout disableCover, @NonNull EditText input,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.disableCover = disableCover;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the layout root comes back, then add it to parent when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.form_element_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementInputBinding bind(@NonNull View rootView) {
    int id;
    // Children are found in the order custom_icon, disable_cover, input, title, searching only
    // below rootView.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.disable_cover;
      // The generic lookup is cast at assignment, so a disable_cover view that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout disableCover = ViewBindings.findChildViewById(rootView, id);
      if (disableCover == null) {
        break missingId;
      }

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

      // Root cast to ConstraintLayout; other root types throw.
      return new FormElementInputBinding((ConstraintLayout) rootView, customIcon, disableCover,
          input, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
