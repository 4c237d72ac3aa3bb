/*
 * Binds the map nameplate layout, whose root is a BubbleLayout holding one text view,
 * nameplateTitle. inflate builds it from R.layout.layout_map_nameplate and hands the root to bind.
 * bind checks for that one child and then constructs the binding.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;
import com.th.bimdatas.map.mapbox.plugins.bubble.BubbleLayout;

public final class LayoutMapNameplateBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView nameplateTitle;

  private LayoutMapNameplateBinding(@NonNull BubbleLayout rootView,
      @NonNull TextView nameplateTitle) {
    this.rootView = rootView;
    this.nameplateTitle = nameplateTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapNameplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapNameplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the BubbleLayout root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_nameplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapNameplateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameplate_title;
      TextView nameplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameplateTitle == null) {
        break missingId;
      }

      // The layout root must be a BubbleLayout; any other root type throws ClassCastException
      // here.
      return new LayoutMapNameplateBinding((BubbleLayout) rootView, nameplateTitle);
    }
    // Reached only when nameplate_title is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
