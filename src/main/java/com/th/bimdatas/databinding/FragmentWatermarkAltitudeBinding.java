/*
 * Gives typed access to the views of the fragment_watermark_altitude layout: a close image, a
 * radio group with two format buttons, an altitude input, a save text view and a use-current
 * button. The inflate overloads build the layout and hand its root to bind. bind resolves all
 * seven views by id in a fixed order, so callers get either a binding with no null field or a
 * NullPointerException naming the first absent id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkAltitudeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView altitudeClose;

  /**
   * Each format button is looked up on its own rather than through altitudeFormatGroup, so each
   * one needs its own id in the layout.
   */
  @NonNull
  public final RadioButton altitudeFormat1;

  @NonNull
  public final RadioButton altitudeFormat2;

  @NonNull
  public final RadioGroup altitudeFormatGroup;

  @NonNull
  public final EditText altitudeInput;

  @NonNull
  public final TextView altitudeSave;

  @NonNull
  public final Button useCurrentAltitude;

  /**
   * Private, because bind is the only caller and it passes only non-null views.
   */
  private FragmentWatermarkAltitudeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView altitudeClose, @NonNull RadioButton altitudeFormat1,
      @NonNull RadioButton altitudeFormat2, @NonNull RadioGroup altitudeFormatGroup,
      @NonNull EditText altitudeInput, @NonNull TextView altitudeSave,
      @NonNull Button useCurrentAltitude) {
    this.rootView = rootView;
    this.altitudeClose = altitudeClose;
    this.altitudeFormat1 = altitudeFormat1;
    this.altitudeFormat2 = altitudeFormat2;
    this.altitudeFormatGroup = altitudeFormatGroup;
    this.altitudeInput = altitudeInput;
    this.altitudeSave = altitudeSave;
    this.useCurrentAltitude = useCurrentAltitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's LayoutParams
    // from it, while the actual add is left to the step below. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_watermark_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkAltitudeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.altitude_close;
      ImageView altitudeClose = ViewBindings.findChildViewById(rootView, id);
      if (altitudeClose == null) {
        break missingId;
      }

      id = R.id.altitude_format_1;
      // If a view is found under this id but is of another type, this assignment throws
      // ClassCastException, since the lookup's result type follows the variable.
      RadioButton altitudeFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFormat1 == null) {
        break missingId;
      }

      id = R.id.altitude_format_2;
      RadioButton altitudeFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFormat2 == null) {
        break missingId;
      }

      id = R.id.altitude_format_group;
      RadioGroup altitudeFormatGroup = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFormatGroup == null) {
        break missingId;
      }

      id = R.id.altitude_input;
      EditText altitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (altitudeInput == null) {
        break missingId;
      }

      id = R.id.altitude_save;
      TextView altitudeSave = ViewBindings.findChildViewById(rootView, id);
      if (altitudeSave == null) {
        break missingId;
      }

      id = R.id.use_current_altitude;
      Button useCurrentAltitude = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentAltitude == null) {
        break missingId;
      }

      // Casting the root ties this binding to a LinearLayout root, and a different root type
      // throws ClassCastException.
      return new FragmentWatermarkAltitudeBinding((LinearLayout) rootView, altitudeClose,
          altitudeFormat1, altitudeFormat2, altitudeFormatGroup, altitudeInput, altitudeSave,
          useCurrentAltitude);
    }
    // id still names the failed lookup. For example, if altitude_input is missing, the message
    // ends with id/altitude_input and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
