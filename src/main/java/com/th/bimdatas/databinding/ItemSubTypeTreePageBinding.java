/*
 * Binds item_sub_type_tree_page, exposing its ConstraintLayout root both privately and as cell,
 * together with start, end and type images, three TextViews and a LinearLayout of text. bind first
 * casts the root, then resolves seven ids in sequence and, on the first null, jumps out of the
 * labeled block to throw with that id's resource name, so a returned holder has every field set.
 * inflate always delegates to bind.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class ItemSubTypeTreePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under a field name; bind assigns it by cast, so it cannot go missing, only be of the
   * wrong class.
   */
  @NonNull
  public final ConstraintLayout cell;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView subTypeTreeName;

  @NonNull
  public final TextView typeBadge;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeTreeName;

  @NonNull
  public final LinearLayout typeTreeTextLayout;

  private ItemSubTypeTreePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cell, @NonNull ImageView endIcon, @NonNull ImageView startIcon,
      @NonNull TextView subTypeTreeName, @NonNull TextView typeBadge, @NonNull ImageView typeIcon,
      @NonNull TextView typeTreeName, @NonNull LinearLayout typeTreeTextLayout) {
    this.rootView = rootView;
    this.cell = cell;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.subTypeTreeName = subTypeTreeName;
    this.typeBadge = typeBadge;
    this.typeIcon = typeIcon;
    this.typeTreeName = typeTreeName;
    this.typeTreeTextLayout = typeTreeTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTypeTreePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot turn the root's layout_ attributes into params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTypeTreePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_type_tree_page, parent, false);
    // attachToParent with a null parent throws NullPointerException at this call, after inflation
    // has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTypeTreePageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast comes first, so a wrong root class fails with ClassCastException before any id
      // lookup, and cell is set on every path that reaches the return.
      ConstraintLayout cell = (ConstraintLayout) rootView;

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.sub_type_tree_name;
      TextView subTypeTreeName = ViewBindings.findChildViewById(rootView, id);
      if (subTypeTreeName == null) {
        break missingId;
      }

      id = R.id.type_badge;
      TextView typeBadge = ViewBindings.findChildViewById(rootView, id);
      // A view found under type_badge but of another class fails at this assignment with
      // ClassCastException, not with the NullPointerException below.
      if (typeBadge == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_tree_name;
      TextView typeTreeName = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeName == null) {
        break missingId;
      }

      id = R.id.type_tree_text_layout;
      LinearLayout typeTreeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeTextLayout == null) {
        break missingId;
      }

      // The constructor stores both rootView and cell, two references to one object.
      return new ItemSubTypeTreePageBinding((ConstraintLayout) rootView, cell, endIcon, startIcon,
          subTypeTreeName, typeBadge, typeIcon, typeTreeName, typeTreeTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
