/*
 * Binds the location input layout, a LinearLayout root with a LinearLayout named disableCover and
 * two EditText fields, locationInputLat and locationInputLng. inflate builds it from
 * R.layout.layout_location_input and hands the root to bind. bind finds the three children in
 * order, throws on the first one missing, and otherwise calls the private constructor.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class LayoutLocationInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disableCover;

  /**
   * Final references, so text is read or written through these same EditText objects for the life
   * of the binding.
   */
  @NonNull
  public final EditText locationInputLat;

  @NonNull
  public final EditText locationInputLng;

  private LayoutLocationInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disableCover, @NonNull EditText locationInputLat,
      @NonNull EditText locationInputLng) {
    this.rootView = rootView;
    this.disableCover = disableCover;
    this.locationInputLat = locationInputLat;
    this.locationInputLng = locationInputLng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.layout_location_input, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationInputBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Children are checked in the order disable_cover, location_input_lat, location_input_lng. If
    // only the longitude field is missing, the message names location_input_lng.
    missingId: {
      id = R.id.disable_cover;
      LinearLayout disableCover = ViewBindings.findChildViewById(rootView, id);
      if (disableCover == null) {
        break missingId;
      }

      id = R.id.location_input_lat;
      EditText locationInputLat = ViewBindings.findChildViewById(rootView, id);
      if (locationInputLat == null) {
        break missingId;
      }

      id = R.id.location_input_lng;
      EditText locationInputLng = ViewBindings.findChildViewById(rootView, id);
      if (locationInputLng == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutLocationInputBinding((LinearLayout) rootView, disableCover,
          locationInputLat, locationInputLng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
