/*
 * Binds the form_element_button_1 layout, exposing a Button, an EditText, an ImageView and a
 * TextView that sit below a ConstraintLayout root. Views come either from one of the inflate
 * overloads, which hand the fresh root to bind, or from bind on an existing tree. Construction is
 * all-or-nothing: the private constructor runs only after every lookup has succeeded.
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
 * A view binding class for the layout file {@code form_element_button_1.xml}.
 */
public final class FormElementButton1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClick;

  @NonNull
  public final EditText detailText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private FormElementButton1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClick, @NonNull EditText detailText, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClick = buttonClick;
    this.detailText = detailText;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementButton1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementButton1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root; when attachToParent is true the root
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.form_element_button_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementButton1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_click, detailText, icon, title, and search only below
    // rootView; the first null jumps past the return with id still naming that view.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new FormElementButton1Binding((ConstraintLayout) rootView, buttonClick, detailText,
          icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
