/*
 * Binds the home slider, whose root is a NestedScrollView holding a QMUIGroupListView and three
 * text views. inflate builds it from R.layout.layout_home_slider and passes the root to bind. bind
 * checks four children by id and exposes the root twice: through getRoot and through the menu
 * field.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.th.bimdatas.R;

public final class LayoutHomeSliderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIGroupListView body;

  /**
   * The root itself rather than a child, so menu and getRoot return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView menu;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userName;

  private LayoutHomeSliderBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIGroupListView body, @NonNull NestedScrollView menu, @NonNull TextView orgName,
      @NonNull TextView userAccount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.body = body;
    this.menu = menu;
    this.orgName = orgName;
    this.userAccount = userAccount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts.
    // Attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.layout_home_slider, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSliderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup stops at the first missing id, in the order body, org_name, user_account,
    // user_name.
    missingId: {
      id = R.id.body;
      QMUIGroupListView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // No lookup happens here, and id still holds R.id.body. The next statement reassigns id
      // before any further break, so failures are still reported correctly. The cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView menu = (NestedScrollView) rootView;

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new LayoutHomeSliderBinding((NestedScrollView) rootView, body, menu, orgName,
          userAccount, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
