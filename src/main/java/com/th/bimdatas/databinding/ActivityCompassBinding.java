/*
 * Holds the compass screen's root LinearLayout and its nine named children. bind looks up each
 * child by id, in order. The first id not found stops the lookup and throws a NullPointerException
 * naming that id's resource. The constructor is private, so a binding exists only after bind has
 * found every view.
 */
package com.th.bimdatas.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.th.bimdatas.app.tools.compass.ui.LevelView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

/**
 * Binding for activity_compass.
 */
public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compassAltitude;

  @NonNull
  public final TextView compassAzimuthOccurrence;

  @NonNull
  public final ImageView compassBgView;

  @NonNull
  public final TextView compassCalibration;

  @NonNull
  public final LevelView compassLevel;

  @NonNull
  public final ImageView compassPoint;

  @NonNull
  public final TextView compassPressure;

  @NonNull
  public final TextView compassQuadrantOccurrence;

  @NonNull
  public final QMUITopBarLayout compassTopBar;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull TextView compassAltitude, @NonNull TextView compassAzimuthOccurrence, @NonNull ImageView compassBgView, @NonNull TextView compassCalibration, @NonNull LevelView compassLevel, @NonNull ImageView compassPoint, @NonNull TextView compassPressure, @NonNull TextView compassQuadrantOccurrence, @NonNull QMUITopBarLayout compassTopBar) {
    this.rootView = rootView;
    this.compassAltitude = compassAltitude;
    this.compassAzimuthOccurrence = compassAzimuthOccurrence;
    this.compassBgView = compassBgView;
    this.compassCalibration = compassCalibration;
    this.compassLevel = compassLevel;
    this.compassPoint = compassPoint;
    this.compassPressure = compassPressure;
    this.compassQuadrantOccurrence = compassQuadrantOccurrence;
    this.compassTopBar = compassTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that was not found.
    int id;
    // A labeled block: each failed lookup breaks out of it to the error below, while success
    // returns from inside it.
    missingId: {
      id = R.id.compass_altitude;
      TextView compassAltitude = ViewBindings.findChildViewById(rootView, id);
      if (compassAltitude == null) {
        break missingId;
      }

      id = R.id.compass_azimuth_occurrence;
      TextView compassAzimuthOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (compassAzimuthOccurrence == null) {
        break missingId;
      }

      id = R.id.compass_bg_view;
      ImageView compassBgView = ViewBindings.findChildViewById(rootView, id);
      if (compassBgView == null) {
        break missingId;
      }

      id = R.id.compass_calibration;
      TextView compassCalibration = ViewBindings.findChildViewById(rootView, id);
      if (compassCalibration == null) {
        break missingId;
      }

      id = R.id.compass_level;
      LevelView compassLevel = ViewBindings.findChildViewById(rootView, id);
      if (compassLevel == null) {
        break missingId;
      }

      id = R.id.compass_point;
      ImageView compassPoint = ViewBindings.findChildViewById(rootView, id);
      if (compassPoint == null) {
        break missingId;
      }

      id = R.id.compass_pressure;
      TextView compassPressure = ViewBindings.findChildViewById(rootView, id);
      if (compassPressure == null) {
        break missingId;
      }

      id = R.id.compass_quadrant_occurrence;
      TextView compassQuadrantOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (compassQuadrantOccurrence == null) {
        break missingId;
      }

      id = R.id.compass_topBar;
      QMUITopBarLayout compassTopBar = ViewBindings.findChildViewById(rootView, id);
      if (compassTopBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException
      // here.
      return new ActivityCompassBinding((LinearLayout) rootView, compassAltitude, compassAzimuthOccurrence, compassBgView, compassCalibration, compassLevel, compassPoint, compassPressure, compassQuadrantOccurrence, compassTopBar);
    }
    // getResourceName gives the package:type/entry form of the id, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
