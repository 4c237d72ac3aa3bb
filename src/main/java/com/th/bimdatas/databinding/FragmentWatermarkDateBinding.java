/*
 * Gives typed access to the views of the fragment_watermark_date layout: an auto-update switch, a
 * close image, a group of four format buttons and a save text view. inflate builds the layout and
 * passes its root to bind. bind resolves all eight views by id one after another and returns a
 * binding only when each is found; otherwise it throws NullPointerException with the first missing
 * id's resource name.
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

public final class FragmentWatermarkDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch dateAutoUpdate;

  @NonNull
  public final ImageView dateClose;

  /**
   * The four format buttons are separate fields found by their own ids, not read from
   * dateFormatGroup, so the layout must give each one an id.
   */
  @NonNull
  public final RadioButton dateFormat1;

  @NonNull
  public final RadioButton dateFormat2;

  @NonNull
  public final RadioButton dateFormat3;

  @NonNull
  public final RadioButton dateFormat4;

  @NonNull
  public final RadioGroup dateFormatGroup;

  @NonNull
  public final TextView dateSave;

  /**
   * Private, because bind constructs it only after all eight lookups succeed.
   */
  private FragmentWatermarkDateBinding(@NonNull LinearLayout rootView,
      @NonNull Switch dateAutoUpdate, @NonNull ImageView dateClose,
      @NonNull RadioButton dateFormat1, @NonNull RadioButton dateFormat2,
      @NonNull RadioButton dateFormat3, @NonNull RadioButton dateFormat4,
      @NonNull RadioGroup dateFormatGroup, @NonNull TextView dateSave) {
    this.rootView = rootView;
    this.dateAutoUpdate = dateAutoUpdate;
    this.dateClose = dateClose;
    this.dateFormat1 = dateFormat1;
    this.dateFormat2 = dateFormat2;
    this.dateFormat3 = dateFormat3;
    this.dateFormat4 = dateFormat4;
    this.dateFormatGroup = dateFormatGroup;
    this.dateSave = dateSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies LayoutParams. The add is explicit below and
    // needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watermark_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_auto_update;
      // A view found under this id that is not a Switch throws ClassCastException at this
      // assignment, rather than reaching the missing-id error.
      Switch dateAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (dateAutoUpdate == null) {
        break missingId;
      }

      id = R.id.date_close;
      ImageView dateClose = ViewBindings.findChildViewById(rootView, id);
      if (dateClose == null) {
        break missingId;
      }

      id = R.id.date_format_1;
      RadioButton dateFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat1 == null) {
        break missingId;
      }

      id = R.id.date_format_2;
      RadioButton dateFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat2 == null) {
        break missingId;
      }

      id = R.id.date_format_3;
      RadioButton dateFormat3 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat3 == null) {
        break missingId;
      }

      id = R.id.date_format_4;
      RadioButton dateFormat4 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat4 == null) {
        break missingId;
      }

      id = R.id.date_format_group;
      RadioGroup dateFormatGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatGroup == null) {
        break missingId;
      }

      id = R.id.date_save;
      TextView dateSave = ViewBindings.findChildViewById(rootView, id);
      if (dateSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWatermarkDateBinding((LinearLayout) rootView, dateAutoUpdate, dateClose,
          dateFormat1, dateFormat2, dateFormat3, dateFormat4, dateFormatGroup, dateSave);
    }
    // id keeps the failed lookup. For example, if date_format_3 and date_save are both missing,
    // the message names date_format_3, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
