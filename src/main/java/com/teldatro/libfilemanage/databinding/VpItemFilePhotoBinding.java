/*
 * Wraps the vp_item_file_photo layout so callers get each of its child views as a typed final
 * field instead of repeated lookups. Both inflate overloads lead into bind, which finds every
 * required view under the given root. Only a complete set produces an instance, through the
 * private constructor. The instance holds nothing but these references, and getRoot hands back the
 * layout's root RelativeLayout for placing in a container.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.libfilemanage.R;
import com.teldatro.libfilemanage.widgets.FilePhotoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VpItemFilePhotoBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilePhotoPlay;

  @NonNull
  public final SubsamplingScaleImageView largephotoFilePhoto;

  @NonNull
  public final ProgressBar pbFilePhotoLoading;

  @NonNull
  public final FilePhotoView photoFilePhoto;

  @NonNull
  public final RelativeLayout rlFilePhoto;

  @NonNull
  public final SeekBar seekbarFilePhotoProgress;

  @NonNull
  public final TextView tvFilePhotoEndtime;

  @NonNull
  public final TextView tvFilePhotoStarttime;

  @NonNull
  public final TXCloudVideoView videoFilePhoto;

  /**
   * Private so that instances come only from bind, which has checked each argument non-null first.
   */
  private VpItemFilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilePhotoPlay, @NonNull SubsamplingScaleImageView largephotoFilePhoto,
      @NonNull ProgressBar pbFilePhotoLoading, @NonNull FilePhotoView photoFilePhoto,
      @NonNull RelativeLayout rlFilePhoto, @NonNull SeekBar seekbarFilePhotoProgress,
      @NonNull TextView tvFilePhotoEndtime, @NonNull TextView tvFilePhotoStarttime,
      @NonNull TXCloudVideoView videoFilePhoto) {
    this.rootView = rootView;
    this.ivFilePhotoPlay = ivFilePhotoPlay;
    this.largephotoFilePhoto = largephotoFilePhoto;
    this.pbFilePhotoLoading = pbFilePhotoLoading;
    this.photoFilePhoto = photoFilePhoto;
    this.rlFilePhoto = rlFilePhoto;
    this.seekbarFilePhotoProgress = seekbarFilePhotoProgress;
    this.tvFilePhotoEndtime = tvFilePhotoEndtime;
    this.tvFilePhotoStarttime = tvFilePhotoStarttime;
    this.videoFilePhoto = videoFilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static VpItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.vp_item_file_photo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemFilePhotoBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, so the exception after the block can say
    // which one was absent.
    String missingId;
    // Each lookup breaks out of this labeled block at its first null, skipping the constructor;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      missingId = "ivFilePhotoPlay";
      ImageView ivFilePhotoPlay = rootView.findViewById(R.id.iv_file_photo_play);
      if (ivFilePhotoPlay == null) {
        break missingId;
      }

      missingId = "largephotoFilePhoto";
      SubsamplingScaleImageView largephotoFilePhoto = rootView.findViewById(R.id.largephoto_file_photo);
      if (largephotoFilePhoto == null) {
        break missingId;
      }

      missingId = "pbFilePhotoLoading";
      ProgressBar pbFilePhotoLoading = rootView.findViewById(R.id.pb_file_photo_loading);
      if (pbFilePhotoLoading == null) {
        break missingId;
      }

      missingId = "photoFilePhoto";
      FilePhotoView photoFilePhoto = rootView.findViewById(R.id.photo_file_photo);
      if (photoFilePhoto == null) {
        break missingId;
      }

      missingId = "rlFilePhoto";
      RelativeLayout rlFilePhoto = rootView.findViewById(R.id.rl_file_photo);
      if (rlFilePhoto == null) {
        break missingId;
      }

      missingId = "seekbarFilePhotoProgress";
      SeekBar seekbarFilePhotoProgress = rootView.findViewById(R.id.seekbar_file_photo_progress);
      if (seekbarFilePhotoProgress == null) {
        break missingId;
      }

      missingId = "tvFilePhotoEndtime";
      TextView tvFilePhotoEndtime = rootView.findViewById(R.id.tv_file_photo_endtime);
      if (tvFilePhotoEndtime == null) {
        break missingId;
      }

      missingId = "tvFilePhotoStarttime";
      TextView tvFilePhotoStarttime = rootView.findViewById(R.id.tv_file_photo_starttime);
      if (tvFilePhotoStarttime == null) {
        break missingId;
      }

      missingId = "videoFilePhoto";
      TXCloudVideoView videoFilePhoto = rootView.findViewById(R.id.video_file_photo);
      if (videoFilePhoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type raises
      // ClassCastException here.
      return new VpItemFilePhotoBinding((RelativeLayout) rootView, ivFilePhotoPlay,
          largephotoFilePhoto, pbFilePhotoLoading, photoFilePhoto, rlFilePhoto,
          seekbarFilePhotoProgress, tvFilePhotoEndtime, tvFilePhotoStarttime, videoFilePhoto);
    }
    // Reached only by a break. Example: if iv_file_photo_play is found but largephoto_file_photo
    // is not, missingId is still largephotoFilePhoto and the message names that field rather than
    // the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
