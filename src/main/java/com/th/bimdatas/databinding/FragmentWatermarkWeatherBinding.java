/*
 * Binds the fragment_watermark_weather layout to an object with typed fields for its root
 * LinearLayout and nine children: a Switch, a close ImageView, a RadioGroup, five RadioButtons and
 * a save TextView. bind looks the nine up one at a time in alphabetical id order and builds the
 * binding only after all are found, so callers can use every field without null checks. The
 * inflate overloads differ only in whether a parent supplies layout params and whether the root is
 * added to it.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWatermarkWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch weatherAutoUpdate;

  @NonNull
  public final ImageView weatherClose;

  @NonNull
  public final RadioButton weatherCloudy;

  @NonNull
  public final RadioButton weatherFoggy;

  /**
   * The group and its buttons are separate fields; bind checks each id on its own, searching all
   * descendants of the root.
   */
  @NonNull
  public final RadioGroup weatherFormatGroup;

  @NonNull
  public final RadioButton weatherRainy;

  @NonNull
  public final TextView weatherSave;

  @NonNull
  public final RadioButton weatherSnowy;

  @NonNull
  public final RadioButton weatherSunny;

  /**
   * The arguments follow the same alphabetical order as the lookups in bind.
   */
  private FragmentWatermarkWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull Switch weatherAutoUpdate, @NonNull ImageView weatherClose,
      @NonNull RadioButton weatherCloudy, @NonNull RadioButton weatherFoggy,
      @NonNull RadioGroup weatherFormatGroup, @NonNull RadioButton weatherRainy,
      @NonNull TextView weatherSave, @NonNull RadioButton weatherSnowy,
      @NonNull RadioButton weatherSunny) {
    this.rootView = rootView;
    this.weatherAutoUpdate = weatherAutoUpdate;
    this.weatherClose = weatherClose;
    this.weatherCloudy = weatherCloudy;
    this.weatherFoggy = weatherFoggy;
    this.weatherFormatGroup = weatherFormatGroup;
    this.weatherRainy = weatherRainy;
    this.weatherSave = weatherSave;
    this.weatherSnowy = weatherSnowy;
    this.weatherSunny = weatherSunny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watermark_weather, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There are nine sequential checks; the first null among them ends the block, so later ids
      // are not looked up at all.
      id = R.id.weather_auto_update;
      Switch weatherAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (weatherAutoUpdate == null) {
        break missingId;
      }

      id = R.id.weather_close;
      ImageView weatherClose = ViewBindings.findChildViewById(rootView, id);
      if (weatherClose == null) {
        break missingId;
      }

      id = R.id.weather_cloudy;
      RadioButton weatherCloudy = ViewBindings.findChildViewById(rootView, id);
      if (weatherCloudy == null) {
        break missingId;
      }

      id = R.id.weather_foggy;
      RadioButton weatherFoggy = ViewBindings.findChildViewById(rootView, id);
      if (weatherFoggy == null) {
        break missingId;
      }

      id = R.id.weather_format_group;
      // Found as a descendant like the buttons; a view of another class under this id fails the
      // cast on assignment.
      RadioGroup weatherFormatGroup = ViewBindings.findChildViewById(rootView, id);
      if (weatherFormatGroup == null) {
        break missingId;
      }

      id = R.id.weather_rainy;
      RadioButton weatherRainy = ViewBindings.findChildViewById(rootView, id);
      if (weatherRainy == null) {
        break missingId;
      }

      id = R.id.weather_save;
      TextView weatherSave = ViewBindings.findChildViewById(rootView, id);
      if (weatherSave == null) {
        break missingId;
      }

      id = R.id.weather_snowy;
      RadioButton weatherSnowy = ViewBindings.findChildViewById(rootView, id);
      if (weatherSnowy == null) {
        break missingId;
      }

      id = R.id.weather_sunny;
      RadioButton weatherSunny = ViewBindings.findChildViewById(rootView, id);
      if (weatherSunny == null) {
        break missingId;
      }

      // All nine views were confirmed non-null above, so the constructor never receives null.
      return new FragmentWatermarkWeatherBinding((LinearLayout) rootView, weatherAutoUpdate,
          weatherClose, weatherCloudy, weatherFoggy, weatherFormatGroup, weatherRainy, weatherSave,
          weatherSnowy, weatherSunny);
    }
    // For example, if the first eight views exist but weather_sunny does not, the last check
    // breaks with id set to R.id.weather_sunny, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
