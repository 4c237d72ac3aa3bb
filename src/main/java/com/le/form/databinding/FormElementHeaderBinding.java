/*
 * Wraps form_element_header, exposing its ConstraintLayout root twice, as the private root and as
 * formHeader, plus one TextView, title. inflate routes through bind, which needs the title child
 * and throws a NullPointerException naming it when absent.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_header.xml}.
 */
public final class FormElementHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formHeader;

  @NonNull
  public final TextView title;

  private FormElementHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, if asked, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.form_element_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because the child lookup searches only below the root; this
      // cast runs before the title lookup, so a wrong root type fails with ClassCastException
      // first.
      ConstraintLayout formHeader = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementHeaderBinding((ConstraintLayout) rootView, formHeader, title);
    }
    // Only title can trigger this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
