/*
 * Gives typed access to the three LinearLayout children of the dialog_select_file_type layout,
 * btn_camera, btn_image and ll_file, under a LinearLayout root. The inflate overloads build the
 * view tree and delegate to bind, the only place the fields are filled. A binding exists only if
 * every child was found.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libmediaviewer.R;

public final class DialogSelectFileTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final LinearLayout llFile;

  private DialogSelectFileTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnImage,
      @NonNull LinearLayout llFile) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnImage = btnImage;
    this.llFile = llFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. If btn_camera is present but btn_image is not, the block ends
    // there, the exception message names btn_image, and ll_file is never checked.
    missingId: {
      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_image;
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      return new DialogSelectFileTypeBinding((LinearLayout) rootView, btnCamera, btnImage,
          llFile);
    }
    // The numeric id is resolved through the root's resources to its readable resource name before
    // the exception message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
