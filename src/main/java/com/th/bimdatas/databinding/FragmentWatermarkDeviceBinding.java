/*
 * Wraps the inflated fragment_watermark_device layout in an object with typed references to its
 * root LinearLayout and five children. Both inflate methods end in bind, which looks up every
 * child before constructing the object. A returned binding therefore never holds a null field, and
 * a missing child stops the call with a NullPointerException.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceClose;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final EditText deviceInput;

  @NonNull
  public final TextView deviceSave;

  @NonNull
  public final Button useCurrentDevice;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null.
   */
  private FragmentWatermarkDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceClose, @NonNull TextView deviceInfo,
      @NonNull EditText deviceInput, @NonNull TextView deviceSave,
      @NonNull Button useCurrentDevice) {
    this.rootView = rootView;
    this.deviceClose = deviceClose;
    this.deviceInfo = deviceInfo;
    this.deviceInput = deviceInput;
    this.deviceSave = deviceSave;
    this.useCurrentDevice = useCurrentDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching, if asked
    // for, happens below.
    View root = inflater.inflate(R.layout.fragment_watermark_device, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_close;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView deviceClose = ViewBindings.findChildViewById(rootView, id);
      if (deviceClose == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_input;
      EditText deviceInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceInput == null) {
        break missingId;
      }

      id = R.id.device_save;
      TextView deviceSave = ViewBindings.findChildViewById(rootView, id);
      if (deviceSave == null) {
        break missingId;
      }

      id = R.id.use_current_device;
      Button useCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentDevice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentWatermarkDeviceBinding((LinearLayout) rootView, deviceClose, deviceInfo,
          deviceInput, deviceSave, useCurrentDevice);
    }
    // Reached only through a break, with id left at the failed lookup. If device_close is found
    // but device_info is not, id is R.id.device_info, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
