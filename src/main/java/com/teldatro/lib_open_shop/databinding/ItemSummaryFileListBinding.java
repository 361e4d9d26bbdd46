/*
 * Gives typed access to the views of one item_summary_file_list entry, whose root is a
 * RelativeLayout: a cover frame with two image views, a download frame, four text fields and a
 * line view. inflate produces the view tree and passes it to bind. bind checks nine ids in a fixed
 * order and throws on the first one absent, so a returned binding always has all nine references
 * set. The private constructor only stores what bind found.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemSummaryFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverVideo;

  /**
   * Declared as a FrameLayout despite the iv prefix, so this field offers FrameLayout methods, not
   * ImageView ones.
   */
  @NonNull
  public final FrameLayout ivDownload;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemSummaryFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivCover, @NonNull ImageView ivCoverVideo,
      @NonNull FrameLayout ivDownload, @NonNull TextView tvMaterialName, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivCoverVideo = ivCoverVideo;
    this.ivDownload = ivDownload;
    this.tvMaterialName = tvMaterialName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root's layout_ attributes have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root that bind expects. The
    // parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.item_summary_file_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryFileListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_download;
      // The FrameLayout type is enforced by the assignment. An ImageView under this id would throw
      // ClassCastException instead of reaching the null check.
      FrameLayout ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new ItemSummaryFileListBinding((RelativeLayout) rootView, flCover, ivCover,
          ivCoverVideo, ivDownload, tvMaterialName, tvSize, tvTime, tvUserName, viewLine);
    }
    // For example, if only view_line is missing, the eight earlier lookups succeed, id holds
    // R.id.view_line, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
