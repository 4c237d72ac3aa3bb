/*
 * Gives typed access to the views of the QR scan screen. Only bind() is offered here, so the
 * layout is inflated elsewhere and its root is passed in. bind() checks each required id in turn
 * and either returns a binding that holds every view or throws, naming the first id it could not
 * find.
 */
package com.th.bimdatas.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

/**
 * Binding for activity_qrscan.
 */
public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TextView hmAlbum;

  @NonNull
  public final FrameLayout hmFlash;

  @NonNull
  public final ImageView hmFlashImage;

  @NonNull
  public final Toolbar topbar;

  private ActivityQrscanBinding(@NonNull LinearLayout rootView, @NonNull DecoratedBarcodeView barcodeScanner, @NonNull TextView hmAlbum, @NonNull FrameLayout hmFlash, @NonNull ImageView hmFlashImage, @NonNull Toolbar topbar) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.hmAlbum = hmAlbum;
    this.hmFlash = hmFlash;
    this.hmFlashImage = hmFlashImage;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that the error after the labelled block names the missing
    // view; any break skips the return.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.hm_album;
      TextView hmAlbum = ViewBindings.findChildViewById(rootView, id);
      if (hmAlbum == null) {
        break missingId;
      }

      id = R.id.hm_flash;
      FrameLayout hmFlash = ViewBindings.findChildViewById(rootView, id);
      if (hmFlash == null) {
        break missingId;
      }

      id = R.id.hm_flash_image;
      ImageView hmFlashImage = ViewBindings.findChildViewById(rootView, id);
      if (hmFlashImage == null) {
        break missingId;
      }

      id = R.id.topbar;
      Toolbar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; unlike the login
      // binding, the root is not also exposed as a public field.
      return new ActivityQrscanBinding((LinearLayout) rootView, barcodeScanner, hmAlbum, hmFlash, hmFlashImage, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the missing id, so a layout edit that drops or
    // renames one of these views fails here, when bind() is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
