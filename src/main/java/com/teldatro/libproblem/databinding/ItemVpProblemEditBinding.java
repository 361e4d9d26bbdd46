/*
 * Gives typed access to the item_vp_problem_edit layout, a RelativeLayout with a problem picture,
 * a time text and a VideoPlayView. inflate builds the tree and hands it to bind, which finds the
 * three children in the order iv_problem_pic, tv_problem_time, video_play_view and returns a
 * binding or throws naming the first absent one.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.VideoPlayView;
import com.teldatro.libproblem.R;

public final class ItemVpProblemEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProblemPic;

  @NonNull
  public final TextView tvProblemTime;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Private, so each instance comes from bind with all three views found.
   */
  private ItemVpProblemEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProblemPic, @NonNull TextView tvProblemTime,
      @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.ivProblemPic = ivProblemPic;
    this.tvProblemTime = tvProblemTime;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpProblemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpProblemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the next lines attach the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vp_problem_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpProblemEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_problem_pic;
      ImageView ivProblemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProblemPic == null) {
        break missingId;
      }

      id = R.id.tv_problem_time;
      TextView tvProblemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTime == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      // The result is assigned to a VideoPlayView variable, so a view with this id but of another
      // type throws ClassCastException here rather than the missing-view exception.
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      return new ItemVpProblemEditBinding((RelativeLayout) rootView, ivProblemPic, tvProblemTime,
          videoPlayView);
    }
    // id still holds the failed lookup; if the picture and time were found, the message names
    // video_play_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
