/*
 * Holds typed references to the root ConstraintLayout of fragment_offline_map_select, its two
 * CardViews and its top bar. inflate builds the tree from the layout and hands the root to bind.
 * bind checks each id in turn and throws a NullPointerException naming the first absent one.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.th.bimdatas.R;

public final class FragmentOfflineMapSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView localSelect;

  @NonNull
  public final CardView onlineSelect;

  /**
   * Uses the same id, topbar, as fragment_offline_map; lookups stay below the given root, so each
   * binding finds only its own layout's bar.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentOfflineMapSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView localSelect, @NonNull CardView onlineSelect,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.localSelect = localSelect;
    this.onlineSelect = onlineSelect;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_map_select, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapSelectBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in order, so with both card views missing the error names local_select.
    missingId: {
      id = R.id.local_select;
      CardView localSelect = ViewBindings.findChildViewById(rootView, id);
      if (localSelect == null) {
        break missingId;
      }

      id = R.id.online_select;
      CardView onlineSelect = ViewBindings.findChildViewById(rootView, id);
      if (onlineSelect == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOfflineMapSelectBinding((ConstraintLayout) rootView, localSelect,
          onlineSelect, topbar);
    }
    // Builds the message from the id left by the failed lookup, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
