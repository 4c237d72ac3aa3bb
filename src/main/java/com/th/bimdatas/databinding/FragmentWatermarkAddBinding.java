/*
 * Gives typed access to the views of the fragment_watermark_add layout: a close image, name and
 * content inputs, and a save text view. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each view by id and either returns a binding with every field set or
 * throws, naming the first id it could not find.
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

public final class FragmentWatermarkAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addClose;

  @NonNull
  public final EditText addContentInput;

  @NonNull
  public final EditText addNameInput;

  @NonNull
  public final TextView addSave;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private FragmentWatermarkAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addClose,
      @NonNull EditText addContentInput, @NonNull EditText addNameInput,
      @NonNull TextView addSave) {
    this.rootView = rootView;
    this.addClose = addClose;
    this.addContentInput = addContentInput;
    this.addNameInput = addNameInput;
    this.addSave = addSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and adding the view happens separately below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watermark_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_close;
      ImageView addClose = ViewBindings.findChildViewById(rootView, id);
      if (addClose == null) {
        break missingId;
      }

      id = R.id.add_content_input;
      EditText addContentInput = ViewBindings.findChildViewById(rootView, id);
      if (addContentInput == null) {
        break missingId;
      }

      id = R.id.add_name_input;
      EditText addNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addNameInput == null) {
        break missingId;
      }

      id = R.id.add_save;
      TextView addSave = ViewBindings.findChildViewById(rootView, id);
      if (addSave == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentWatermarkAddBinding((LinearLayout) rootView, addClose, addContentInput,
          addNameInput, addSave);
    }
    // id holds the lookup that failed. For example, if add_name_input and add_save are both
    // absent, the message names add_name_input, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
