/*
 * Maps the fragment_watermark_title layout onto an object with its root LinearLayout, a close
 * ImageView, an EditText and a save TextView. inflate creates the view tree and hands it to bind.
 * bind confirms each child in order and constructs the binding only when none is missing.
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

public final class FragmentWatermarkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleClose;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleSave;

  private FragmentWatermarkTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleClose, @NonNull EditText titleInput, @NonNull TextView titleSave) {
    this.rootView = rootView;
    this.titleClose = titleClose;
    this.titleInput = titleInput;
    this.titleSave = titleSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so that inflate returns the layout root; with true it would return
    // parent, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_watermark_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three lookups share one id variable, updated before each search, so whichever check
      // fails leaves its own id behind.
      id = R.id.title_close;
      ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_save;
      TextView titleSave = ViewBindings.findChildViewById(rootView, id);
      if (titleSave == null) {
        break missingId;
      }

      // The cast of rootView assumes a LinearLayout root; any other root class throws a
      // ClassCastException here.
      return new FragmentWatermarkTitleBinding((LinearLayout) rootView, titleClose, titleInput,
          titleSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
