/*
 * Binds the fragment_watermark_project layout to an object exposing its root LinearLayout, a close
 * ImageView, a RecyclerView and a save TextView. bind verifies the three children in order before
 * the private constructor runs. The inflate overloads only inflate and optionally attach, then
 * hand the root to bind.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.bimdatas.R;

public final class FragmentWatermarkProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView projectClose;

  /**
   * Only the view is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final TextView projectSave;

  private FragmentWatermarkProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView projectClose, @NonNull RecyclerView projectList,
      @NonNull TextView projectSave) {
    this.rootView = rootView;
    this.projectClose = projectClose;
    this.projectList = projectList;
    this.projectSave = projectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watermark_project, parent, false);
    // Attaching needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.project_close;
      ImageView projectClose = ViewBindings.findChildViewById(rootView, id);
      if (projectClose == null) {
        break missingId;
      }

      id = R.id.project_list;
      // The RecyclerView is found like any other child; a view of a different class under this id
      // fails the implicit cast on assignment.
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.project_save;
      TextView projectSave = ViewBindings.findChildViewById(rootView, id);
      if (projectSave == null) {
        break missingId;
      }

      return new FragmentWatermarkProjectBinding((LinearLayout) rootView, projectClose, projectList,
          projectSave);
    }
    // Reached only after a break. With project_close and project_list present but project_save
    // missing, id is R.id.project_save, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
