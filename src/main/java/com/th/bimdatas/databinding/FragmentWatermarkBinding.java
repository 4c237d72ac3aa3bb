/*
 * Gives typed access to the views of the fragment_watermark layout: add and close images, a
 * RecyclerView list, a LinearLayout preview and an on/off switch. inflate builds the layout and
 * passes its root to bind. bind finds all five views by id and either returns a binding with every
 * field set or throws NullPointerException naming the first missing id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView watermarkAdd;

  @NonNull
  public final ImageView watermarkClose;

  @NonNull
  public final RecyclerView watermarkList;

  /**
   * Held as a LinearLayout, so a watermark_preview view of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout watermarkPreview;

  @NonNull
  public final Switch watermarkSwitch;

  private FragmentWatermarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView watermarkAdd,
      @NonNull ImageView watermarkClose, @NonNull RecyclerView watermarkList,
      @NonNull LinearLayout watermarkPreview, @NonNull Switch watermarkSwitch) {
    this.rootView = rootView;
    this.watermarkAdd = watermarkAdd;
    this.watermarkClose = watermarkClose;
    this.watermarkList = watermarkList;
    this.watermarkPreview = watermarkPreview;
    this.watermarkSwitch = watermarkSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: parent only shapes the root's LayoutParams, and the add happens
    // below. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.watermark_add;
      ImageView watermarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAdd == null) {
        break missingId;
      }

      id = R.id.watermark_close;
      ImageView watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      id = R.id.watermark_list;
      // Only the RecyclerView itself is bound here; no adapter or layout manager is set on it.
      RecyclerView watermarkList = ViewBindings.findChildViewById(rootView, id);
      if (watermarkList == null) {
        break missingId;
      }

      id = R.id.watermark_preview;
      LinearLayout watermarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (watermarkPreview == null) {
        break missingId;
      }

      id = R.id.watermark_switch;
      Switch watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise this cast throws ClassCastException.
      return new FragmentWatermarkBinding((LinearLayout) rootView, watermarkAdd, watermarkClose,
          watermarkList, watermarkPreview, watermarkSwitch);
    }
    // Reports the lookup that failed. For example, a missing watermark_list yields a name like
    // package:id/watermark_list, and watermark_preview and watermark_switch are then never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
