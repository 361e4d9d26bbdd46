/*
 * Binds the item_train_task_comment_top_list layout: a RelativeLayout root plus five required
 * child views, including a CircleImageView, a FrameLayout and a SimpleProgressBar. inflate creates
 * the tree and delegates to bind, which resolves every child before the private constructor runs,
 * so all public fields of a returned instance are non-null.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemTrainTaskCommentTopListBinding implements ViewBinding {
  /**
   * The root, reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressInfo;

  private ItemTrainTaskCommentTopListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull FrameLayout flTop,
      @NonNull SimpleProgressBar spbProject, @NonNull TextView tvName,
      @NonNull TextView tvProgressInfo) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.flTop = flTop;
    this.spbProject = spbProject;
    this.tvName = tvName;
    this.tvProgressInfo = tvProgressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTaskCommentTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTaskCommentTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the next lines so bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_train_task_comment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTaskCommentTopListBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this labeled block with id still set to that
    // lookup's ID; otherwise the return inside is taken.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      return new ItemTrainTaskCommentTopListBinding((RelativeLayout) rootView, civAvatar, flTop,
          spbProject, tvName, tvProgressInfo);
    }
    // Builds the message from the failed ID's resource name; for a missing tv_name the message
    // ends in a package:id/tv_name string and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
