/*
 * Binds the item_upload_run layout: a ConstraintLayout row with a rounded icon, title, size and
 * tip labels, a text button and a cell container. inflate builds the view tree and passes its root
 * to bind. bind resolves all six children by id, then builds a binding whose final fields give
 * callers direct access to each one. If any child is absent, no binding is built and a
 * NullPointerException names the first missing id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.th.bimdatas.R;

public final class ItemUploadRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout cell;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private ItemUploadRunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout cell, @NonNull QMUIRadiusImageView icon, @NonNull TextView size,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cell = cell;
    this.icon = icon;
    this.size = size;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadRunBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container turns the root's layout_ attributes into layout params, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.item_upload_run, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadRunBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order: button, cell, icon, size, tip, title. Setting id before
    // each search means that when both icon and tip are absent, only icon is reported.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cell;
      LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than searched. A non-ConstraintLayout root throws
      // ClassCastException here, after all six children have been found.
      return new ItemUploadRunBinding((ConstraintLayout) rootView, button, cell, icon, size, tip,
          title);
    }
    // The id is turned into its resource name so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
