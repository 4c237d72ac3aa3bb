/*
 * Wraps the item_action_button_1 layout in an object whose fields reference its ConstraintLayout
 * root and five children, among them a nested ConstraintLayout, a QMUIProgressBar and two
 * TextViews. bind finds each child in order under the root and constructs the binding only when
 * all five exist. The inflate overloads inflate the layout without attaching and then call bind.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.th.bimdatas.R;

public final class ItemActionButton1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, distinct from rootView, found by id under the root.
   */
  @NonNull
  public final ConstraintLayout btnProgress;

  @NonNull
  public final QMUIProgressBar btnProgressBar;

  @NonNull
  public final TextView btnProgressValue;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes the root already cast to ConstraintLayout.
   */
  private ItemActionButton1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnProgress, @NonNull QMUIProgressBar btnProgressBar,
      @NonNull TextView btnProgressValue, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.btnProgressBar = btnProgressBar;
    this.btnProgressValue = btnProgressValue;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionButton1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionButton1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_action_button_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionButton1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_progress;
      ConstraintLayout btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_progress_bar;
      // QMUIProgressBar comes from the QMUI library; the lookup is untyped, so a view of another
      // class under this id fails the cast here.
      QMUIProgressBar btnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressBar == null) {
        break missingId;
      }

      id = R.id.btn_progress_value;
      TextView btnProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressValue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other class throws a
      // ClassCastException here.
      return new ItemActionButton1Binding((ConstraintLayout) rootView, btnProgress, btnProgressBar,
          btnProgressValue, image, title);
    }
    // With image present but title missing, the last check breaks, id stays R.id.title, and the
    // message shows that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
