/*
 * Binds the form_element_media_row layout. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind looks up the file-name and
 * remark texts and the delete and photo images by id and keeps them with the root. The root must
 * be a ConstraintLayout, or the cast in bind fails, and a missing child view makes bind throw
 * NullPointerException naming its id.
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

/**
 * A view binding class for the layout file {@code form_element_media_row.xml}.
 */
public final class FormElementMediaRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaFileName;

  @NonNull
  public final TextView mediaRemark;

  @NonNull
  public final ImageView mediaRowDelete;

  @NonNull
  public final ImageView mediaRowPhoto;

  private FormElementMediaRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mediaFileName, @NonNull TextView mediaRemark, @NonNull ImageView mediaRowDelete, @NonNull ImageView mediaRowPhoto) {
    this.rootView = rootView;
    this.mediaFileName = mediaFileName;
    this.mediaRemark = mediaRemark;
    this.mediaRowDelete = mediaRowDelete;
    this.mediaRowPhoto = mediaRowPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementMediaRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementMediaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it.
    // Attaching is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.form_element_media_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementMediaRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id, so
    // the code after the block reports that id.
    missingId: {
      id = R.id.media_file_name;
      // findChildViewById searches the views below rootView and skips rootView itself.
      TextView mediaFileName = ViewBindings.findChildViewById(rootView, id);
      if (mediaFileName == null) {
        break missingId;
      }

      id = R.id.media_remark;
      TextView mediaRemark = ViewBindings.findChildViewById(rootView, id);
      if (mediaRemark == null) {
        break missingId;
      }

      id = R.id.media_row_delete;
      ImageView mediaRowDelete = ViewBindings.findChildViewById(rootView, id);
      if (mediaRowDelete == null) {
        break missingId;
      }

      id = R.id.media_row_photo;
      ImageView mediaRowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mediaRowPhoto == null) {
        break missingId;
      }

      return new FormElementMediaRowBinding((ConstraintLayout) rootView, mediaFileName, mediaRemark, mediaRowDelete, mediaRowPhoto);
    }
    // getResourceName gives the full "package:type/name" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
