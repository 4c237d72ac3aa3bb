/*
 * Wraps the layout_multi_input view tree in one object that exposes its root LinearLayout, two
 * TextViews and three FormElementInputBinding children as final fields. Callers either inflate the
 * layout through an inflate overload or pass an existing tree to bind. Both paths end in bind,
 * which finds every child by id once, so later code reads fields instead of searching the tree.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.databinding.FormElementInputBinding;
import com.th.bimdatas.R;

public final class LayoutMultiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAction;

  /**
   * Holds a FormElementInputBinding built from the view found under cor_x, not the raw view; corY
   * and corZ follow the same pattern.
   */
  @NonNull
  public final FormElementInputBinding corX;

  @NonNull
  public final FormElementInputBinding corY;

  @NonNull
  public final FormElementInputBinding corZ;

  @NonNull
  public final TextView saveAction;

  /**
   * Private, so instances only come from bind after every lookup has succeeded, which is what lets
   * each field be marked NonNull.
   */
  private LayoutMultiInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAction,
      @NonNull FormElementInputBinding corX, @NonNull FormElementInputBinding corY,
      @NonNull FormElementInputBinding corZ, @NonNull TextView saveAction) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.corX = corX;
    this.corY = corY;
    this.corZ = corZ;
    this.saveAction = saveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the parent
    // instead of the layout's root and bind would search the wrong tree. The parent still supplies
    // layout params, and addView does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. If both cor_x and save_action are absent, the exception names cor_x because it is
    // checked first.
    missingId: {
      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.cor_x;
      View corX = ViewBindings.findChildViewById(rootView, id);
      if (corX == null) {
        break missingId;
      }
      // A throw from this nested bind ends the method before cor_y is looked up.
      FormElementInputBinding binding_corX = FormElementInputBinding.bind(corX);

      id = R.id.cor_y;
      View corY = ViewBindings.findChildViewById(rootView, id);
      if (corY == null) {
        break missingId;
      }
      FormElementInputBinding binding_corY = FormElementInputBinding.bind(corY);

      id = R.id.cor_z;
      View corZ = ViewBindings.findChildViewById(rootView, id);
      if (corZ == null) {
        break missingId;
      }
      FormElementInputBinding binding_corZ = FormElementInputBinding.bind(corZ);

      id = R.id.save_action;
      TextView saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new LayoutMultiInputBinding((LinearLayout) rootView, cancelAction, binding_corX,
          binding_corY, binding_corZ, saveAction);
    }
    // Converts the numeric id into its "package:type/entry" resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
