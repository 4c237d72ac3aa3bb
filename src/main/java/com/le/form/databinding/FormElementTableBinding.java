/*
 * Binds the form_element_table layout: a LinearLayout root holding one SmartTable found by id.
 * inflate inflates the layout, optionally attaches it to the parent, and calls bind. bind throws
 * NullPointerException naming the id when the table is absent.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bin.david.form.core.SmartTable;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code form_element_table.xml}.
 */
public final class FormElementTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTable<Object> table;

  private FormElementTableBinding(@NonNull LinearLayout rootView, @NonNull SmartTable<Object> table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.form_element_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table;
      // The lookup searches below the root, so the root itself cannot be the table.
      SmartTable<Object> table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FormElementTableBinding((LinearLayout) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
