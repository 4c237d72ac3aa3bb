/*
 * Binds the form_element_switch layout. inflate inflates the layout, optionally attaches it to the
 * parent, and calls bind. bind looks up the SwitchCompat and the title text by id. contentView is
 * the root cast to ConstraintLayout rather than a looked-up child. A missing child makes bind
 * throw NullPointerException naming its id.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_switch.xml}.
 */
public final class FormElementSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SwitchCompat formSwitch;

  @NonNull
  public final TextView title;

  private FormElementSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView, @NonNull SwitchCompat formSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.formSwitch = formSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params here; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.form_element_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.form_switch;
      // The search covers only the views below the root.
      SwitchCompat formSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementSwitchBinding((ConstraintLayout) rootView, contentView, formSwitch, title);
    }
    // The failing id is turned into its "package:type/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
