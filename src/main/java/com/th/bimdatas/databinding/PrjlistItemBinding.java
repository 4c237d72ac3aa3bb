/*
 * Binds the prjlist_item tree, a ConstraintLayout root holding two ImageViews (bg_image, iv_del)
 * and four TextViews (prj_list_jd, prj_list_ms, prj_list_name, prj_list_time). The inflate
 * overloads create the tree and optionally attach it to a parent. bind then resolves all six
 * children by id in that order and keeps them as final fields, so callers never search the tree
 * again.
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

public final class PrjlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView prjListJd;

  @NonNull
  public final TextView prjListMs;

  @NonNull
  public final TextView prjListName;

  @NonNull
  public final TextView prjListTime;

  /**
   * Private, so the only way to obtain an instance is bind after all six lookups have succeeded.
   */
  private PrjlistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView ivDel, @NonNull TextView prjListJd, @NonNull TextView prjListMs,
      @NonNull TextView prjListName, @NonNull TextView prjListTime) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.ivDel = ivDel;
    this.prjListJd = prjListJd;
    this.prjListMs = prjListMs;
    this.prjListName = prjListName;
    this.prjListTime = prjListTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrjlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrjlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false lets the root take that parent's layout params without being
    // added. Only attachToParent true triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prjlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrjlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so on break it names the first view not found. If
    // iv_del and prj_list_time are both missing, the message names iv_del, because bg_image is
    // checked first and the search stops at iv_del.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.prj_list_jd;
      TextView prjListJd = ViewBindings.findChildViewById(rootView, id);
      if (prjListJd == null) {
        break missingId;
      }

      id = R.id.prj_list_ms;
      TextView prjListMs = ViewBindings.findChildViewById(rootView, id);
      if (prjListMs == null) {
        break missingId;
      }

      id = R.id.prj_list_name;
      TextView prjListName = ViewBindings.findChildViewById(rootView, id);
      if (prjListName == null) {
        break missingId;
      }

      id = R.id.prj_list_time;
      TextView prjListTime = ViewBindings.findChildViewById(rootView, id);
      if (prjListTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a
      // ConstraintLayout.
      return new PrjlistItemBinding((ConstraintLayout) rootView, bgImage, ivDel, prjListJd,
          prjListMs, prjListName, prjListTime);
    }
    // getResourceName converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
