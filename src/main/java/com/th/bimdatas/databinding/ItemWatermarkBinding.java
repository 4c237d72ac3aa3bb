/*
 * Binds the item_watermark layout: a RelativeLayout row with a title, an on/off Switch and an
 * arrow icon. inflate builds the view and passes it to bind. bind finds the three children, then
 * stores them in final fields together with the root. A missing child raises a
 * NullPointerException that names its id, and no binding is returned.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class ItemWatermarkBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type, and bind's cast fails on any
   * other root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final Switch itemSwitch;

  @NonNull
  public final TextView itemTitle;

  private ItemWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemArrow,
      @NonNull Switch itemSwitch, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent to turn its layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_watermark, parent, false);
    // Relies on a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checked in order arrow, switch, title. For example, if the switch is missing, the error
    // names item_switch and the title is never searched.
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_switch;
      Switch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new ItemWatermarkBinding((RelativeLayout) rootView, itemArrow, itemSwitch, itemTitle);
    }
    // The resource name replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
