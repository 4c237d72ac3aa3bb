/*
 * Holds typed references to the root LinearLayout and the four children of
 * fragment_watermark_operator: a close ImageView, an EditText, a save TextView and a Button.
 * Instances come only from bind, reached directly or through the inflate overloads. Each instance
 * is built after all four lookups succeed.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView operatorClose;

  @NonNull
  public final EditText operatorInput;

  @NonNull
  public final TextView operatorSave;

  @NonNull
  public final Button useCurrentUser;

  /**
   * Takes every view already resolved by bind; the fields are final, so a binding stays tied to
   * one inflated hierarchy.
   */
  private FragmentWatermarkOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView operatorClose, @NonNull EditText operatorInput,
      @NonNull TextView operatorSave, @NonNull Button useCurrentUser) {
    this.rootView = rootView;
    this.operatorClose = operatorClose;
    this.operatorInput = operatorInput;
    this.operatorSave = operatorSave;
    this.useCurrentUser = useCurrentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the layout root itself, which bind
    // requires, rather than parent.
    View root = inflater.inflate(R.layout.fragment_watermark_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
      // was missing.
      id = R.id.operator_close;
      ImageView operatorClose = ViewBindings.findChildViewById(rootView, id);
      if (operatorClose == null) {
        break missingId;
      }

      id = R.id.operator_input;
      EditText operatorInput = ViewBindings.findChildViewById(rootView, id);
      if (operatorInput == null) {
        break missingId;
      }

      id = R.id.operator_save;
      TextView operatorSave = ViewBindings.findChildViewById(rootView, id);
      if (operatorSave == null) {
        break missingId;
      }

      id = R.id.use_current_user;
      Button useCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentUser == null) {
        break missingId;
      }

      return new FragmentWatermarkOperatorBinding((LinearLayout) rootView, operatorClose,
          operatorInput, operatorSave, useCurrentUser);
    }
    // For example, if operator_close, operator_input and operator_save exist but use_current_user
    // does not, the fourth check breaks and the message carries the resource name of
    // R.id.use_current_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
