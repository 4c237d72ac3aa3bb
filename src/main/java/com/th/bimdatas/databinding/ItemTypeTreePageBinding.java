/*
 * Binds the item_type_tree_page layout: a ConstraintLayout row with start and end icons, a name, a
 * tip and an action group holding edit and delete icons. inflate creates the tree and always
 * passes it to bind. bind resolves every required child and stores it in a final field for
 * callers. A missing child stops construction with a NullPointerException naming its id. The root
 * itself doubles as typeTreeContainer.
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

public final class ItemTypeTreePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout typeTreeActions;

  /**
   * Holds the root view, not a separate child: bind assigns it from the cast of rootView.
   */
  @NonNull
  public final ConstraintLayout typeTreeContainer;

  @NonNull
  public final ImageView typeTreeDeleteAction;

  @NonNull
  public final ImageView typeTreeEditAction;

  @NonNull
  public final TextView typeTreeName;

  @NonNull
  public final TextView typeTreeTip;

  private ItemTypeTreePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endIcon,
      @NonNull ImageView startIcon, @NonNull LinearLayout typeTreeActions,
      @NonNull ConstraintLayout typeTreeContainer, @NonNull ImageView typeTreeDeleteAction,
      @NonNull ImageView typeTreeEditAction, @NonNull TextView typeTreeName,
      @NonNull TextView typeTreeTip) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.typeTreeActions = typeTreeActions;
    this.typeTreeContainer = typeTreeContainer;
    this.typeTreeDeleteAction = typeTreeDeleteAction;
    this.typeTreeEditAction = typeTreeEditAction;
    this.typeTreeName = typeTreeName;
    this.typeTreeTip = typeTreeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTreePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view later, for example an adapter that adds
    // the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTreePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root, which bind needs, while the parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_type_tree_page, parent, false);
    // Adding the root here instead of through the inflater means a null parent with true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTreePageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order, and the first null one is the one reported. If
    // type_tree_actions is absent, the error names it and the edit and delete icons are never
    // searched.
    missingId: {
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

      id = R.id.type_tree_actions;
      LinearLayout typeTreeActions = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeActions == null) {
        break missingId;
      }

      // Not searched or checked for null. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here instead of the missing-id error.
      ConstraintLayout typeTreeContainer = (ConstraintLayout) rootView;

      id = R.id.type_tree_delete_action;
      ImageView typeTreeDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeDeleteAction == null) {
        break missingId;
      }

      id = R.id.type_tree_edit_action;
      ImageView typeTreeEditAction = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeEditAction == null) {
        break missingId;
      }

      id = R.id.type_tree_name;
      TextView typeTreeName = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeName == null) {
        break missingId;
      }

      id = R.id.type_tree_tip;
      TextView typeTreeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeTip == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point, so the constructor receives only non-null
      // views.
      return new ItemTypeTreePageBinding((ConstraintLayout) rootView, endIcon, startIcon,
          typeTreeActions, typeTreeContainer, typeTreeDeleteAction, typeTreeEditAction,
          typeTreeName, typeTreeTip);
    }
    // The resource name replaces the raw id so the failure message names the layout entry that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
