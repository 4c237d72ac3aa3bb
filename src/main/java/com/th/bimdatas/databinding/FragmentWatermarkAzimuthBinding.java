/*
 * Gives typed access to the views of the fragment_watermark_azimuth layout: an auto-update switch,
 * a close image, a two-button format group, an azimuth input, a save text view and a use-current
 * button. inflate builds the layout and passes the root to bind. bind resolves the eight views by
 * id one after another and stops at the first missing one, throwing NullPointerException with its
 * resource name, so a returned binding holds no null field.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkAzimuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform Switch, so the layout must use that class or a subclass for
   * azimuth_auto_update. Any other widget makes bind throw ClassCastException.
   */
  @NonNull
  public final Switch azimuthAutoUpdate;

  @NonNull
  public final ImageView azimuthClose;

  @NonNull
  public final RadioButton azimuthFormat1;

  @NonNull
  public final RadioButton azimuthFormat2;

  @NonNull
  public final RadioGroup azimuthFormatGroup;

  @NonNull
  public final EditText azimuthInput;

  @NonNull
  public final TextView azimuthSave;

  @NonNull
  public final Button useCurrentAzimuth;

  /**
   * Private, because only bind constructs instances, and only after every lookup has succeeded.
   */
  private FragmentWatermarkAzimuthBinding(@NonNull LinearLayout rootView,
      @NonNull Switch azimuthAutoUpdate, @NonNull ImageView azimuthClose,
      @NonNull RadioButton azimuthFormat1, @NonNull RadioButton azimuthFormat2,
      @NonNull RadioGroup azimuthFormatGroup, @NonNull EditText azimuthInput,
      @NonNull TextView azimuthSave, @NonNull Button useCurrentAzimuth) {
    this.rootView = rootView;
    this.azimuthAutoUpdate = azimuthAutoUpdate;
    this.azimuthClose = azimuthClose;
    this.azimuthFormat1 = azimuthFormat1;
    this.azimuthFormat2 = azimuthFormat2;
    this.azimuthFormatGroup = azimuthFormatGroup;
    this.azimuthInput = azimuthInput;
    this.azimuthSave = azimuthSave;
    this.useCurrentAzimuth = useCurrentAzimuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkAzimuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkAzimuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watermark_azimuth, parent, false);
    // The view was inflated unattached, so it is added here only on request. A null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkAzimuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.azimuth_auto_update;
      Switch azimuthAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (azimuthAutoUpdate == null) {
        break missingId;
      }

      id = R.id.azimuth_close;
      ImageView azimuthClose = ViewBindings.findChildViewById(rootView, id);
      if (azimuthClose == null) {
        break missingId;
      }

      id = R.id.azimuth_format_1;
      RadioButton azimuthFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (azimuthFormat1 == null) {
        break missingId;
      }

      id = R.id.azimuth_format_2;
      RadioButton azimuthFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (azimuthFormat2 == null) {
        break missingId;
      }

      id = R.id.azimuth_format_group;
      RadioGroup azimuthFormatGroup = ViewBindings.findChildViewById(rootView, id);
      if (azimuthFormatGroup == null) {
        break missingId;
      }

      id = R.id.azimuth_input;
      EditText azimuthInput = ViewBindings.findChildViewById(rootView, id);
      if (azimuthInput == null) {
        break missingId;
      }

      id = R.id.azimuth_save;
      TextView azimuthSave = ViewBindings.findChildViewById(rootView, id);
      if (azimuthSave == null) {
        break missingId;
      }

      id = R.id.use_current_azimuth;
      Button useCurrentAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentAzimuth == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWatermarkAzimuthBinding((LinearLayout) rootView, azimuthAutoUpdate,
          azimuthClose, azimuthFormat1, azimuthFormat2, azimuthFormatGroup, azimuthInput,
          azimuthSave, useCurrentAzimuth);
    }
    // The lookups run from azimuth_auto_update first to use_current_azimuth last. If azimuth_close
    // and azimuth_save are both absent, the message names azimuth_close, as a resource name like
    // package:id/azimuth_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
