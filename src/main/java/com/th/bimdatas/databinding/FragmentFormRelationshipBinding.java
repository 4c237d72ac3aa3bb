/*
 * Wraps the fragment_form_relationship layout, a ConstraintLayout root holding add and close round
 * buttons, a confirm Button, an inner container, a RecyclerView and a top bar. inflate builds the
 * tree and passes it to bind. bind finds six children, stopping at the first that is missing, and
 * also keeps the root itself as the layout field. Both layout and getRoot() return the same
 * ConstraintLayout. The binding exists only once every lookup has succeeded.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;

public final class FragmentFormRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton add;

  @NonNull
  public final QMUIRoundButton close;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so every instance comes from bind with each child already found.
   */
  private FragmentFormRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton add, @NonNull QMUIRoundButton close, @NonNull Button confirmButton,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView listView, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.confirmButton = confirmButton;
    this.container = container;
    this.layout = layout;
    this.listView = listView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_form_relationship, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormRelationshipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is add, close, confirm_button, container, listView, topbar. id keeps the
    // current one, so a break reports the earliest missing view in that order.
    missingId: {
      id = R.id.add;
      QMUIRoundButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      QMUIRoundButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The layout field is the root view itself, not a child lookup, so it can never be missing.
      // It is the same object as rootView and container is a separate inner layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout both here and above, so a differently typed root
      // fails with ClassCastException.
      return new FragmentFormRelationshipBinding((ConstraintLayout) rootView, add, close,
          confirmButton, container, layout, listView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
