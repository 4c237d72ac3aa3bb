/*
 * Binds the item_form_relationship row: a round start button, an end image, two name TextViews, a
 * LinearLayout and an EditText tip, with the ConstraintLayout root doubling as typeTreeContainer.
 * inflate creates the tree and always ends in bind, which checks six child ids in alphabetical
 * order and throws on the first absent one, so a holder exists only when every field is set.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;

public final class ItemFormRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final QMUIRoundButton startIcon;

  @NonNull
  public final TextView subTypeTreeName;

  /**
   * Aliases rootView; it comes from the root by cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout typeTreeContainer;

  @NonNull
  public final TextView typeTreeName;

  @NonNull
  public final LinearLayout typeTreeTextLayout;

  @NonNull
  public final EditText typeTreeTip;

  private ItemFormRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endIcon, @NonNull QMUIRoundButton startIcon,
      @NonNull TextView subTypeTreeName, @NonNull ConstraintLayout typeTreeContainer,
      @NonNull TextView typeTreeName, @NonNull LinearLayout typeTreeTextLayout,
      @NonNull EditText typeTreeTip) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.subTypeTreeName = subTypeTreeName;
    this.typeTreeContainer = typeTreeContainer;
    this.typeTreeName = typeTreeName;
    this.typeTreeTextLayout = typeTreeTextLayout;
    this.typeTreeTip = typeTreeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps it from attaching; parent is still used for layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_form_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRelationshipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A break out of this block skips the return and falls through to the throw, so no partly
    // filled holder is ever built.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      QMUIRoundButton startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.sub_type_tree_name;
      TextView subTypeTreeName = ViewBindings.findChildViewById(rootView, id);
      if (subTypeTreeName == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after the first three views are found; a
      // mismatched root that also lacks end_icon reports the missing id, not a ClassCastException.
      ConstraintLayout typeTreeContainer = (ConstraintLayout) rootView;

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

      id = R.id.type_tree_tip;
      // The declared type decides the cast of the looked-up view; a view of another class under
      // type_tree_tip raises ClassCastException at this assignment.
      EditText typeTreeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTreeTip == null) {
        break missingId;
      }

      return new ItemFormRelationshipBinding((ConstraintLayout) rootView, endIcon, startIcon,
          subTypeTreeName, typeTreeContainer, typeTreeName, typeTreeTextLayout, typeTreeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
