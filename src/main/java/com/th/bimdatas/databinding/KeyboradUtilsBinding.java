/*
 * Binds the keyborad_utils layout: a FrameLayout holding a SeekBar, a tip container and six
 * TextViews numbered 1 to 6. inflate creates the tree and passes its root to bind. bind resolves
 * each of the eight children in a fixed order and then builds the binding, whose final fields
 * callers use directly. The first child that cannot be found ends bind with a NullPointerException
 * naming its id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class KeyboradUtilsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind's cast of the root fails for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar keyboardTopViewSeekBar;

  @NonNull
  public final LinearLayout keyboardTopViewTipContainer;

  /**
   * The six keyboardUtil fields map one-to-one to the ids keyboard_util1 through keyboard_util6,
   * each required.
   */
  @NonNull
  public final TextView keyboardUtil1;

  @NonNull
  public final TextView keyboardUtil2;

  @NonNull
  public final TextView keyboardUtil3;

  @NonNull
  public final TextView keyboardUtil4;

  @NonNull
  public final TextView keyboardUtil5;

  @NonNull
  public final TextView keyboardUtil6;

  private KeyboradUtilsBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar keyboardTopViewSeekBar,
      @NonNull LinearLayout keyboardTopViewTipContainer, @NonNull TextView keyboardUtil1,
      @NonNull TextView keyboardUtil2, @NonNull TextView keyboardUtil3,
      @NonNull TextView keyboardUtil4, @NonNull TextView keyboardUtil5,
      @NonNull TextView keyboardUtil6) {
    this.rootView = rootView;
    this.keyboardTopViewSeekBar = keyboardTopViewSeekBar;
    this.keyboardTopViewTipContainer = keyboardTopViewTipContainer;
    this.keyboardUtil1 = keyboardUtil1;
    this.keyboardUtil2 = keyboardUtil2;
    this.keyboardUtil3 = keyboardUtil3;
    this.keyboardUtil4 = keyboardUtil4;
    this.keyboardUtil5 = keyboardUtil5;
    this.keyboardUtil6 = keyboardUtil6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboradUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboradUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. When a parent is given, it still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.keyborad_utils, parent, false);
    // Attaching by hand needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboradUtilsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run seek bar, tip container, then util1 to util6. If util3 and util5 are both
    // missing, id is left at keyboard_util3, which is the one reported.
    missingId: {
      id = R.id.keyboard_top_view_seek_bar;
      SeekBar keyboardTopViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewSeekBar == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_tip_container;
      LinearLayout keyboardTopViewTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewTipContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_util1;
      TextView keyboardUtil1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil1 == null) {
        break missingId;
      }

      id = R.id.keyboard_util2;
      TextView keyboardUtil2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil2 == null) {
        break missingId;
      }

      id = R.id.keyboard_util3;
      TextView keyboardUtil3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil3 == null) {
        break missingId;
      }

      id = R.id.keyboard_util4;
      TextView keyboardUtil4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil4 == null) {
        break missingId;
      }

      id = R.id.keyboard_util5;
      TextView keyboardUtil5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil5 == null) {
        break missingId;
      }

      id = R.id.keyboard_util6;
      TextView keyboardUtil6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUtil6 == null) {
        break missingId;
      }

      // Every one of the eight lookups has returned a view before this constructor is called.
      return new KeyboradUtilsBinding((FrameLayout) rootView, keyboardTopViewSeekBar,
          keyboardTopViewTipContainer, keyboardUtil1, keyboardUtil2, keyboardUtil3, keyboardUtil4,
          keyboardUtil5, keyboardUtil6);
    }
    // Turns the id into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
