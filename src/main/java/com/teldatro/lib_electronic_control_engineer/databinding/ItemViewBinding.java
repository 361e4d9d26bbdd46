/*
 * Binds the item_view layout, with three ImageViews and one TextView under a LinearLayout root,
 * and exposes them as final fields. Each inflate overload ends in bind, which looks up all four
 * children in order and either builds the binding or throws, naming the first missing id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ImageView ivShareVideo;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so every instance comes from bind and holds four views that were checked for null.
   */
  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSaveImage, @NonNull ImageView ivShareVideo,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivSaveImage = ivSaveImage;
    this.ivShareVideo = ivShareVideo;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation; attaching is done by the addView
    // below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_save_image is missing, id equals R.id.iv_save_image when the break runs.
    // iv_share_video and tv_store_name are then not looked up, so only that one id appears in the
    // message.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      ImageView ivSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_share_video;
      ImageView ivShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root of another type than LinearLayout throws
      // ClassCastException at this cast.
      return new ItemViewBinding((LinearLayout) rootView, ivQrCode, ivSaveImage, ivShareVideo,
          tvStoreName);
    }
    // getResourceName returns the package:id/entry form of the id that was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
