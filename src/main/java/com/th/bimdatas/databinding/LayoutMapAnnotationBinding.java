/*
 * Binds the map annotation layout, a ConstraintLayout root with two text views and a
 * QMUIRadiusImageView2. inflate builds it from R.layout.layout_map_annotation and passes it to
 * bind. bind looks up area_view, close_view and length_view in that order, and reuses the root
 * itself as containerView.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.th.bimdatas.R;

public final class LayoutMapAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final QMUIRadiusImageView2 closeView;

  /**
   * The same object as rootView, because bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView lengthView;

  private LayoutMapAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaView, @NonNull QMUIRadiusImageView2 closeView,
      @NonNull ConstraintLayout containerView, @NonNull TextView lengthView) {
    this.rootView = rootView;
    this.areaView = areaView;
    this.closeView = closeView;
    this.containerView = containerView;
    this.lengthView = lengthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_map_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAnnotationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.area_view;
      TextView areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.close_view;
      QMUIRadiusImageView2 closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // No lookup happens here, and id still holds R.id.close_view. The next statement reassigns
      // id before any further break, so failures are reported under the right name.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.length_view;
      TextView lengthView = ViewBindings.findChildViewById(rootView, id);
      if (lengthView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMapAnnotationBinding((ConstraintLayout) rootView, areaView, closeView,
          containerView, lengthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
