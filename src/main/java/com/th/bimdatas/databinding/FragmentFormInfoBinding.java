/*
 * Wraps the fragment_form_info layout, a ConstraintLayout root holding a close ActionButton, an
 * add icon, route and start/end mile texts, a name text, a top LinearLayout and a RecyclerView.
 * inflate builds the tree and passes it to bind. bind looks up eight child views in a fixed order
 * and stops at the first one that is missing. The binding is only constructed after all eight are
 * found, so every public field is a non-null reference to a view in the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;
import com.th.bimdatas.app.base.common.ActionButton;

public final class FragmentFormInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton close;

  @NonNull
  public final ImageView infoAdd;

  @NonNull
  public final TextView infoEndMile;

  @NonNull
  public final RecyclerView infoListView;

  @NonNull
  public final TextView infoRoute;

  @NonNull
  public final TextView infoStartMile;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout topList;

  /**
   * Private, with arguments in the same order bind collects them; all nine views are checked
   * before this runs.
   */
  private FragmentFormInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton close,
      @NonNull ImageView infoAdd, @NonNull TextView infoEndMile,
      @NonNull RecyclerView infoListView, @NonNull TextView infoRoute,
      @NonNull TextView infoStartMile, @NonNull TextView name, @NonNull LinearLayout topList) {
    this.rootView = rootView;
    this.close = close;
    this.infoAdd = infoAdd;
    this.infoEndMile = infoEndMile;
    this.infoListView = infoListView;
    this.infoRoute = infoRoute;
    this.infoStartMile = infoStartMile;
    this.name = name;
    this.topList = topList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only decides the layout parameters, and attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.fragment_form_info, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing ID. For example,
    // if info_route is missing, close, info_add, info_end_mile and info_list_view succeed, the
    // fifth lookup returns null, and the exception names info_route even if later views such as
    // name are missing too.
    missingId: {
      id = R.id.close;
      ActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info_add;
      ImageView infoAdd = ViewBindings.findChildViewById(rootView, id);
      if (infoAdd == null) {
        break missingId;
      }

      id = R.id.info_end_mile;
      TextView infoEndMile = ViewBindings.findChildViewById(rootView, id);
      if (infoEndMile == null) {
        break missingId;
      }

      id = R.id.info_list_view;
      RecyclerView infoListView = ViewBindings.findChildViewById(rootView, id);
      if (infoListView == null) {
        break missingId;
      }

      id = R.id.info_route;
      TextView infoRoute = ViewBindings.findChildViewById(rootView, id);
      if (infoRoute == null) {
        break missingId;
      }

      id = R.id.info_start_mile;
      TextView infoStartMile = ViewBindings.findChildViewById(rootView, id);
      if (infoStartMile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top_list;
      LinearLayout topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentFormInfoBinding((ConstraintLayout) rootView, close, infoAdd, infoEndMile,
          infoListView, infoRoute, infoStartMile, name, topList);
    }
    // Resolves the numeric ID to its resource name so the exception identifies which of the eight
    // views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
