/*
 * Gives typed access to the views of the community_pop_record_voice layout: two ImageView and two
 * TextView children of a FrameLayout root. Both inflate overloads end in bind, which can also wrap
 * a view tree inflated elsewhere. bind fetches the children one at a time and either returns a
 * binding holding all four or throws naming the first ID it could not find.
 */
package com.le.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.le.form.R;

/**
 * A view binding class for the layout file {@code community_pop_record_voice.xml}.
 */
public final class CommunityPopRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRcStatus;

  @NonNull
  public final ImageView ivRcVolume;

  @NonNull
  public final TextView tvRcStatus;

  @NonNull
  public final TextView tvRcTime;

  private CommunityPopRecordVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRcStatus, @NonNull ImageView ivRcVolume, @NonNull TextView tvRcStatus,
      @NonNull TextView tvRcTime) {
    this.rootView = rootView;
    this.ivRcStatus = ivRcStatus;
    this.ivRcVolume = ivRcVolume;
    this.tvRcStatus = tvRcStatus;
    this.tvRcTime = tvRcTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand instead, because attaching during
    // inflation would return the parent, and bind needs the layout's own root. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.community_pop_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the failing ID; if tv_rc_status
    // is absent, the message names it although both images were found.
    missingId: {
      id = R.id.iv_rc_status;
      ImageView ivRcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRcStatus == null) {
        break missingId;
      }

      id = R.id.iv_rc_volume;
      ImageView ivRcVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivRcVolume == null) {
        break missingId;
      }

      id = R.id.tv_rc_status;
      TextView tvRcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRcStatus == null) {
        break missingId;
      }

      id = R.id.tv_rc_time;
      TextView tvRcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRcTime == null) {
        break missingId;
      }

      return new CommunityPopRecordVoiceBinding((FrameLayout) rootView, ivRcStatus, ivRcVolume,
          tvRcStatus, tvRcTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
