/*
 * Binds the dialog_captured_photos layout, a LinearLayout root holding a close button, a photo
 * grid and a title. inflate creates the tree, and bind looks up the three views in order, building
 * the binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class DialogCapturedPhotosBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind means a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final GridLayout gridPhotos;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCapturedPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDialogClose, @NonNull GridLayout gridPhotos,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.gridPhotos = gridPhotos;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapturedPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapturedPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root. Because addView is
    // called afterwards, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_captured_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapturedPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so the error path after the block can report which
    // view was absent. For example, a missing grid_photos leaves id at R.id.grid_photos, and
    // tv_dialog_title is not searched.
    missingId: {
      id = R.id.btn_dialog_close;
      ImageView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.grid_photos;
      GridLayout gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCapturedPhotosBinding((LinearLayout) rootView, btnDialogClose, gridPhotos,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
