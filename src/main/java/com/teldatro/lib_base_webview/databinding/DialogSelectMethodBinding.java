/*
 * Binds the dialog_select_method layout: a LinearLayout root, a LinearLayoutCompat and three
 * TextViews. Unlike the other fields, dialogSelectMethodBody is not searched for; bind casts the
 * root itself, so that field and getRoot return the same view. The four remaining children are
 * looked up in order, and the first missing one aborts construction with an exception naming its
 * id.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class DialogSelectMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout dialogSelectMethodBody;

  @NonNull
  public final LinearLayoutCompat tvOtherMethod;

  @NonNull
  public final TextView tvTakeGallery;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final TextView tvTakeVideo;

  private DialogSelectMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSelectMethodBody, @NonNull LinearLayoutCompat tvOtherMethod,
      @NonNull TextView tvTakeGallery, @NonNull TextView tvTakePicture,
      @NonNull TextView tvTakeVideo) {
    this.rootView = rootView;
    this.dialogSelectMethodBody = dialogSelectMethodBody;
    this.tvOtherMethod = tvOtherMethod;
    this.tvTakeGallery = tvTakeGallery;
    this.tvTakePicture = tvTakePicture;
    this.tvTakeVideo = tvTakeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the dialog content detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the missing-view path, so a root that is not
      // a LinearLayout throws ClassCastException rather than the missing-view exception.
      LinearLayout dialogSelectMethodBody = (LinearLayout) rootView;

      id = R.id.tv_other_method;
      LinearLayoutCompat tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_take_gallery;
      TextView tvTakeGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      // The cast repeats the one above on the same reference, so both arguments point at one view.
      return new DialogSelectMethodBinding((LinearLayout) rootView, dialogSelectMethodBody,
          tvOtherMethod, tvTakeGallery, tvTakePicture, tvTakeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
