/*
 * Binds the item_terrain_download layout, where a ConstraintLayout root holds icons, two code
 * labels, a colour strip, a download progress button and a text column. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and, only
 * when all are found, calls the private constructor, whose final fields callers then read
 * directly. If a child is missing, nothing is built and bind throws a NullPointerException that
 * names that child's resource. The root object is exposed twice, through getRoot and as
 * terrainContainer.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.th.bimdatas.R;
import com.th.bimdatas.utils.downloadButton.DownloadProgressButton;

public final class ItemTerrainDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView layerCode;

  @NonNull
  public final TextView layerCodeCount;

  @NonNull
  public final ImageView terrainCheck;

  @NonNull
  public final QMUILinearLayout terrainColor;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child, so this never
   * refers to a nested view.
   */
  @NonNull
  public final ConstraintLayout terrainContainer;

  @NonNull
  public final DownloadProgressButton terrainDownloadProgress;

  @NonNull
  public final ImageView terrainMore;

  @NonNull
  public final LinearLayout terrainText;

  private ItemTerrainDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endIcon, @NonNull TextView layerCode, @NonNull TextView layerCodeCount,
      @NonNull ImageView terrainCheck, @NonNull QMUILinearLayout terrainColor,
      @NonNull ConstraintLayout terrainContainer,
      @NonNull DownloadProgressButton terrainDownloadProgress, @NonNull ImageView terrainMore,
      @NonNull LinearLayout terrainText) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.layerCode = layerCode;
    this.layerCodeCount = layerCodeCount;
    this.terrainCheck = terrainCheck;
    this.terrainColor = terrainColor;
    this.terrainContainer = terrainContainer;
    this.terrainDownloadProgress = terrainDownloadProgress;
    this.terrainMore = terrainMore;
    this.terrainText = terrainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerrainDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to produce layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerrainDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_terrain_download, parent, false);
    // Attaching by hand keeps that return value. Passing true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerrainDownloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is set before each search, so after a break it holds the first missing child in this
    // order. For example, if end_icon is found but layer_code is absent, the error names
    // layer_code even when later children are also missing.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.layer_code;
      TextView layerCode = ViewBindings.findChildViewById(rootView, id);
      if (layerCode == null) {
        break missingId;
      }

      id = R.id.layer_code_count;
      TextView layerCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (layerCodeCount == null) {
        break missingId;
      }

      id = R.id.terrain_check;
      ImageView terrainCheck = ViewBindings.findChildViewById(rootView, id);
      if (terrainCheck == null) {
        break missingId;
      }

      id = R.id.terrain_color;
      QMUILinearLayout terrainColor = ViewBindings.findChildViewById(rootView, id);
      if (terrainColor == null) {
        break missingId;
      }

      // This view is not looked up or null-checked. A root of any other type throws
      // ClassCastException here, before the last three children are searched.
      ConstraintLayout terrainContainer = (ConstraintLayout) rootView;

      id = R.id.terrain_download_progress;
      DownloadProgressButton terrainDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (terrainDownloadProgress == null) {
        break missingId;
      }

      id = R.id.terrain_more;
      ImageView terrainMore = ViewBindings.findChildViewById(rootView, id);
      if (terrainMore == null) {
        break missingId;
      }

      id = R.id.terrain_text;
      LinearLayout terrainText = ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so every field passed to the
      // constructor is non-null.
      return new ItemTerrainDownloadBinding((ConstraintLayout) rootView, endIcon, layerCode,
          layerCodeCount, terrainCheck, terrainColor, terrainContainer, terrainDownloadProgress,
          terrainMore, terrainText);
    }
    // Converts the numeric id into its resource name, so the message names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
