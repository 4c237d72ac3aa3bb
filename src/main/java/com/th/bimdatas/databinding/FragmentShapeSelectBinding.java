/*
 * Binds fragment_shape_select, a ConstraintLayout root with seventeen named children. They are
 * five QMUIRoundButton controls (brush, line, oval, rectangle, selectedColor), two SeekBars with
 * two TextViews, four LinearLayouts, a RecyclerView, a nested ConstraintLayout, a
 * HorizontalScrollView and a plain View. Both inflate overloads end in bind, which finds each
 * child by ID below the root. bind returns a binding only when all seventeen exist and otherwise
 * throws, naming the first missing ID.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;

public final class FragmentShapeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton brush;

  /**
   * A RecyclerView bound from ID color. Do not confuse it with colors, a ConstraintLayout, or
   * selectedColor, a button.
   */
  @NonNull
  public final RecyclerView color;

  /**
   * A second ConstraintLayout nested below the root. Its field type and the root's type are the
   * same class but are separate views.
   */
  @NonNull
  public final ConstraintLayout colors;

  /**
   * Typed as a plain View, so whatever view class the layout uses for the divider ID satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final QMUIRoundButton line;

  /**
   * opacity and size are LinearLayout containers, not numbers. The SeekBars that hold progress
   * values are shapeOpacity and shapeSize.
   */
  @NonNull
  public final LinearLayout opacity;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final QMUIRoundButton oval;

  @NonNull
  public final QMUIRoundButton rectangle;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final QMUIRoundButton selectedColor;

  @NonNull
  public final SeekBar shapeOpacity;

  @NonNull
  public final LinearLayout shapeOpacityLayout;

  @NonNull
  public final SeekBar shapeSize;

  @NonNull
  public final HorizontalScrollView shapes;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView sizeText;

  /**
   * Private, so instances come only from bind after every child has been checked for null. The
   * constructor only stores the references.
   */
  private FragmentShapeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton brush, @NonNull RecyclerView color,
      @NonNull ConstraintLayout colors, @NonNull View divider, @NonNull QMUIRoundButton line,
      @NonNull LinearLayout opacity, @NonNull TextView opacityText, @NonNull QMUIRoundButton oval,
      @NonNull QMUIRoundButton rectangle, @NonNull LinearLayout seekLayout,
      @NonNull QMUIRoundButton selectedColor, @NonNull SeekBar shapeOpacity,
      @NonNull LinearLayout shapeOpacityLayout, @NonNull SeekBar shapeSize,
      @NonNull HorizontalScrollView shapes, @NonNull LinearLayout size,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.brush = brush;
    this.color = color;
    this.colors = colors;
    this.divider = divider;
    this.line = line;
    this.opacity = opacity;
    this.opacityText = opacityText;
    this.oval = oval;
    this.rectangle = rectangle;
    this.seekLayout = seekLayout;
    this.selectedColor = selectedColor;
    this.shapeOpacity = shapeOpacity;
    this.shapeOpacityLayout = shapeOpacityLayout;
    this.shapeSize = shapeSize;
    this.shapes = shapes;
    this.size = size;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShapeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShapeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout parameters and addView
    // below does the attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shape_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShapeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Seventeen lookups run in field-name order from brush to size_text, and id keeps the one last
    // tried. For example, if only size_text were missing, the sixteen earlier lookups succeed and
    // the message names size_text.
    missingId: {
      id = R.id.brush;
      QMUIRoundButton brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.color;
      RecyclerView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colors;
      ConstraintLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so assigning its result to View accepts any view class here.
      // A typed field such as LinearLayout would instead fail at the assignment if the layout used
      // another class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line;
      QMUIRoundButton line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.opacity;
      LinearLayout opacity = ViewBindings.findChildViewById(rootView, id);
      if (opacity == null) {
        break missingId;
      }

      id = R.id.opacity_text;
      TextView opacityText = ViewBindings.findChildViewById(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      id = R.id.oval;
      QMUIRoundButton oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.rectangle;
      QMUIRoundButton rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      // seekLayout through shapes use camel-case IDs in the layout, unlike opacity_text and
      // size_text. Each lookup must use the R.id name exactly.
      id = R.id.seekLayout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      QMUIRoundButton selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.shapeOpacity;
      SeekBar shapeOpacity = ViewBindings.findChildViewById(rootView, id);
      if (shapeOpacity == null) {
        break missingId;
      }

      id = R.id.shapeOpacityLayout;
      LinearLayout shapeOpacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeOpacityLayout == null) {
        break missingId;
      }

      id = R.id.shapeSize;
      SeekBar shapeSize = ViewBindings.findChildViewById(rootView, id);
      if (shapeSize == null) {
        break missingId;
      }

      id = R.id.shapes;
      HorizontalScrollView shapes = ViewBindings.findChildViewById(rootView, id);
      if (shapes == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentShapeSelectBinding((ConstraintLayout) rootView, brush, color, colors,
          divider, line, opacity, opacityText, oval, rectangle, seekLayout, selectedColor,
          shapeOpacity, shapeOpacityLayout, shapeSize, shapes, size, sizeText);
    }
    // getResourceName gives the qualified package:type/entry form, so the message names the ID
    // readably. An ID not present in resources makes this throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
