/*
 * Binds the item_recent_watch layout, whose root is a ConstraintLayout, to typed fields for a
 * card, an image view and three text views. The root is exposed twice: through getRoot and as
 * clItemRecentWatch. inflate creates the tree and delegates to bind. bind checks the five children
 * in order and builds the binding only if it finds all of them; otherwise it throws a
 * NullPointerException that carries the resource name of the first missing one.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ItemRecentWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself and does not
   * search for it by id.
   */
  @NonNull
  public final ConstraintLayout clItemRecentWatch;

  @NonNull
  public final CardView cvVideoShot;

  @NonNull
  public final ImageView ivVideoShot;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvShotTime;

  private ItemRecentWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRecentWatch, @NonNull CardView cvVideoShot,
      @NonNull ImageView ivVideoShot, @NonNull TextView tvDeviceName, @NonNull TextView tvOffline,
      @NonNull TextView tvShotTime) {
    this.rootView = rootView;
    this.clItemRecentWatch = clItemRecentWatch;
    this.cvVideoShot = cvVideoShot;
    this.ivVideoShot = ivVideoShot;
    this.tvDeviceName = tvDeviceName;
    this.tvOffline = tvOffline;
    this.tvShotTime = tvShotTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand if asked, so bind sees the item root.
    View root = inflater.inflate(R.layout.item_recent_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentWatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This step comes before any assignment to id, so the failure path only ever reads an id set
      // by a later lookup that failed.
      ConstraintLayout clItemRecentWatch = (ConstraintLayout) rootView;

      id = R.id.cv_video_shot;
      // Children are searched in this order, and the first null decides the reported id; for
      // example, a missing tv_offline is reported even when tv_shot_time is also absent.
      CardView cvVideoShot = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoShot == null) {
        break missingId;
      }

      id = R.id.iv_video_shot;
      ImageView ivVideoShot = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShot == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_shot_time;
      TextView tvShotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShotTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for the private root field, so both
      // fields refer to one instance.
      return new ItemRecentWatchBinding((ConstraintLayout) rootView, clItemRecentWatch, cvVideoShot,
          ivVideoShot, tvDeviceName, tvOffline, tvShotTime);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
