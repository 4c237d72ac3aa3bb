/*
 * Binds the item_form_info_cell layout, whose ConstraintLayout root is exposed twice, as the
 * private root and as infoCell, alongside a title TextView and a separator View; inflate routes
 * through bind, which requires both children.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class ItemFormInfoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout infoCell;

  @NonNull
  public final TextView infoCellTitle;

  @NonNull
  public final View separatorLine;

  private ItemFormInfoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoCell, @NonNull TextView infoCellTitle,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.infoCell = infoCell;
    this.infoCellTitle = infoCellTitle;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInfoCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException below.
      ConstraintLayout infoCell = (ConstraintLayout) rootView;

      id = R.id.info_cell_title;
      TextView infoCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoCellTitle == null) {
        break missingId;
      }

      id = R.id.separator_line;
      // Typed as plain View, so any widget carrying separator_line is accepted without a class
      // check.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemFormInfoCellBinding((ConstraintLayout) rootView, infoCell, infoCellTitle,
          separatorLine);
    }
    // Only reached by a break, with id holding info_cell_title or separator_line, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
