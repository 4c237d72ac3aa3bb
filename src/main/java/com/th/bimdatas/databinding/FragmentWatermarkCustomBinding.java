/*
 * Gives typed access to the views of the fragment_watermark_custom layout: a close image, key and
 * value inputs, and a save text view. inflate builds the layout and passes its root to bind. bind
 * looks up all four views by id and either returns a binding with every field set or throws
 * NullPointerException naming the first missing id.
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

public final class FragmentWatermarkCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customClose;

  @NonNull
  public final EditText customKeyInput;

  @NonNull
  public final TextView customSave;

  @NonNull
  public final EditText customValueInput;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private FragmentWatermarkCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customClose, @NonNull EditText customKeyInput,
      @NonNull TextView customSave, @NonNull EditText customValueInput) {
    this.rootView = rootView;
    this.customClose = customClose;
    this.customKeyInput = customKeyInput;
    this.customSave = customSave;
    this.customValueInput = customValueInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only shapes the LayoutParams. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_watermark_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_close;
      ImageView customClose = ViewBindings.findChildViewById(rootView, id);
      if (customClose == null) {
        break missingId;
      }

      id = R.id.custom_key_input;
      EditText customKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (customKeyInput == null) {
        break missingId;
      }

      id = R.id.custom_save;
      TextView customSave = ViewBindings.findChildViewById(rootView, id);
      if (customSave == null) {
        break missingId;
      }

      id = R.id.custom_value_input;
      EditText customValueInput = ViewBindings.findChildViewById(rootView, id);
      if (customValueInput == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or this cast throws ClassCastException.
      return new FragmentWatermarkCustomBinding((LinearLayout) rootView, customClose, customKeyInput,
          customSave, customValueInput);
    }
    // Lookups run close, key input, save, then value input. If custom_key_input and
    // custom_value_input are both missing, the message names custom_key_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
