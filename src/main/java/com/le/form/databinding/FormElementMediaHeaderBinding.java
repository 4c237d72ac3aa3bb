/*
 * Binds form_element_media_header: a ConstraintLayout root, exposed as formHeader, holding a
 * RecordAudioButton, five ImageViews for camera, paint, photo, screenshot and video, and a title
 * TextView. The inflate overloads create a detached root, add it to a parent on request and pass
 * it to bind. bind resolves the seven children one by one and returns a binding only when all are
 * present, so no field of a returned binding is null.
 */
package com.le.form.databinding;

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

import com.le.form.R;
import com.le.utils.audio.RecordAudioButton;

/**
 * A view binding class for the layout file {@code form_element_media_header.xml}.
 */
public final class FormElementMediaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formHeader;

  @NonNull
  public final RecordAudioButton mediaAudio;

  @NonNull
  public final ImageView mediaCamera;

  @NonNull
  public final ImageView mediaPaint;

  @NonNull
  public final ImageView mediaPhoto;

  @NonNull
  public final ImageView mediaScreenshot;

  @NonNull
  public final ImageView mediaVideo;

  @NonNull
  public final TextView title;

  private FormElementMediaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formHeader, @NonNull RecordAudioButton mediaAudio,
      @NonNull ImageView mediaCamera, @NonNull ImageView mediaPaint, @NonNull ImageView mediaPhoto,
      @NonNull ImageView mediaScreenshot, @NonNull ImageView mediaVideo, @NonNull TextView title) {
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.mediaAudio = mediaAudio;
    this.mediaCamera = mediaCamera;
    this.mediaPaint = mediaPaint;
    this.mediaPhoto = mediaPhoto;
    this.mediaScreenshot = mediaScreenshot;
    this.mediaVideo = mediaVideo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementMediaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not given to inflate, so the returned view stays the layout root; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.form_element_media_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementMediaHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // formHeader is the root, cast before any lookup; findChildViewById searches below the root
      // only, so it could not supply this view.
      ConstraintLayout formHeader = (ConstraintLayout) rootView;

      // Lookups follow media_audio, media_camera, media_paint, media_photo, media_screenshot,
      // media_video, title; id always holds the ID being tried when a break happens.
      id = R.id.media_audio;
      // The result is cast to RecordAudioButton at assignment, so a media_audio view of another
      // type throws ClassCastException.
      RecordAudioButton mediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (mediaAudio == null) {
        break missingId;
      }

      id = R.id.media_camera;
      ImageView mediaCamera = ViewBindings.findChildViewById(rootView, id);
      if (mediaCamera == null) {
        break missingId;
      }

      id = R.id.media_paint;
      ImageView mediaPaint = ViewBindings.findChildViewById(rootView, id);
      if (mediaPaint == null) {
        break missingId;
      }

      id = R.id.media_photo;
      ImageView mediaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mediaPhoto == null) {
        break missingId;
      }

      id = R.id.media_screenshot;
      ImageView mediaScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (mediaScreenshot == null) {
        break missingId;
      }

      id = R.id.media_video;
      ImageView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormElementMediaHeaderBinding((ConstraintLayout) rootView, formHeader, mediaAudio,
          mediaCamera, mediaPaint, mediaPhoto, mediaScreenshot, mediaVideo, title);
    }
    // For example, if only media_screenshot is absent, the five earlier lookups succeed and the
    // message names media_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
