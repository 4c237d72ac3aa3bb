/*
 * Binds the fragment_paint layout: a FrameLayout root holding a PhotoEditorView, a
 * WatermarkOverlayView and thirteen QMUIRoundButton controls, each kept in a public final field.
 * Callers get an instance from an inflate overload or from bind on a view that is already
 * inflated, and both inflate paths end in bind. bind finds all fifteen children by ID below the
 * root and either builds the binding or throws, so a returned instance never holds a null field.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;
import com.th.bimdatas.app.tools.paint.ui.WatermarkOverlayView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class FragmentPaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton clear;

  @NonNull
  public final QMUIRoundButton close;

  @NonNull
  public final QMUIRoundButton eraser;

  @NonNull
  public final QMUIRoundButton image;

  /**
   * The editing surface, and the only child bound as a PhotoEditorView rather than a button or the
   * overlay.
   */
  @NonNull
  public final PhotoEditorView paintView;

  @NonNull
  public final QMUIRoundButton redo;

  @NonNull
  public final QMUIRoundButton remark;

  @NonNull
  public final QMUIRoundButton rotate;

  @NonNull
  public final QMUIRoundButton save;

  @NonNull
  public final QMUIRoundButton setting;

  @NonNull
  public final QMUIRoundButton shape;

  @NonNull
  public final QMUIRoundButton undo;

  @NonNull
  public final QMUIRoundButton watermark;

  /**
   * Bound from the watermark_overlay ID and separate from the watermark button field above, which
   * has a different ID.
   */
  @NonNull
  public final WatermarkOverlayView watermarkOverlay;

  @NonNull
  public final QMUIRoundButton whiteBoard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references.
   */
  private FragmentPaintBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton clear,
      @NonNull QMUIRoundButton close, @NonNull QMUIRoundButton eraser,
      @NonNull QMUIRoundButton image, @NonNull PhotoEditorView paintView,
      @NonNull QMUIRoundButton redo, @NonNull QMUIRoundButton remark,
      @NonNull QMUIRoundButton rotate, @NonNull QMUIRoundButton save,
      @NonNull QMUIRoundButton setting, @NonNull QMUIRoundButton shape,
      @NonNull QMUIRoundButton undo, @NonNull QMUIRoundButton watermark,
      @NonNull WatermarkOverlayView watermarkOverlay, @NonNull QMUIRoundButton whiteBoard) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.eraser = eraser;
    this.image = image;
    this.paintView = paintView;
    this.redo = redo;
    this.remark = remark;
    this.rotate = rotate;
    this.save = save;
    this.setting = setting;
    this.shape = shape;
    this.undo = undo;
    this.watermark = watermark;
    this.watermarkOverlay = watermarkOverlay;
    this.whiteBoard = whiteBoard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout parameters, and addView
    // below does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being checked, so after a break it names the view that was not found.
    // Lookups run in field-name order. For example, if both redo and undo are absent, redo is
    // reported because it is checked first and ends the block.
    missingId: {
      id = R.id.clear;
      QMUIRoundButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      QMUIRoundButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eraser;
      QMUIRoundButton eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRoundButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout ID is paint_view while the field is paintView. watermark_overlay and
      // white_board below pair the same way, so the exact R.id name is needed.
      id = R.id.paint_view;
      PhotoEditorView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.redo;
      QMUIRoundButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.remark;
      QMUIRoundButton remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rotate;
      QMUIRoundButton rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      QMUIRoundButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setting;
      QMUIRoundButton setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shape;
      QMUIRoundButton shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.undo;
      QMUIRoundButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.watermark;
      QMUIRoundButton watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermark_overlay;
      WatermarkOverlayView watermarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (watermarkOverlay == null) {
        break missingId;
      }

      id = R.id.white_board;
      QMUIRoundButton whiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentPaintBinding((FrameLayout) rootView, clear, close, eraser, image,
          paintView, redo, remark, rotate, save, setting, shape, undo, watermark, watermarkOverlay,
          whiteBoard);
    }
    // getResourceName returns the qualified package:type/entry name, so the message shows a
    // readable ID instead of the raw integer. An ID not found in resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
