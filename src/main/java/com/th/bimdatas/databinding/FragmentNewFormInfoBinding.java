/*
 * Holds typed references to the root ConstraintLayout of fragment_new_form_info, five of its child
 * views and a nested binding for the header element. bind finds each child by id. For the header
 * it finds the element's root view and passes it to FormElementHeaderBinding.bind. The first
 * missing id stops the lookups and ends in a NullPointerException that names it; otherwise the
 * private constructor stores all six references.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.databinding.FormElementHeaderBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;
import com.th.bimdatas.app.base.common.ActionButton;

public final class FragmentNewFormInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton close;

  @NonNull
  public final QMUIRoundButton formElementButton;

  @NonNull
  public final NestedScrollView formInfo;

  @NonNull
  public final QMUIRoundButton formNavigationButton;

  /**
   * A binding object rather than a View, made by FormElementHeaderBinding.bind from the view with
   * id info_header.
   */
  @NonNull
  public final FormElementHeaderBinding infoHeader;

  @NonNull
  public final RecyclerView infoListView;

  private FragmentNewFormInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton close, @NonNull QMUIRoundButton formElementButton,
      @NonNull NestedScrollView formInfo, @NonNull QMUIRoundButton formNavigationButton,
      @NonNull FormElementHeaderBinding infoHeader, @NonNull RecyclerView infoListView) {
    this.rootView = rootView;
    this.close = close;
    this.formElementButton = formElementButton;
    this.formInfo = formInfo;
    this.formNavigationButton = formNavigationButton;
    this.infoHeader = infoHeader;
    this.infoListView = infoListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFormInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFormInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root comes back; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_new_form_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFormInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.close;
      ActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.form_element_button;
      QMUIRoundButton formElementButton = ViewBindings.findChildViewById(rootView, id);
      if (formElementButton == null) {
        break missingId;
      }

      id = R.id.form_info;
      NestedScrollView formInfo = ViewBindings.findChildViewById(rootView, id);
      if (formInfo == null) {
        break missingId;
      }

      id = R.id.form_navigation_button;
      QMUIRoundButton formNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (formNavigationButton == null) {
        break missingId;
      }

      id = R.id.info_header;
      // Read as a plain View because only its presence is checked here; its type and children are
      // left to FormElementHeaderBinding.bind.
      View infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves this method before info_list_view is checked,
      // so it takes precedence over a missing list view.
      FormElementHeaderBinding binding_infoHeader = FormElementHeaderBinding.bind(infoHeader);

      id = R.id.info_list_view;
      RecyclerView infoListView = ViewBindings.findChildViewById(rootView, id);
      if (infoListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentNewFormInfoBinding((ConstraintLayout) rootView, close, formElementButton,
          formInfo, formNavigationButton, binding_infoHeader, infoListView);
    }
    // The message names the id from the last lookup, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
