/*
 * Binds the layout_area_filter layout: a ConstraintLayout with a confirm button and five included
 * form rows, four built as FormElementButton1Binding and one as FormElementSwitchBinding. inflate
 * builds the tree and hands the root to bind. For each included row, bind finds its root view by
 * id and passes it to that row's own bind. The outer binding therefore carries nested bindings,
 * not plain views. A missing row root raises a NullPointerException naming its id.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.databinding.FormElementButton1Binding;
import com.le.form.databinding.FormElementSwitchBinding;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.th.bimdatas.R;

public final class LayoutAreaFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton confirmButton;

  /**
   * A nested binding rather than a view: its own fields reach the row's children.
   */
  @NonNull
  public final FormElementButton1Binding filterEndTime;

  @NonNull
  public final FormElementButton1Binding filterName;

  /**
   * Uses the switch-row binding, unlike the other four rows, which share
   * FormElementButton1Binding.
   */
  @NonNull
  public final FormElementSwitchBinding filterOnlySelf;

  @NonNull
  public final FormElementButton1Binding filterStartTime;

  @NonNull
  public final FormElementButton1Binding filterType;

  private LayoutAreaFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton confirmButton, @NonNull FormElementButton1Binding filterEndTime,
      @NonNull FormElementButton1Binding filterName,
      @NonNull FormElementSwitchBinding filterOnlySelf,
      @NonNull FormElementButton1Binding filterStartTime,
      @NonNull FormElementButton1Binding filterType) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.filterEndTime = filterEndTime;
    this.filterName = filterName;
    this.filterOnlySelf = filterOnlySelf;
    this.filterStartTime = filterStartTime;
    this.filterType = filterType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, and with no parent its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects. A parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_area_filter, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Rows are resolved in order: confirm button, end time, name, only-self, start time, type. id
    // tracks the current one, so the first missing view is reported.
    missingId: {
      id = R.id.confirm_button;
      QMUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.filter_end_time;
      // Found as a plain View because its concrete type is left to the nested binding to
      // interpret.
      View filterEndTime = ViewBindings.findChildViewById(rootView, id);
      if (filterEndTime == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a failure inside the row is thrown from there and
      // does not pass through this method's missing-id path.
      FormElementButton1Binding binding_filterEndTime = FormElementButton1Binding.bind(filterEndTime);

      id = R.id.filter_name;
      View filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }
      FormElementButton1Binding binding_filterName = FormElementButton1Binding.bind(filterName);

      id = R.id.filter_onlySelf;
      View filterOnlySelf = ViewBindings.findChildViewById(rootView, id);
      if (filterOnlySelf == null) {
        break missingId;
      }
      // Bound with the switch binding. If this row's children do not match that binding, the error
      // is raised by FormElementSwitchBinding.bind.
      FormElementSwitchBinding binding_filterOnlySelf = FormElementSwitchBinding.bind(filterOnlySelf);

      id = R.id.filter_start_time;
      View filterStartTime = ViewBindings.findChildViewById(rootView, id);
      if (filterStartTime == null) {
        break missingId;
      }
      FormElementButton1Binding binding_filterStartTime = FormElementButton1Binding.bind(filterStartTime);

      id = R.id.filter_type;
      View filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }
      FormElementButton1Binding binding_filterType = FormElementButton1Binding.bind(filterType);

      // All five nested bindings are already built, so the outer binding exists only when every
      // row bound successfully.
      return new LayoutAreaFilterBinding((ConstraintLayout) rootView, confirmButton,
          binding_filterEndTime, binding_filterName, binding_filterOnlySelf,
          binding_filterStartTime, binding_filterType);
    }
    // The missing id's resource name forms the message, identifying which included row or the
    // confirm button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
