/*
 * Binds the item_route_list layout, whose ConstraintLayout root is also exposed as routeContainer,
 * to its check, start and end images, a ConstraintLayout route_end_icon, a text LinearLayout and
 * two TextViews. inflate creates the tree with the inflater's own attach turned off and passes it
 * to bind, which resolves seven ids one by one and builds the holder only after all are found,
 * otherwise throwing a NullPointerException naming the first missing id.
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

public final class ItemRouteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView routeCheck;

  /**
   * Not a separate view: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout routeContainer;

  /**
   * The declared type decides the cast in bind, so the layout element with route_end_icon must be
   * a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout routeEndIcon;

  @NonNull
  public final LinearLayout routeTextContent;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView typeTreeName;

  /**
   * Bound as TextView, so an EditText in the layout would also fit, since EditText extends
   * TextView.
   */
  @NonNull
  public final TextView typeTreeTip;

  private ItemRouteListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endIcon,
      @NonNull ImageView routeCheck, @NonNull ConstraintLayout routeContainer,
      @NonNull ConstraintLayout routeEndIcon, @NonNull LinearLayout routeTextContent,
      @NonNull ImageView startIcon, @NonNull TextView typeTreeName, @NonNull TextView typeTreeTip) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.routeCheck = routeCheck;
    this.routeContainer = routeContainer;
    this.routeEndIcon = routeEndIcon;
    this.routeTextContent = routeTextContent;
    this.startIcon = startIcon;
    this.typeTreeName = typeTreeName;
    this.typeTreeTip = typeTreeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent reaches the inflater, the root's layout params are generated for that
    // parent's type even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups follow alphabetical id order, with the root cast slotted in where routeContainer
    // falls; the first absent id ends the block.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.route_check;
      ImageView routeCheck = ViewBindings.findChildViewById(rootView, id);
      if (routeCheck == null) {
        break missingId;
      }

      ConstraintLayout routeContainer = (ConstraintLayout) rootView;

      id = R.id.route_end_icon;
      ConstraintLayout routeEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeEndIcon == null) {
        break missingId;
      }

      id = R.id.route_text_content;
      LinearLayout routeTextContent = ViewBindings.findChildViewById(rootView, id);
      if (routeTextContent == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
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

      // Nine arguments, with rootView passed both as the root and, through routeContainer, as a
      // public field.
      return new ItemRouteListBinding((ConstraintLayout) rootView, endIcon, routeCheck,
          routeContainer, routeEndIcon, routeTextContent, startIcon, typeTreeName, typeTreeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
