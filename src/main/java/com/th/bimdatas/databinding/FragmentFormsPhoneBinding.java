/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * fragment_forms_phone layout, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order. It either builds the instance or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to create an instance, and every field is set
 * once and is never null afterwards.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;
import com.th.bimdatas.app.base.common.ActionButton;

public final class FragmentFormsPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which the ViewBinding interface requires; its
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout formActions;

  /**
   * The view with this id must be an ActionButton or a subclass; otherwise the assignment in bind
   * fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final ActionButton formClose;

  @NonNull
  public final ActionButton formDelete;

  @NonNull
  public final ActionButton formHidden;

  @NonNull
  public final TextView formImport;

  @NonNull
  public final TextView formRedraw;

  @NonNull
  public final TextView formRelationship;

  @NonNull
  public final TextView formTools;

  @NonNull
  public final LinearLayout formUser;

  @NonNull
  public final TextView formUserName;

  @NonNull
  public final TextView formUserTime;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final RecyclerView tabListView;

  /**
   * Private so that bind is the only way in; it stores the views without checking them and relies
   * on bind having already rejected nulls.
   */
  private FragmentFormsPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout footer,
      @NonNull ConstraintLayout formActions, @NonNull ActionButton formClose,
      @NonNull ActionButton formDelete, @NonNull ActionButton formHidden,
      @NonNull TextView formImport, @NonNull TextView formRedraw,
      @NonNull TextView formRelationship, @NonNull TextView formTools,
      @NonNull LinearLayout formUser, @NonNull TextView formUserName,
      @NonNull TextView formUserTime, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout tabContainer, @NonNull RecyclerView tabListView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.footer = footer;
    this.formActions = formActions;
    this.formClose = formClose;
    this.formDelete = formDelete;
    this.formHidden = formHidden;
    this.formImport = formImport;
    this.formRedraw = formRedraw;
    this.formRelationship = formRelationship;
    this.formTools = formTools;
    this.formUser = formUser;
    this.formUserName = formUserName;
    this.formUserTime = formUserTime;
    this.listView = listView;
    this.tabContainer = tabContainer;
    this.tabListView = tabListView;
  }

  /**
   * Returns the exact view bind received, so for an inflated binding it is the top element of
   * fragment_forms_phone.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached; the
    // caller must add it to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here so the inflater returns the layout's own root rather than
    // the parent. A given parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_forms_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception comes when root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFormsPhoneBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The label lets each failed lookup jump past the return while id still holds the id that
    // failed. For example, if footer is absent, id equals R.id.footer when control leaves the
    // block, and confirm_button, already found, is not reported.
    missingId: {
      id = R.id.confirm_button;
      // findChildViewById searches the root's children and their descendants but not rootView
      // itself, and returns null for a root that is not a ViewGroup; such a root fails on this
      // first lookup.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.form_actions;
      ConstraintLayout formActions = ViewBindings.findChildViewById(rootView, id);
      if (formActions == null) {
        break missingId;
      }

      id = R.id.form_close;
      ActionButton formClose = ViewBindings.findChildViewById(rootView, id);
      if (formClose == null) {
        break missingId;
      }

      id = R.id.form_delete;
      ActionButton formDelete = ViewBindings.findChildViewById(rootView, id);
      if (formDelete == null) {
        break missingId;
      }

      id = R.id.form_hidden;
      ActionButton formHidden = ViewBindings.findChildViewById(rootView, id);
      if (formHidden == null) {
        break missingId;
      }

      id = R.id.form_import;
      TextView formImport = ViewBindings.findChildViewById(rootView, id);
      if (formImport == null) {
        break missingId;
      }

      id = R.id.form_redraw;
      TextView formRedraw = ViewBindings.findChildViewById(rootView, id);
      if (formRedraw == null) {
        break missingId;
      }

      id = R.id.form_relationship;
      TextView formRelationship = ViewBindings.findChildViewById(rootView, id);
      if (formRelationship == null) {
        break missingId;
      }

      id = R.id.form_tools;
      TextView formTools = ViewBindings.findChildViewById(rootView, id);
      if (formTools == null) {
        break missingId;
      }

      id = R.id.form_user;
      LinearLayout formUser = ViewBindings.findChildViewById(rootView, id);
      if (formUser == null) {
        break missingId;
      }

      id = R.id.form_user_name;
      TextView formUserName = ViewBindings.findChildViewById(rootView, id);
      if (formUserName == null) {
        break missingId;
      }

      id = R.id.form_user_time;
      TextView formUserTime = ViewBindings.findChildViewById(rootView, id);
      if (formUserTime == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several are missing; it has no
      // other effect on the result.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabListView;
      RecyclerView tabListView = ViewBindings.findChildViewById(rootView, id);
      if (tabListView == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all sixteen children were found.
      return new FragmentFormsPhoneBinding((ConstraintLayout) rootView, confirmButton, footer,
          formActions, formClose, formDelete, formHidden, formImport, formRedraw,
          formRelationship, formTools, formUser, formUserName, formUserTime, listView,
          tabContainer, tabListView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/footer when footer was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
