/*
 * Gives typed access to the fragment_watermark_remark layout: its root LinearLayout, a close
 * ImageView, an EditText and a save TextView. Either inflate overload or a direct bind call yields
 * the same kind of object. It is built only when bind finds all three children.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView remarkClose;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView remarkSave;

  /**
   * Called only from bind after every lookup succeeded, so no field is ever null.
   */
  private FragmentWatermarkRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView remarkClose, @NonNull EditText remarkInput,
      @NonNull TextView remarkSave) {
    this.rootView = rootView;
    this.remarkClose = remarkClose;
    this.remarkInput = remarkInput;
    this.remarkSave = remarkSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watermark_remark, parent, false);
    // With attachToParent true, the root is added as the last child of parent; with a null parent
    // this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.remark_close;
      ImageView remarkClose = ViewBindings.findChildViewById(rootView, id);
      if (remarkClose == null) {
        break missingId;
      }

      id = R.id.remark_input;
      // Reached only when remark_close was found; a missing remark_close stops the checks before
      // remark_input is looked up.
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.remark_save;
      TextView remarkSave = ViewBindings.findChildViewById(rootView, id);
      if (remarkSave == null) {
        break missingId;
      }

      return new FragmentWatermarkRemarkBinding((LinearLayout) rootView, remarkClose, remarkInput,
          remarkSave);
    }
    // Converts the id that caused the break into its full resource name, so the exception tells
    // which of the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
