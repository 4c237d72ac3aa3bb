/*
 * Wraps the inflated fragment_watermark_location layout in an object whose fields point at its
 * root LinearLayout and five children, including a Switch and an EditText. Callers get an instance
 * from either inflate overload, or from bind on a view they inflated themselves. All paths run the
 * same ordered null checks, and the first child not found ends the call with a
 * NullPointerException naming its id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch locationAutoUpdate;

  @NonNull
  public final ImageView locationClose;

  @NonNull
  public final EditText locationInput;

  @NonNull
  public final TextView locationSave;

  @NonNull
  public final Button useCurrentLocation;

  private FragmentWatermarkLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Switch locationAutoUpdate, @NonNull ImageView locationClose,
      @NonNull EditText locationInput, @NonNull TextView locationSave,
      @NonNull Button useCurrentLocation) {
    this.rootView = rootView;
    this.locationAutoUpdate = locationAutoUpdate;
    this.locationClose = locationClose;
    this.locationInput = locationInput;
    this.locationSave = locationSave;
    this.useCurrentLocation = useCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watermark_location, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps the inflated view equal to the
      // layout root that bind expects, since an attaching inflater returns parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, starting with the Switch, and stop at the first
      // miss, so a layout lacking several ids reports only the earliest one.
      id = R.id.location_auto_update;
      Switch locationAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (locationAutoUpdate == null) {
        break missingId;
      }

      id = R.id.location_close;
      ImageView locationClose = ViewBindings.findChildViewById(rootView, id);
      if (locationClose == null) {
        break missingId;
      }

      id = R.id.location_input;
      EditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.location_save;
      TextView locationSave = ViewBindings.findChildViewById(rootView, id);
      if (locationSave == null) {
        break missingId;
      }

      id = R.id.use_current_location;
      Button useCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentLocation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when
      // every child was found.
      return new FragmentWatermarkLocationBinding((LinearLayout) rootView, locationAutoUpdate,
          locationClose, locationInput, locationSave, useCurrentLocation);
    }
    // getResourceName returns the package:type/entry form of id, so the message shows which layout
    // id was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
