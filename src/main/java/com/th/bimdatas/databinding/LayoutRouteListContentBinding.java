/*
 * Binds the layout_route_list_content tree, a ConstraintLayout root holding two QMUIRoundButtons,
 * a ViewPager, three ActionButtons, a nested ConstraintLayout and a QMUITabSegment. The inflate
 * overloads build the tree and may attach it, then pass it to bind. bind looks up all eight views
 * by id in a fixed order and constructs the binding only when every one is found; otherwise it
 * throws naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.th.bimdatas.R;
import com.th.bimdatas.app.base.common.ActionButton;

public final class LayoutRouteListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton autoCompute;

  @NonNull
  public final ViewPager contentViewPager;

  /**
   * ActionButton is the app's own widget type. The lookup does not check the view's type at
   * runtime, so a view of another class under dxt_clear would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ActionButton dxtClear;

  @NonNull
  public final ActionButton dxtDownload;

  @NonNull
  public final ActionButton dxtSync;

  @NonNull
  public final QMUIRoundButton rlDelete;

  /**
   * Typed as ConstraintLayout, not a button, so callers get the container found under
   * rl_delete_all.
   */
  @NonNull
  public final ConstraintLayout rlDeleteAll;

  @NonNull
  public final QMUITabSegment tabSegment;

  /**
   * Private, so a binding exists only after bind has found all eight views, matching the NonNull
   * marks on the fields.
   */
  private LayoutRouteListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton autoCompute, @NonNull ViewPager contentViewPager,
      @NonNull ActionButton dxtClear, @NonNull ActionButton dxtDownload,
      @NonNull ActionButton dxtSync, @NonNull QMUIRoundButton rlDelete,
      @NonNull ConstraintLayout rlDeleteAll, @NonNull QMUITabSegment tabSegment) {
    this.rootView = rootView;
    this.autoCompute = autoCompute;
    this.contentViewPager = contentViewPager;
    this.dxtClear = dxtClear;
    this.dxtDownload = dxtDownload;
    this.dxtSync = dxtSync;
    this.rlDelete = rlDelete;
    this.rlDeleteAll = rlDeleteAll;
    this.tabSegment = tabSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's ConstraintLayout root, which bind must receive.
    // The parent still provides layout params, and the addView below attaches only on request;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_route_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order of the fields: auto_compute, contentViewPager, dxt_clear,
    // dxt_download, dxt_sync, rl_delete, rl_delete_all, then tabSegment. For example, if only
    // tabSegment is absent, the first seven lookups succeed, the last break leaves id at
    // tabSegment, and the exception names it.
    missingId: {
      id = R.id.auto_compute;
      QMUIRoundButton autoCompute = ViewBindings.findChildViewById(rootView, id);
      if (autoCompute == null) {
        break missingId;
      }

      // Unlike the other ids, contentViewPager and tabSegment are camelCase resource names, so
      // references to them must use exactly that spelling.
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.dxt_clear;
      ActionButton dxtClear = ViewBindings.findChildViewById(rootView, id);
      if (dxtClear == null) {
        break missingId;
      }

      id = R.id.dxt_download;
      ActionButton dxtDownload = ViewBindings.findChildViewById(rootView, id);
      if (dxtDownload == null) {
        break missingId;
      }

      id = R.id.dxt_sync;
      ActionButton dxtSync = ViewBindings.findChildViewById(rootView, id);
      if (dxtSync == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      QMUIRoundButton rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_delete_all;
      ConstraintLayout rlDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAll == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a ConstraintLayout.
      return new LayoutRouteListContentBinding((ConstraintLayout) rootView, autoCompute,
          contentViewPager, dxtClear, dxtDownload, dxtSync, rlDelete, rlDeleteAll, tabSegment);
    }
    // The numeric id is turned into its "package:type/entry" name so the exception text identifies
    // the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
