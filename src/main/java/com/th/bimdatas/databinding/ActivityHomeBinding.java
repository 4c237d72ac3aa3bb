/*
 * Turns the activity_home layout into one object of typed view references. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each required id below that root,
 * stops at the first one it cannot find, and wraps three included sub-layouts in their own binding
 * classes. It then passes every reference to the private constructor, which stores them in final
 * fields. Callers then reach views through these fields and get the tree's top view from getRoot;
 * the fields keep the views found at bind time and never change.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;
import com.th.bimdatas.app.base.BaseBehaviorContentView;
import com.th.bimdatas.app.base.common.ActionButton;
import com.th.bimdatas.app.base.common.ActionButton1;
import com.th.bimdatas.app.routeList.ui.RouteListContentView;
import com.th.bimdatas.map.mapbox.map.MapView;

/**
 * Instances come only from bind, because the constructor is private, so a caller either gets an
 * object whose every field is non-null or gets an exception and no object.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept apart from the public fields so that getRoot can return it;
   * hmContainer holds this same object under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerElevation;

  @NonNull
  public final ImageView centerPosition;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ConstraintLayout coordinateChoose;

  @NonNull
  public final QMUIRoundButton coordinateChooseCancel;

  @NonNull
  public final QMUIRoundButton coordinateChooseConfirm;

  @NonNull
  public final ActionButton1 drawAddition;

  @NonNull
  public final LinearLayout drawAll;

  @NonNull
  public final ImageView drawFreehandPolygon;

  @NonNull
  public final ImageView drawFreehandPolyline;

  @NonNull
  public final ImageView drawLine;

  @NonNull
  public final ActionButton1 drawLocationAll;

  @NonNull
  public final ImageView drawPoint;

  @NonNull
  public final ImageView drawPolygon;

  @NonNull
  public final ConstraintLayout drawTopContent;

  @NonNull
  public final ActionButton1 dtGroup;

  @NonNull
  public final BaseBehaviorContentView filterContent;

  /**
   * Declared as ActionButton, while the other action fields use ActionButton1; bind casts the
   * found view to whichever type is declared here, so the layout must use the matching class for
   * this id.
   */
  @NonNull
  public final ActionButton formExpand;

  @NonNull
  public final FragmentContainerView fragmentContent;

  @NonNull
  public final QMUIRoundButton hm3D;

  @NonNull
  public final ConstraintLayout hm3DAll;

  @NonNull
  public final TextView hm3dTitle;

  /**
   * Holds a binding object for an included layout rather than a view; bind finds the included root
   * by id and passes it to LayoutHomeBottomTabsBinding.bind, so the nested views are reached
   * through this field.
   */
  @NonNull
  public final LayoutHomeBottomTabsBinding hmBottomTabs;

  @NonNull
  public final QMUIRoundButton hmClose;

  @NonNull
  public final ConstraintLayout hmCloseAll;

  @NonNull
  public final QMUIRoundButton hmCompass;

  @NonNull
  public final ConstraintLayout hmCompassAll;

  @NonNull
  public final QMUIRoundButton hmCompletion;

  @NonNull
  public final ConstraintLayout hmCompletionAll;

  /**
   * Not looked up by id: bind casts rootView itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hmContainer;

  @NonNull
  public final TextView hmCurrentZoom;

  @NonNull
  public final QMUIRoundButton hmDelete;

  @NonNull
  public final ConstraintLayout hmDeleteAll;

  @NonNull
  public final QMUIRoundButton hmDraw;

  @NonNull
  public final ConstraintLayout hmDrawAll;

  @NonNull
  public final QMUIRoundButton hmFilter;

  @NonNull
  public final ConstraintLayout hmFilterAll;

  @NonNull
  public final QMUIRoundButton hmHome;

  @NonNull
  public final ConstraintLayout hmHomeAll;

  @NonNull
  public final QMUIRoundButton hmLayer;

  @NonNull
  public final ConstraintLayout hmLayerAll;

  @NonNull
  public final QMUIRoundButton hmLocal;

  @NonNull
  public final ConstraintLayout hmLocalAll;

  @NonNull
  public final QMUIRoundButton hmLocation;

  @NonNull
  public final ConstraintLayout hmLocationAll;

  @NonNull
  public final ImageView hmLocationIcon;

  @NonNull
  public final ActionButton1 hmMeasureAll;

  @NonNull
  public final QMUIRoundButton hmRedo;

  @NonNull
  public final ConstraintLayout hmRedoAll;

  @NonNull
  public final QMUIRoundButton hmRoute;

  @NonNull
  public final ConstraintLayout hmRouteAll;

  @NonNull
  public final ActionButton1 hmScanAll;

  @NonNull
  public final QMUIRoundButton hmSync;

  @NonNull
  public final ConstraintLayout hmSyncAll;

  @NonNull
  public final QMUIRoundButton hmUndo;

  @NonNull
  public final ConstraintLayout hmUndoAll;

  @NonNull
  public final QMUIRoundButton hmUpload;

  /**
   * The only field ending in All that is a FrameLayout instead of a ConstraintLayout, so code that
   * treats the All containers alike must not cast this one to ConstraintLayout.
   */
  @NonNull
  public final FrameLayout hmUploadAll;

  @NonNull
  public final ImageView hmUploadImg;

  @NonNull
  public final TextView hmUploadText;

  @NonNull
  public final QMUIRoundButton homePoint;

  @NonNull
  public final ConstraintLayout homePointAll;

  @NonNull
  public final ImageView homePointImg;

  @NonNull
  public final TextView homePointText;

  @NonNull
  public final ImageView imageView2;

  /**
   * A binding for an included layout, built in bind from the view found under info_frame, the same
   * way as hmBottomTabs.
   */
  @NonNull
  public final LayoutHomeInfoFrameBinding infoFrame;

  @NonNull
  public final BaseBehaviorContentView layerContent;

  @NonNull
  public final BaseBehaviorContentView localContent;

  /**
   * The map widget from the project's own map package, found by id like the plain views; bind only
   * locates it and leaves any lifecycle calls to the code that holds this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RouteListContentView routeContent;

  @NonNull
  public final ActionButton1 routeProfile;

  @NonNull
  public final ActionButton1 routeTransection;

  /**
   * A DrawerLayout found by id below the root, not the root itself; the root must be a
   * ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final DrawerLayout slideLayout;

  /**
   * A binding for the included slider layout, made by LayoutHomeSliderBinding.bind from the view
   * found under the slider id.
   */
  @NonNull
  public final LayoutHomeSliderBinding slider;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView centerElevation,
      @NonNull ImageView centerPosition, @NonNull ConstraintLayout containerView,
      @NonNull ConstraintLayout coordinateChoose,
      @NonNull QMUIRoundButton coordinateChooseCancel,
      @NonNull QMUIRoundButton coordinateChooseConfirm, @NonNull ActionButton1 drawAddition,
      @NonNull LinearLayout drawAll, @NonNull ImageView drawFreehandPolygon,
      @NonNull ImageView drawFreehandPolyline, @NonNull ImageView drawLine,
      @NonNull ActionButton1 drawLocationAll, @NonNull ImageView drawPoint,
      @NonNull ImageView drawPolygon, @NonNull ConstraintLayout drawTopContent,
      @NonNull ActionButton1 dtGroup, @NonNull BaseBehaviorContentView filterContent,
      @NonNull ActionButton formExpand, @NonNull FragmentContainerView fragmentContent,
      @NonNull QMUIRoundButton hm3D, @NonNull ConstraintLayout hm3DAll, @NonNull TextView hm3dTitle,
      @NonNull LayoutHomeBottomTabsBinding hmBottomTabs, @NonNull QMUIRoundButton hmClose,
      @NonNull ConstraintLayout hmCloseAll, @NonNull QMUIRoundButton hmCompass,
      @NonNull ConstraintLayout hmCompassAll, @NonNull QMUIRoundButton hmCompletion,
      @NonNull ConstraintLayout hmCompletionAll, @NonNull ConstraintLayout hmContainer,
      @NonNull TextView hmCurrentZoom, @NonNull QMUIRoundButton hmDelete,
      @NonNull ConstraintLayout hmDeleteAll, @NonNull QMUIRoundButton hmDraw,
      @NonNull ConstraintLayout hmDrawAll, @NonNull QMUIRoundButton hmFilter,
      @NonNull ConstraintLayout hmFilterAll, @NonNull QMUIRoundButton hmHome,
      @NonNull ConstraintLayout hmHomeAll, @NonNull QMUIRoundButton hmLayer,
      @NonNull ConstraintLayout hmLayerAll, @NonNull QMUIRoundButton hmLocal,
      @NonNull ConstraintLayout hmLocalAll, @NonNull QMUIRoundButton hmLocation,
      @NonNull ConstraintLayout hmLocationAll, @NonNull ImageView hmLocationIcon,
      @NonNull ActionButton1 hmMeasureAll, @NonNull QMUIRoundButton hmRedo,
      @NonNull ConstraintLayout hmRedoAll, @NonNull QMUIRoundButton hmRoute,
      @NonNull ConstraintLayout hmRouteAll, @NonNull ActionButton1 hmScanAll,
      @NonNull QMUIRoundButton hmSync, @NonNull ConstraintLayout hmSyncAll,
      @NonNull QMUIRoundButton hmUndo, @NonNull ConstraintLayout hmUndoAll,
      @NonNull QMUIRoundButton hmUpload, @NonNull FrameLayout hmUploadAll,
      @NonNull ImageView hmUploadImg, @NonNull TextView hmUploadText,
      @NonNull QMUIRoundButton homePoint, @NonNull ConstraintLayout homePointAll,
      @NonNull ImageView homePointImg, @NonNull TextView homePointText, @NonNull ImageView imageView2,
      @NonNull LayoutHomeInfoFrameBinding infoFrame, @NonNull BaseBehaviorContentView layerContent,
      @NonNull BaseBehaviorContentView localContent, @NonNull MapView mapView,
      @NonNull RouteListContentView routeContent, @NonNull ActionButton1 routeProfile,
      @NonNull ActionButton1 routeTransection, @NonNull DrawerLayout slideLayout,
      @NonNull LayoutHomeSliderBinding slider) {
    // Each field is set once, in the same order as the parameters, and none is read here, so
    // changing the order of these assignments has no effect; a new field needs its own parameter
    // and assignment.
    this.rootView = rootView;
    this.centerElevation = centerElevation;
    this.centerPosition = centerPosition;
    this.containerView = containerView;
    this.coordinateChoose = coordinateChoose;
    this.coordinateChooseCancel = coordinateChooseCancel;
    this.coordinateChooseConfirm = coordinateChooseConfirm;
    this.drawAddition = drawAddition;
    this.drawAll = drawAll;
    this.drawFreehandPolygon = drawFreehandPolygon;
    this.drawFreehandPolyline = drawFreehandPolyline;
    this.drawLine = drawLine;
    this.drawLocationAll = drawLocationAll;
    this.drawPoint = drawPoint;
    this.drawPolygon = drawPolygon;
    this.drawTopContent = drawTopContent;
    this.dtGroup = dtGroup;
    this.filterContent = filterContent;
    this.formExpand = formExpand;
    this.fragmentContent = fragmentContent;
    this.hm3D = hm3D;
    this.hm3DAll = hm3DAll;
    this.hm3dTitle = hm3dTitle;
    this.hmBottomTabs = hmBottomTabs;
    this.hmClose = hmClose;
    this.hmCloseAll = hmCloseAll;
    this.hmCompass = hmCompass;
    this.hmCompassAll = hmCompassAll;
    this.hmCompletion = hmCompletion;
    this.hmCompletionAll = hmCompletionAll;
    this.hmContainer = hmContainer;
    this.hmCurrentZoom = hmCurrentZoom;
    this.hmDelete = hmDelete;
    this.hmDeleteAll = hmDeleteAll;
    this.hmDraw = hmDraw;
    this.hmDrawAll = hmDrawAll;
    this.hmFilter = hmFilter;
    this.hmFilterAll = hmFilterAll;
    this.hmHome = hmHome;
    this.hmHomeAll = hmHomeAll;
    this.hmLayer = hmLayer;
    this.hmLayerAll = hmLayerAll;
    this.hmLocal = hmLocal;
    this.hmLocalAll = hmLocalAll;
    this.hmLocation = hmLocation;
    this.hmLocationAll = hmLocationAll;
    this.hmLocationIcon = hmLocationIcon;
    this.hmMeasureAll = hmMeasureAll;
    this.hmRedo = hmRedo;
    this.hmRedoAll = hmRedoAll;
    this.hmRoute = hmRoute;
    this.hmRouteAll = hmRouteAll;
    this.hmScanAll = hmScanAll;
    this.hmSync = hmSync;
    this.hmSyncAll = hmSyncAll;
    this.hmUndo = hmUndo;
    this.hmUndoAll = hmUndoAll;
    this.hmUpload = hmUpload;
    this.hmUploadAll = hmUploadAll;
    this.hmUploadImg = hmUploadImg;
    this.hmUploadText = hmUploadText;
    this.homePoint = homePoint;
    this.homePointAll = homePointAll;
    this.homePointImg = homePointImg;
    this.homePointText = homePointText;
    this.imageView2 = imageView2;
    this.infoFrame = infoFrame;
    this.layerContent = layerContent;
    this.localContent = localContent;
    this.mapView = mapView;
    this.routeContent = routeContent;
    this.routeProfile = routeProfile;
    this.routeTransection = routeTransection;
    this.slideLayout = slideLayout;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind cast from the view it was given, so inflating and then calling
    // getRoot yields the view that setContentView or a parent should receive.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; this form suits a call such as setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params that fit it, but
    // attachToRoot is false on every call, so the view is not yet in the parent and the inflater
    // returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching by hand after inflating keeps root as the layout's own top view, which bind needs;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first and binding second means that if bind throws for a missing view, the
    // inflated tree has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Each step puts the id in the outer variable before its lookup, so a break leaves id set to
    // the lookup that failed. For example, if hm_compass is absent, every lookup from
    // center_elevation through hm_close_all succeeds, id becomes R.id.hm_compass, and the lookup
    // returns null. The code then breaks to the throw below, and none of the later views are
    // searched.
    missingId: {
      id = R.id.center_elevation;
      // findChildViewById returns a generic type, so Java casts the result to the declared type on
      // assignment; a view found under this id but of another class throws a ClassCastException
      // here, not the missing-view exception.
      TextView centerElevation = ViewBindings.findChildViewById(rootView, id);
      if (centerElevation == null) {
        break missingId;
      }

      id = R.id.center_position;
      ImageView centerPosition = ViewBindings.findChildViewById(rootView, id);
      if (centerPosition == null) {
        break missingId;
      }

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.coordinate_choose;
      ConstraintLayout coordinateChoose = ViewBindings.findChildViewById(rootView, id);
      if (coordinateChoose == null) {
        break missingId;
      }

      id = R.id.coordinate_choose_cancel;
      QMUIRoundButton coordinateChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (coordinateChooseCancel == null) {
        break missingId;
      }

      id = R.id.coordinate_choose_confirm;
      QMUIRoundButton coordinateChooseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (coordinateChooseConfirm == null) {
        break missingId;
      }

      id = R.id.draw_addition;
      ActionButton1 drawAddition = ViewBindings.findChildViewById(rootView, id);
      if (drawAddition == null) {
        break missingId;
      }

      id = R.id.draw_all;
      LinearLayout drawAll = ViewBindings.findChildViewById(rootView, id);
      if (drawAll == null) {
        break missingId;
      }

      id = R.id.draw_freehand_polygon;
      ImageView drawFreehandPolygon = ViewBindings.findChildViewById(rootView, id);
      if (drawFreehandPolygon == null) {
        break missingId;
      }

      id = R.id.draw_freehand_polyline;
      ImageView drawFreehandPolyline = ViewBindings.findChildViewById(rootView, id);
      if (drawFreehandPolyline == null) {
        break missingId;
      }

      id = R.id.draw_line;
      ImageView drawLine = ViewBindings.findChildViewById(rootView, id);
      if (drawLine == null) {
        break missingId;
      }

      id = R.id.draw_location_all;
      ActionButton1 drawLocationAll = ViewBindings.findChildViewById(rootView, id);
      if (drawLocationAll == null) {
        break missingId;
      }

      id = R.id.draw_point;
      ImageView drawPoint = ViewBindings.findChildViewById(rootView, id);
      if (drawPoint == null) {
        break missingId;
      }

      id = R.id.draw_polygon;
      ImageView drawPolygon = ViewBindings.findChildViewById(rootView, id);
      if (drawPolygon == null) {
        break missingId;
      }

      id = R.id.draw_top_content;
      ConstraintLayout drawTopContent = ViewBindings.findChildViewById(rootView, id);
      if (drawTopContent == null) {
        break missingId;
      }

      id = R.id.dt_group;
      ActionButton1 dtGroup = ViewBindings.findChildViewById(rootView, id);
      if (dtGroup == null) {
        break missingId;
      }

      id = R.id.filter_content;
      BaseBehaviorContentView filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.form_expand;
      ActionButton formExpand = ViewBindings.findChildViewById(rootView, id);
      if (formExpand == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FragmentContainerView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The names differ only in case: hm_3D and hm_3D_all are looked up separately from
      // hm_3d_title. Resource ids are case-sensitive, so each must match the layout exactly.
      id = R.id.hm_3D;
      QMUIRoundButton hm3D = ViewBindings.findChildViewById(rootView, id);
      if (hm3D == null) {
        break missingId;
      }

      id = R.id.hm_3D_all;
      ConstraintLayout hm3DAll = ViewBindings.findChildViewById(rootView, id);
      if (hm3DAll == null) {
        break missingId;
      }

      id = R.id.hm_3d_title;
      TextView hm3dTitle = ViewBindings.findChildViewById(rootView, id);
      if (hm3dTitle == null) {
        break missingId;
      }

      id = R.id.hm_bottom_tabs;
      // Looked up as a plain View because only its id matters here; the typed views of the
      // included layout are resolved by the nested bind call below.
      View hmBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomTabs == null) {
        break missingId;
      }
      // The nested bind runs before the outer lookups continue, so any exception it raises for its
      // own views stops this method before hm_close is searched.
      LayoutHomeBottomTabsBinding binding_hmBottomTabs = LayoutHomeBottomTabsBinding.bind(hmBottomTabs);

      id = R.id.hm_close;
      QMUIRoundButton hmClose = ViewBindings.findChildViewById(rootView, id);
      if (hmClose == null) {
        break missingId;
      }

      id = R.id.hm_close_all;
      ConstraintLayout hmCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (hmCloseAll == null) {
        break missingId;
      }

      id = R.id.hm_compass;
      QMUIRoundButton hmCompass = ViewBindings.findChildViewById(rootView, id);
      if (hmCompass == null) {
        break missingId;
      }

      id = R.id.hm_compass_all;
      ConstraintLayout hmCompassAll = ViewBindings.findChildViewById(rootView, id);
      if (hmCompassAll == null) {
        break missingId;
      }

      id = R.id.hm_completion;
      QMUIRoundButton hmCompletion = ViewBindings.findChildViewById(rootView, id);
      if (hmCompletion == null) {
        break missingId;
      }

      id = R.id.hm_completion_all;
      ConstraintLayout hmCompletionAll = ViewBindings.findChildViewById(rootView, id);
      if (hmCompletionAll == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly. If rootView is not a
      // ConstraintLayout this throws a ClassCastException after the earlier lookups have passed,
      // and the views after this step are never checked.
      ConstraintLayout hmContainer = (ConstraintLayout) rootView;

      id = R.id.hm_current_zoom;
      TextView hmCurrentZoom = ViewBindings.findChildViewById(rootView, id);
      if (hmCurrentZoom == null) {
        break missingId;
      }

      id = R.id.hm_delete;
      QMUIRoundButton hmDelete = ViewBindings.findChildViewById(rootView, id);
      if (hmDelete == null) {
        break missingId;
      }

      id = R.id.hm_delete_all;
      ConstraintLayout hmDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (hmDeleteAll == null) {
        break missingId;
      }

      id = R.id.hm_draw;
      QMUIRoundButton hmDraw = ViewBindings.findChildViewById(rootView, id);
      if (hmDraw == null) {
        break missingId;
      }

      id = R.id.hm_draw_all;
      ConstraintLayout hmDrawAll = ViewBindings.findChildViewById(rootView, id);
      if (hmDrawAll == null) {
        break missingId;
      }

      id = R.id.hm_filter;
      QMUIRoundButton hmFilter = ViewBindings.findChildViewById(rootView, id);
      if (hmFilter == null) {
        break missingId;
      }

      id = R.id.hm_filter_all;
      ConstraintLayout hmFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (hmFilterAll == null) {
        break missingId;
      }

      id = R.id.hm_home;
      QMUIRoundButton hmHome = ViewBindings.findChildViewById(rootView, id);
      if (hmHome == null) {
        break missingId;
      }

      id = R.id.hm_home_all;
      ConstraintLayout hmHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (hmHomeAll == null) {
        break missingId;
      }

      id = R.id.hm_layer;
      QMUIRoundButton hmLayer = ViewBindings.findChildViewById(rootView, id);
      if (hmLayer == null) {
        break missingId;
      }

      id = R.id.hm_layer_all;
      ConstraintLayout hmLayerAll = ViewBindings.findChildViewById(rootView, id);
      if (hmLayerAll == null) {
        break missingId;
      }

      id = R.id.hm_local;
      QMUIRoundButton hmLocal = ViewBindings.findChildViewById(rootView, id);
      if (hmLocal == null) {
        break missingId;
      }

      id = R.id.hm_local_all;
      ConstraintLayout hmLocalAll = ViewBindings.findChildViewById(rootView, id);
      if (hmLocalAll == null) {
        break missingId;
      }

      id = R.id.hm_location;
      QMUIRoundButton hmLocation = ViewBindings.findChildViewById(rootView, id);
      if (hmLocation == null) {
        break missingId;
      }

      id = R.id.hm_location_all;
      ConstraintLayout hmLocationAll = ViewBindings.findChildViewById(rootView, id);
      if (hmLocationAll == null) {
        break missingId;
      }

      id = R.id.hm_location_icon;
      ImageView hmLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (hmLocationIcon == null) {
        break missingId;
      }

      id = R.id.hm_measure_all;
      ActionButton1 hmMeasureAll = ViewBindings.findChildViewById(rootView, id);
      if (hmMeasureAll == null) {
        break missingId;
      }

      id = R.id.hm_redo;
      QMUIRoundButton hmRedo = ViewBindings.findChildViewById(rootView, id);
      if (hmRedo == null) {
        break missingId;
      }

      id = R.id.hm_redo_all;
      ConstraintLayout hmRedoAll = ViewBindings.findChildViewById(rootView, id);
      if (hmRedoAll == null) {
        break missingId;
      }

      id = R.id.hm_route;
      QMUIRoundButton hmRoute = ViewBindings.findChildViewById(rootView, id);
      if (hmRoute == null) {
        break missingId;
      }

      id = R.id.hm_route_all;
      ConstraintLayout hmRouteAll = ViewBindings.findChildViewById(rootView, id);
      if (hmRouteAll == null) {
        break missingId;
      }

      id = R.id.hm_scan_all;
      ActionButton1 hmScanAll = ViewBindings.findChildViewById(rootView, id);
      if (hmScanAll == null) {
        break missingId;
      }

      id = R.id.hm_sync;
      QMUIRoundButton hmSync = ViewBindings.findChildViewById(rootView, id);
      if (hmSync == null) {
        break missingId;
      }

      id = R.id.hm_sync_all;
      ConstraintLayout hmSyncAll = ViewBindings.findChildViewById(rootView, id);
      if (hmSyncAll == null) {
        break missingId;
      }

      id = R.id.hm_undo;
      QMUIRoundButton hmUndo = ViewBindings.findChildViewById(rootView, id);
      if (hmUndo == null) {
        break missingId;
      }

      id = R.id.hm_undo_all;
      ConstraintLayout hmUndoAll = ViewBindings.findChildViewById(rootView, id);
      if (hmUndoAll == null) {
        break missingId;
      }

      id = R.id.hm_upload;
      QMUIRoundButton hmUpload = ViewBindings.findChildViewById(rootView, id);
      if (hmUpload == null) {
        break missingId;
      }

      id = R.id.hm_upload_all;
      FrameLayout hmUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (hmUploadAll == null) {
        break missingId;
      }

      id = R.id.hm_upload_img;
      ImageView hmUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (hmUploadImg == null) {
        break missingId;
      }

      id = R.id.hm_upload_text;
      TextView hmUploadText = ViewBindings.findChildViewById(rootView, id);
      if (hmUploadText == null) {
        break missingId;
      }

      id = R.id.home_point;
      QMUIRoundButton homePoint = ViewBindings.findChildViewById(rootView, id);
      if (homePoint == null) {
        break missingId;
      }

      id = R.id.home_point_all;
      ConstraintLayout homePointAll = ViewBindings.findChildViewById(rootView, id);
      if (homePointAll == null) {
        break missingId;
      }

      id = R.id.home_point_img;
      ImageView homePointImg = ViewBindings.findChildViewById(rootView, id);
      if (homePointImg == null) {
        break missingId;
      }

      id = R.id.home_point_text;
      TextView homePointText = ViewBindings.findChildViewById(rootView, id);
      if (homePointText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_frame;
      // Found as a plain View and then bound by LayoutHomeInfoFrameBinding.bind, so a missing
      // info_frame id is reported here but problems inside the included layout come from that
      // class.
      View infoFrame = ViewBindings.findChildViewById(rootView, id);
      if (infoFrame == null) {
        break missingId;
      }
      LayoutHomeInfoFrameBinding binding_infoFrame = LayoutHomeInfoFrameBinding.bind(infoFrame);

      id = R.id.layer_content;
      BaseBehaviorContentView layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.local_content;
      BaseBehaviorContentView localContent = ViewBindings.findChildViewById(rootView, id);
      if (localContent == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike most ids here, so renaming it to the
      // snake-case style requires changing this lookup too.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.route_content;
      RouteListContentView routeContent = ViewBindings.findChildViewById(rootView, id);
      if (routeContent == null) {
        break missingId;
      }

      id = R.id.route_profile;
      ActionButton1 routeProfile = ViewBindings.findChildViewById(rootView, id);
      if (routeProfile == null) {
        break missingId;
      }

      id = R.id.route_transection;
      ActionButton1 routeTransection = ViewBindings.findChildViewById(rootView, id);
      if (routeTransection == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      // A drawer below the root is found like any other child; the search runs over the
      // descendants of rootView, so the drawer's own children, such as slider below, can also be
      // found by id from the root.
      DrawerLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      // The last lookup; once it and its nested bind pass, every local holds a non-null reference.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Built in the same way as the other two included layouts, so all three binding fields are
      // set before the constructor runs.
      LayoutHomeSliderBinding binding_slider = LayoutHomeSliderBinding.bind(slider);

      // The root is cast a second time for the rootView parameter; it is the same object as
      // hmContainer, so the two fields always refer to one view.
      return new ActivityHomeBinding((ConstraintLayout) rootView, centerElevation, centerPosition,
          containerView, coordinateChoose, coordinateChooseCancel, coordinateChooseConfirm,
          drawAddition, drawAll, drawFreehandPolygon, drawFreehandPolyline, drawLine,
          drawLocationAll, drawPoint, drawPolygon, drawTopContent, dtGroup, filterContent,
          formExpand, fragmentContent, hm3D, hm3DAll, hm3dTitle, binding_hmBottomTabs, hmClose,
          hmCloseAll, hmCompass, hmCompassAll, hmCompletion, hmCompletionAll, hmContainer,
          hmCurrentZoom, hmDelete, hmDeleteAll, hmDraw, hmDrawAll, hmFilter, hmFilterAll, hmHome,
          hmHomeAll, hmLayer, hmLayerAll, hmLocal, hmLocalAll, hmLocation, hmLocationAll,
          hmLocationIcon, hmMeasureAll, hmRedo, hmRedoAll, hmRoute, hmRouteAll, hmScanAll, hmSync,
          hmSyncAll, hmUndo, hmUndoAll, hmUpload, hmUploadAll, hmUploadImg, hmUploadText, homePoint,
          homePointAll, homePointImg, homePointText, imageView2, binding_infoFrame, layerContent,
          localContent, mapView, routeContent, routeProfile, routeTransection, slideLayout,
          binding_slider);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // the number into a readable name of the form package:id/entry, so the message names the
    // layout id and not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with, for the hm_compass case above, a message ending in
    // id/hm_compass. Callers that want to survive a layout without this view must catch it around
    // inflate or bind, since no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
