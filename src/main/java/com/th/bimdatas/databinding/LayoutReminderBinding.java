/*
 * Binds the layout_reminder tree: a LinearLayout root holding a SwitchCompat under reminder_open
 * and an EditText under reminder_range. inflate builds the tree and optionally attaches it, then
 * bind resolves both views by id in that order and returns a binding only when both exist.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class LayoutReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat reminderOpen;

  @NonNull
  public final EditText reminderRange;

  /**
   * Reached only from bind after both lookups succeed, so neither field can be null.
   */
  private LayoutReminderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat reminderOpen, @NonNull EditText reminderRange) {
    this.rootView = rootView;
    this.reminderOpen = reminderOpen;
    this.reminderRange = reminderRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its LinearLayout root.
    // Attaching happens through addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // reminder_open is checked before reminder_range. If both are missing, the exception names
    // reminder_open, since the first break leaves id at that value.
    missingId: {
      id = R.id.reminder_open;
      SwitchCompat reminderOpen = ViewBindings.findChildViewById(rootView, id);
      if (reminderOpen == null) {
        break missingId;
      }

      id = R.id.reminder_range;
      EditText reminderRange = ViewBindings.findChildViewById(rootView, id);
      if (reminderRange == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new LayoutReminderBinding((LinearLayout) rootView, reminderOpen, reminderRange);
    }
    // The id is turned back into its resource name so the failure message shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
