/*
 * Binds the views of the activity_cut_time layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate overloads inflate that layout and pass its root to bind, which looks up the
 * seven required children in field order and throws a NullPointerException naming the first id it
 * cannot find. Only when all are found does it build the instance, so no field is ever null.
 */
package com.oblaria.cameraview.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.cameraview.R;
import com.oblaria.cameraview.view.ThumbnailView;

public final class ActivityCutTimeBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThumbnail;

  @NonNull
  public final ImageView rlClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ThumbnailView thumbnailView;

  @NonNull
  public final TextView tvFinishVideo;

  private ActivityCutTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThumbnail, @NonNull ImageView rlClose,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVideo,
      @NonNull TextureView textureView, @NonNull ThumbnailView thumbnailView,
      @NonNull TextView tvFinishVideo) {
    this.rootView = rootView;
    this.llThumbnail = llThumbnail;
    this.rlClose = rlClose;
    this.rlTitle = rlTitle;
    this.rlVideo = rlVideo;
    this.textureView = textureView;
    this.thumbnailView = thumbnailView;
    this.tvFinishVideo = tvFinishVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets layout params from it; adding happens below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cut_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: a tree lacking R.id.textureView passes the first four lookups, breaks on the fifth
    // with id still set to textureView, and the message gives that id's resource name.
    missingId: {
      id = R.id.ll_thumbnail;
      LinearLayout llThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnail == null) {
        break missingId;
      }

      id = R.id.rl_close;
      ImageView rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_finish_video;
      TextView tvFinishVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishVideo == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a view of another type holding all seven ids
      // passes every lookup and then fails here with ClassCastException. rlTitle and rlVideo share
      // a type, so their argument order must match the constructor's.
      return new ActivityCutTimeBinding((LinearLayout) rootView, llThumbnail, rlClose, rlTitle,
          rlVideo, textureView, thumbnailView, tvFinishVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
