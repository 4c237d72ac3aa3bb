/*
 * Binds the item_offline_download layout to fourteen typed fields: thirteen found by id and
 * layerContainer, which is the ConstraintLayout root itself. bind looks the thirteen ids up in
 * alphabetical order and stops at the first absent one, throwing with its resource name; both
 * inflate overloads end in bind. Callers therefore get either a holder whose fields are all
 * non-null or an exception, never a partial one.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;

public final class ItemOfflineDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final LinearLayout cancelAction;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  /**
   * The root view under a second name; rootView and layerContainer are one object.
   */
  @NonNull
  public final ConstraintLayout layerContainer;

  @NonNull
  public final TextView layerName;

  @NonNull
  public final TextView layerZoomRange;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView terrainCheck;

  @NonNull
  public final ImageView terrainMore;

  @NonNull
  public final LinearLayout terrainText;

  /**
   * Private, so instances come only from bind, which passes in views it has already located.
   */
  private ItemOfflineDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull LinearLayout cancelAction,
      @NonNull ImageView copyIcon, @NonNull ImageView deleteIcon, @NonNull ImageView editIcon,
      @NonNull ConstraintLayout layerContainer, @NonNull TextView layerName,
      @NonNull TextView layerZoomRange, @NonNull TextView loadingText,
      @NonNull LinearLayout loadingView, @NonNull ImageView shareIcon,
      @NonNull ImageView terrainCheck, @NonNull ImageView terrainMore,
      @NonNull LinearLayout terrainText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cancelAction = cancelAction;
    this.copyIcon = copyIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.layerContainer = layerContainer;
    this.layerName = layerName;
    this.layerZoomRange = layerZoomRange;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.shareIcon = shareIcon;
    this.terrainCheck = terrainCheck;
    this.terrainMore = terrainMore;
    this.terrainText = terrainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are not turned into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards gives the root params generated by parent
    // either way; only the addView call depends on the flag, and it needs parent non-null.
    View root = inflater.inflate(R.layout.item_offline_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDownloadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order written; with several views absent only the earliest, counting from
    // btn_cancel, is reported, so fixing one can surface the next on the following run.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      LinearLayout cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // The root is cast without a lookup after five views are found; a root of a different class
      // passes those lookups and then throws ClassCastException here.
      ConstraintLayout layerContainer = (ConstraintLayout) rootView;

      id = R.id.layer_name;
      TextView layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.layer_zoom_range;
      TextView layerZoomRange = ViewBindings.findChildViewById(rootView, id);
      if (layerZoomRange == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.terrain_check;
      ImageView terrainCheck = ViewBindings.findChildViewById(rootView, id);
      if (terrainCheck == null) {
        break missingId;
      }

      id = R.id.terrain_more;
      ImageView terrainMore = ViewBindings.findChildViewById(rootView, id);
      if (terrainMore == null) {
        break missingId;
      }

      id = R.id.terrain_text;
      // Last lookup; success means all thirteen ids resolved beneath the root.
      LinearLayout terrainText = ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; since thirteen are views
      // of only four classes, swapping two of the same class would still compile and bind the
      // wrong views.
      return new ItemOfflineDownloadBinding((ConstraintLayout) rootView, btnCancel, cancelAction,
          copyIcon, deleteIcon, editIcon, layerContainer, layerName, layerZoomRange, loadingText,
          loadingView, shareIcon, terrainCheck, terrainMore, terrainText);
    }
    // id still holds the failing R.id value, which getResourceName turns into the readable name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
