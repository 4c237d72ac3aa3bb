/*
 * Binds the home info frame, a ConstraintLayout that holds six LinearLayout containers, six text
 * views and one image view, each exposed as a final field. inflate builds the tree from
 * R.layout.layout_home_info_frame, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up all thirteen children by id in alphabetical field order and only then calls the
 * private constructor. A missing child stops the lookup and raises NullPointerException carrying
 * that id's resource name, so no partly bound instance can be created.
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

public final class LayoutHomeInfoFrameBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks only that each id exists under the root with the declared type. It does not check
   * how the containers and text views nest inside one another.
   */
  @NonNull
  public final LinearLayout fillElevationContainer;

  @NonNull
  public final LinearLayout groundElevationContainer;

  /**
   * These references are final, so changing what is shown means calling methods on these views,
   * not replacing the fields.
   */
  @NonNull
  public final TextView hmCurrentFillElevation;

  @NonNull
  public final TextView hmCurrentGroundElevation;

  @NonNull
  public final TextView hmCurrentOffsetDistance;

  @NonNull
  public final TextView hmCurrentPile;

  /**
   * The only ImageView in this binding. A layout that gives this id to a different view type fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final ImageView hmCurrentRouteBtn;

  @NonNull
  public final TextView hmCurrentRouteElevation;

  @NonNull
  public final TextView hmCurrentRouteTitle;

  @NonNull
  public final LinearLayout offsetDistanceContainer;

  @NonNull
  public final LinearLayout pileContainer;

  @NonNull
  public final LinearLayout routeContainer;

  @NonNull
  public final LinearLayout routeElevationContainer;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null.
   */
  private LayoutHomeInfoFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fillElevationContainer,
      @NonNull LinearLayout groundElevationContainer,
      @NonNull TextView hmCurrentFillElevation,
      @NonNull TextView hmCurrentGroundElevation,
      @NonNull TextView hmCurrentOffsetDistance,
      @NonNull TextView hmCurrentPile,
      @NonNull ImageView hmCurrentRouteBtn,
      @NonNull TextView hmCurrentRouteElevation,
      @NonNull TextView hmCurrentRouteTitle,
      @NonNull LinearLayout offsetDistanceContainer,
      @NonNull LinearLayout pileContainer,
      @NonNull LinearLayout routeContainer,
      @NonNull LinearLayout routeElevationContainer) {
    this.rootView = rootView;
    this.fillElevationContainer = fillElevationContainer;
    this.groundElevationContainer = groundElevationContainer;
    this.hmCurrentFillElevation = hmCurrentFillElevation;
    this.hmCurrentGroundElevation = hmCurrentGroundElevation;
    this.hmCurrentOffsetDistance = hmCurrentOffsetDistance;
    this.hmCurrentPile = hmCurrentPile;
    this.hmCurrentRouteBtn = hmCurrentRouteBtn;
    this.hmCurrentRouteElevation = hmCurrentRouteElevation;
    this.hmCurrentRouteTitle = hmCurrentRouteTitle;
    this.offsetDistanceContainer = offsetDistanceContainer;
    this.pileContainer = pileContainer;
    this.routeContainer = routeContainer;
    this.routeElevationContainer = routeElevationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInfoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInfoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater returns this layout's root and not the parent,
    // which keeps the cast in bind valid. The parent is used only to resolve layout params.
    View root = inflater.inflate(R.layout.layout_home_info_frame, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInfoFrameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Suppose fill_elevation_container and ground_elevation_container are found but
    // hm_current_fill_elevation is not. Then id still holds R.id.hm_current_fill_elevation at the
    // break, and that is the name reported.
    missingId: {
      id = R.id.fill_elevation_container;
      LinearLayout fillElevationContainer = ViewBindings.findChildViewById(rootView, id);
      if (fillElevationContainer == null) {
        break missingId;
      }

      id = R.id.ground_elevation_container;
      LinearLayout groundElevationContainer = ViewBindings.findChildViewById(rootView, id);
      if (groundElevationContainer == null) {
        break missingId;
      }

      id = R.id.hm_current_fill_elevation;
      TextView hmCurrentFillElevation = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentFillElevation == null) {
        break missingId;
      }

      id = R.id.hm_current_ground_elevation;
      TextView hmCurrentGroundElevation = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentGroundElevation == null) {
        break missingId;
      }

      id = R.id.hm_current_offset_distance;
      TextView hmCurrentOffsetDistance = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentOffsetDistance == null) {
        break missingId;
      }

      id = R.id.hm_current_pile;
      TextView hmCurrentPile = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentPile == null) {
        break missingId;
      }

      id = R.id.hm_current_route_btn;
      ImageView hmCurrentRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentRouteBtn == null) {
        break missingId;
      }

      id = R.id.hm_current_route_elevation;
      TextView hmCurrentRouteElevation = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentRouteElevation == null) {
        break missingId;
      }

      id = R.id.hm_current_route_title;
      TextView hmCurrentRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentRouteTitle == null) {
        break missingId;
      }

      id = R.id.offset_distance_container;
      LinearLayout offsetDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (offsetDistanceContainer == null) {
        break missingId;
      }

      id = R.id.pile_container;
      LinearLayout pileContainer = ViewBindings.findChildViewById(rootView, id);
      if (pileContainer == null) {
        break missingId;
      }

      id = R.id.route_container;
      LinearLayout routeContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeContainer == null) {
        break missingId;
      }

      id = R.id.route_elevation_container;
      LinearLayout routeElevationContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeElevationContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutHomeInfoFrameBinding((ConstraintLayout) rootView, fillElevationContainer,
          groundElevationContainer, hmCurrentFillElevation, hmCurrentGroundElevation,
          hmCurrentOffsetDistance, hmCurrentPile, hmCurrentRouteBtn, hmCurrentRouteElevation,
          hmCurrentRouteTitle, offsetDistanceContainer, pileContainer, routeContainer,
          routeElevationContainer);
    }
    // Any new lookup must assign id before its search, or a failure would be reported under the
    // previous view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
