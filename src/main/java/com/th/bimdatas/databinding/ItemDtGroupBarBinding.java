/*
 * Holds the item_dt_group_bar layout's three ActionButton1 views, dt_close, dt_completion and
 * dt_split, next to its ConstraintLayout root; bind checks them in that order and stops at the
 * first one absent.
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

import com.th.bimdatas.R;
import com.th.bimdatas.app.base.common.ActionButton1;

public final class ItemDtGroupBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton1 dtClose;

  @NonNull
  public final ActionButton1 dtCompletion;

  @NonNull
  public final ActionButton1 dtSplit;

  private ItemDtGroupBarBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton1 dtClose,
      @NonNull ActionButton1 dtCompletion, @NonNull ActionButton1 dtSplit) {
    this.rootView = rootView;
    this.dtClose = dtClose;
    this.dtCompletion = dtCompletion;
    this.dtSplit = dtSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDtGroupBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDtGroupBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dt_group_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDtGroupBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Because id is set before each lookup, a break leaves it on the view that failed; if dt_close
    // and dt_split were both absent, the message names only dt_close.
    missingId: {
      id = R.id.dt_close;
      ActionButton1 dtClose = ViewBindings.findChildViewById(rootView, id);
      if (dtClose == null) {
        break missingId;
      }

      id = R.id.dt_completion;
      ActionButton1 dtCompletion = ViewBindings.findChildViewById(rootView, id);
      if (dtCompletion == null) {
        break missingId;
      }

      id = R.id.dt_split;
      ActionButton1 dtSplit = ViewBindings.findChildViewById(rootView, id);
      if (dtSplit == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which is what the @NonNull
      // public fields rely on.
      return new ItemDtGroupBarBinding((ConstraintLayout) rootView, dtClose, dtCompletion, dtSplit);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
