/*
 * Gives typed access to the views of the fragment_watermark_coordinate layout: a close image, a
 * two-button format group, a save text view, latitude and longitude inputs and a use-current
 * button. The inflate overloads build the layout and hand the root to bind. bind resolves eight
 * views by id in a fixed order and returns a binding only when all are found; otherwise it throws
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

public final class FragmentWatermarkCoordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coordinateClose;

  @NonNull
  public final RadioButton coordinateFormat1;

  @NonNull
  public final RadioButton coordinateFormat2;

  @NonNull
  public final RadioGroup coordinateFormatGroup;

  @NonNull
  public final TextView coordinateSave;

  /**
   * Latitude and longitude are separate EditText fields, and nothing here links or checks their
   * contents.
   */
  @NonNull
  public final EditText latitudeInput;

  @NonNull
  public final EditText longitudeInput;

  @NonNull
  public final Button useCurrentCoordinate;

  /**
   * Private, because bind is the only caller and it passes a non-null view for each parameter.
   */
  private FragmentWatermarkCoordinateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coordinateClose, @NonNull RadioButton coordinateFormat1,
      @NonNull RadioButton coordinateFormat2, @NonNull RadioGroup coordinateFormatGroup,
      @NonNull TextView coordinateSave, @NonNull EditText latitudeInput,
      @NonNull EditText longitudeInput, @NonNull Button useCurrentCoordinate) {
    this.rootView = rootView;
    this.coordinateClose = coordinateClose;
    this.coordinateFormat1 = coordinateFormat1;
    this.coordinateFormat2 = coordinateFormat2;
    this.coordinateFormatGroup = coordinateFormatGroup;
    this.coordinateSave = coordinateSave;
    this.latitudeInput = latitudeInput;
    this.longitudeInput = longitudeInput;
    this.useCurrentCoordinate = useCurrentCoordinate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so no container LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, which lets parent shape the root's LayoutParams.
    // The add below then needs a non-null parent whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watermark_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkCoordinateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, so the constructor call is reached only when
    // all eight views exist.
    missingId: {
      id = R.id.coordinate_close;
      ImageView coordinateClose = ViewBindings.findChildViewById(rootView, id);
      if (coordinateClose == null) {
        break missingId;
      }

      id = R.id.coordinate_format_1;
      RadioButton coordinateFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (coordinateFormat1 == null) {
        break missingId;
      }

      id = R.id.coordinate_format_2;
      RadioButton coordinateFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinateFormat2 == null) {
        break missingId;
      }

      id = R.id.coordinate_format_group;
      RadioGroup coordinateFormatGroup = ViewBindings.findChildViewById(rootView, id);
      if (coordinateFormatGroup == null) {
        break missingId;
      }

      id = R.id.coordinate_save;
      TextView coordinateSave = ViewBindings.findChildViewById(rootView, id);
      if (coordinateSave == null) {
        break missingId;
      }

      id = R.id.latitude_input;
      EditText latitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (latitudeInput == null) {
        break missingId;
      }

      id = R.id.longitude_input;
      EditText longitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (longitudeInput == null) {
        break missingId;
      }

      id = R.id.use_current_coordinate;
      Button useCurrentCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentCoordinate == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, and any other root type throws ClassCastException.
      return new FragmentWatermarkCoordinateBinding((LinearLayout) rootView, coordinateClose,
          coordinateFormat1, coordinateFormat2, coordinateFormatGroup, coordinateSave, latitudeInput,
          longitudeInput, useCurrentCoordinate);
    }
    // The checks run from coordinate_close to use_current_coordinate. If latitude_input and
    // longitude_input are both missing, the message names latitude_input, in a form like
    // package:id/latitude_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
