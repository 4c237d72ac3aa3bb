/*
 * Wraps the dialog_loading_progress layout, a CardView root holding a content LinearLayout, a
 * QMUIProgressBar and a text view. inflate builds the tree and hands it to bind, which finds the
 * three children and also keeps the root as dataDownloadProgress. Because the binding is built
 * only after every lookup succeeds, all five references are non-null. dataDownloadProgress and
 * getRoot() always return the same CardView instance.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.th.bimdatas.R;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CardView dataDownloadProgress;

  @NonNull
  public final QMUIProgressBar loadingProgress;

  @NonNull
  public final TextView loadingProgressText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * child view.
   */
  private DialogLoadingProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentView, @NonNull CardView dataDownloadProgress,
      @NonNull QMUIProgressBar loadingProgress, @NonNull TextView loadingProgressText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataDownloadProgress = dataDownloadProgress;
    this.loadingProgress = loadingProgress;
    this.loadingProgressText = loadingProgressText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the parent is passed only so the root
    // gets fitting layout parameters.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the exception below reports whichever of content_view,
    // loading_progress or loading_progress_text was not found first.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is used directly for this field instead of being searched for among the children.
      // The field is therefore never missing, and it is the same object that getRoot() returns.
      CardView dataDownloadProgress = (CardView) rootView;

      id = R.id.loading_progress;
      QMUIProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress_text;
      TextView loadingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressText == null) {
        break missingId;
      }

      // The root is cast to CardView twice, once above and once here; a layout with a different
      // root type fails with ClassCastException.
      return new DialogLoadingProgressBinding((CardView) rootView, contentView,
          dataDownloadProgress, loadingProgress, loadingProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
