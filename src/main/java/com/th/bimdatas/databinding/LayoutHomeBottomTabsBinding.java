/*
 * Holds typed references to the home bottom tab bar, a ConstraintLayout with nine image views, a
 * snapshot text view and two separator views. Callers get an instance through inflate or through
 * bind. inflate builds the view tree from R.layout.layout_home_bottom_tabs and then calls bind;
 * bind can also be used on a tree that already exists. bind finds every child by id in a fixed
 * order and only then calls the private constructor. An instance therefore exists only when all
 * twelve children were found; otherwise bind throws and names the first id that is missing.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class LayoutHomeBottomTabsBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other final view fields are set once in the constructor and never reassigned.
   * Each points at a child that bind found under the root by id.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView freehandPolygon;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView polygon;

  @NonNull
  public final ImageView redo;

  /**
   * Declared only as View, so the layout may give these ids to any view class without bind
   * failing.
   */
  @NonNull
  public final View separatorLineVertical;

  @NonNull
  public final View separatorLineVertical2;

  /**
   * This field is a TextView, unlike the image fields around it. A layout that gives this id to an
   * ImageView fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView snapshot;

  @NonNull
  public final ImageView undo;

  /**
   * Private, so bind is the only way to construct an instance, and every argument has already been
   * checked for null.
   */
  private LayoutHomeBottomTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView close, @NonNull ImageView complete, @NonNull ImageView delete,
      @NonNull ImageView freehandPolygon, @NonNull ImageView line, @NonNull ImageView polygon,
      @NonNull ImageView redo, @NonNull View separatorLineVertical,
      @NonNull View separatorLineVertical2, @NonNull TextView snapshot, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.complete = complete;
    this.delete = delete;
    this.freehandPolygon = freehandPolygon;
    this.line = line;
    this.polygon = polygon;
    this.redo = redo;
    this.separatorLineVertical = separatorLineVertical;
    this.separatorLineVertical2 = separatorLineVertical2;
    this.snapshot = snapshot;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. With false, the inflater returns the
    // layout's own root rather than the parent, which bind needs for its cast. The parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.layout_home_bottom_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomTabsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result jumps to the throw below. For
    // example, if add and close exist but complete does not, id still holds R.id.complete and that
    // name is reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.freehand_polygon;
      ImageView freehandPolygon = ViewBindings.findChildViewById(rootView, id);
      if (freehandPolygon == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.polygon;
      ImageView polygon = ViewBindings.findChildViewById(rootView, id);
      if (polygon == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.separator_line_vertical;
      View separatorLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineVertical == null) {
        break missingId;
      }

      id = R.id.separator_line_vertical2;
      View separatorLineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineVertical2 == null) {
        break missingId;
      }

      id = R.id.snapshot;
      TextView snapshot = ViewBindings.findChildViewById(rootView, id);
      if (snapshot == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHomeBottomTabsBinding((ConstraintLayout) rootView, add, close, complete,
          delete, freehandPolygon, line, polygon, redo, separatorLineVertical,
          separatorLineVertical2, snapshot, undo);
    }
    // Turns the numeric id into its full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
