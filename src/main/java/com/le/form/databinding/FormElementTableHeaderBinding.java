/*
 * Binds the form_element_table_header layout. inflate inflates the layout, optionally adds it to
 * the parent, and calls bind. bind looks up three title texts and the two LinearLayouts that hold
 * the second and third titles, in that order, and keeps them with the LinearLayout root. The first
 * view not found stops the lookups, and its id is named in a NullPointerException.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_table_header.xml}.
 */
public final class FormElementTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout title2Content;

  @NonNull
  public final TextView title3;

  @NonNull
  public final LinearLayout title3Content;

  private FormElementTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title1, @NonNull TextView title2, @NonNull LinearLayout title2Content, @NonNull TextView title3, @NonNull LinearLayout title3Content) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title2Content = title2Content;
    this.title3 = title3;
    this.title3Content = title3Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.form_element_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id that was not found, so the error after the block names
    // exactly that id.
    missingId: {
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2_content;
      // The lookup's generic return is assigned as a LinearLayout, so a view of another type under
      // this id fails with ClassCastException rather than the missing-id error.
      LinearLayout title2Content = ViewBindings.findChildViewById(rootView, id);
      if (title2Content == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title3_content;
      LinearLayout title3Content = ViewBindings.findChildViewById(rootView, id);
      if (title3Content == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new FormElementTableHeaderBinding((LinearLayout) rootView, title1, title2, title2Content, title3, title3Content);
    }
    // The message uses the "package:type/name" resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
