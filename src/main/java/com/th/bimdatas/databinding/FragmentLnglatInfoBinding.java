/*
 * Holds typed references to the root ConstraintLayout and the seven child views of the
 * fragment_lnglat_info layout. inflate creates the tree from that layout and passes its root to
 * bind. bind finds each child by id and builds the binding, or throws naming the first absent id.
 * The constructor is private, so every instance comes from bind and no field is ever null.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.th.bimdatas.R;

public final class FragmentLnglatInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homePointImg;

  @NonNull
  public final TextView homePointText;

  @NonNull
  public final ImageView lnglatClose;

  @NonNull
  public final TextView lnglatContent;

  @NonNull
  public final TextView lnglatInfo;

  /**
   * QMUIRoundButton comes from the QMUI library; the view with this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton lnglatNavi;

  @NonNull
  public final TextView lnglatTitle;

  private FragmentLnglatInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homePointImg, @NonNull TextView homePointText,
      @NonNull ImageView lnglatClose, @NonNull TextView lnglatContent,
      @NonNull TextView lnglatInfo, @NonNull QMUIRoundButton lnglatNavi,
      @NonNull TextView lnglatTitle) {
    this.rootView = rootView;
    this.homePointImg = homePointImg;
    this.homePointText = homePointText;
    this.lnglatClose = lnglatClose;
    this.lnglatContent = lnglatContent;
    this.lnglatInfo = lnglatInfo;
    this.lnglatNavi = lnglatNavi;
    this.lnglatTitle = lnglatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLnglatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no parent layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLnglatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root; parent, when given,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_lnglat_info, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLnglatInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom and the first null ends the block; with both lnglat_close and
    // lnglat_title absent, only lnglat_close is reported.
    missingId: {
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

      id = R.id.lnglat_close;
      ImageView lnglatClose = ViewBindings.findChildViewById(rootView, id);
      if (lnglatClose == null) {
        break missingId;
      }

      id = R.id.lnglat_content;
      TextView lnglatContent = ViewBindings.findChildViewById(rootView, id);
      if (lnglatContent == null) {
        break missingId;
      }

      id = R.id.lnglat_info;
      TextView lnglatInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnglatInfo == null) {
        break missingId;
      }

      id = R.id.lnglat_navi;
      QMUIRoundButton lnglatNavi = ViewBindings.findChildViewById(rootView, id);
      if (lnglatNavi == null) {
        break missingId;
      }

      id = R.id.lnglat_title;
      TextView lnglatTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnglatTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
      // though all seven children were found.
      return new FragmentLnglatInfoBinding((ConstraintLayout) rootView, homePointImg,
          homePointText, lnglatClose, lnglatContent, lnglatInfo, lnglatNavi, lnglatTitle);
    }
    // The reported name has the form package:id/entry, taken from the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
