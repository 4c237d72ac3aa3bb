/*
 * Holds typed references to the root ConstraintLayout of fragment_offline_map: three plain widgets
 * (two QMUIButtons and a QMUITopBarLayout) and nine nested bindings for form elements. bind looks
 * up each id in order. For form elements it finds the element's root as a plain View and passes it
 * to the matching element binding's bind, so those fields hold bindings, not views. The first
 * absent id stops the lookups and is named in a NullPointerException; otherwise the private
 * constructor stores all twelve references.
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
import com.le.form.databinding.FormElementHeaderBinding;
import com.le.form.databinding.FormElementInputBinding;
import com.le.form.databinding.FormElementInputViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.th.bimdatas.R;

public final class FragmentOfflineMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton cancelButton;

  @NonNull
  public final QMUIButton confirmButton;

  @NonNull
  public final FormElementInputViewBinding description;

  /**
   * The five FormElementButton1Binding fields share one class, but each wraps the view found under
   * its own id, so they refer to separate view trees.
   */
  @NonNull
  public final FormElementButton1Binding mapMaxZoom;

  @NonNull
  public final FormElementButton1Binding mapMinZoom;

  @NonNull
  public final FormElementButton1Binding mapSource;

  @NonNull
  public final FormElementInputBinding name;

  @NonNull
  public final FormElementButton1Binding routeScope;

  @NonNull
  public final FormElementButton1Binding routeSource;

  /**
   * section1 and section2 both use FormElementHeaderBinding, the same class
   * FragmentNewFormInfoBinding uses for its header.
   */
  @NonNull
  public final FormElementHeaderBinding section1;

  @NonNull
  public final FormElementHeaderBinding section2;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentOfflineMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton cancelButton, @NonNull QMUIButton confirmButton,
      @NonNull FormElementInputViewBinding description,
      @NonNull FormElementButton1Binding mapMaxZoom,
      @NonNull FormElementButton1Binding mapMinZoom,
      @NonNull FormElementButton1Binding mapSource, @NonNull FormElementInputBinding name,
      @NonNull FormElementButton1Binding routeScope,
      @NonNull FormElementButton1Binding routeSource, @NonNull FormElementHeaderBinding section1,
      @NonNull FormElementHeaderBinding section2, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.mapMaxZoom = mapMaxZoom;
    this.mapMinZoom = mapMinZoom;
    this.mapSource = mapSource;
    this.name = name;
    this.routeScope = routeScope;
    this.routeSource = routeSource;
    this.section1 = section1;
    this.section2 = section2;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root and it starts without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_offline_map, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent must be given in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order below; for example, if name and topbar are both missing, name
    // is the one reported.
    missingId: {
      id = R.id.cancel_button;
      QMUIButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // confirm_button is also used in fragment_forms_phone, but findChildViewById searches only
      // below this rootView, so a view from another layout is never picked up.
      id = R.id.confirm_button;
      QMUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      // Only presence is checked here; the element binding checks the view's type and its
      // children.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // Each element is bound right after its lookup, so an exception from an element binding's
      // own bind leaves this method before the later ids are checked.
      FormElementInputViewBinding binding_description = FormElementInputViewBinding.bind(description);

      id = R.id.map_maxZoom;
      View mapMaxZoom = ViewBindings.findChildViewById(rootView, id);
      if (mapMaxZoom == null) {
        break missingId;
      }
      FormElementButton1Binding binding_mapMaxZoom = FormElementButton1Binding.bind(mapMaxZoom);

      id = R.id.map_minZoom;
      View mapMinZoom = ViewBindings.findChildViewById(rootView, id);
      if (mapMinZoom == null) {
        break missingId;
      }
      FormElementButton1Binding binding_mapMinZoom = FormElementButton1Binding.bind(mapMinZoom);

      id = R.id.map_source;
      View mapSource = ViewBindings.findChildViewById(rootView, id);
      if (mapSource == null) {
        break missingId;
      }
      FormElementButton1Binding binding_mapSource = FormElementButton1Binding.bind(mapSource);

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      FormElementInputBinding binding_name = FormElementInputBinding.bind(name);

      id = R.id.route_scope;
      View routeScope = ViewBindings.findChildViewById(rootView, id);
      if (routeScope == null) {
        break missingId;
      }
      FormElementButton1Binding binding_routeScope = FormElementButton1Binding.bind(routeScope);

      id = R.id.route_source;
      View routeSource = ViewBindings.findChildViewById(rootView, id);
      if (routeSource == null) {
        break missingId;
      }
      FormElementButton1Binding binding_routeSource = FormElementButton1Binding.bind(routeSource);

      id = R.id.section1;
      View section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }
      FormElementHeaderBinding binding_section1 = FormElementHeaderBinding.bind(section1);

      id = R.id.section2;
      View section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }
      FormElementHeaderBinding binding_section2 = FormElementHeaderBinding.bind(section2);

      // topbar is checked last, so a missing top bar is reported only when every form element was
      // found and bound.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all twelve
      // lookups have succeeded.
      return new FragmentOfflineMapBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          binding_description, binding_mapMaxZoom, binding_mapMinZoom, binding_mapSource, binding_name,
          binding_routeScope, binding_routeSource, binding_section1, binding_section2, topbar);
    }
    // The message names the id from the last lookup, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
