/*
 * Wraps the views of the layout_sharetoalbum layout so callers reach its delete, download and
 * share icons and its add label without looking each one up by hand. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves the four child views by id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name. The root
 * is cast to LinearLayout, so bind only succeeds on a tree whose top view is one.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class LayoutSharetoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView sharealbumIvDownload;

  @NonNull
  public final ImageView sharealbumIvShare;

  @NonNull
  public final TextView sharealbumTvAdd;

  private LayoutSharetoalbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView sharealbumIvDownload, @NonNull ImageView sharealbumIvShare,
      @NonNull TextView sharealbumTvAdd) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.sharealbumIvDownload = sharealbumIvDownload;
    this.sharealbumIvShare = sharealbumIvShare;
    this.sharealbumTvAdd = sharealbumTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharetoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharetoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the new tree the parent's layout parameters; whether
    // it is actually added is decided separately below.
    View root = inflater.inflate(R.layout.layout_sharetoalbum, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharetoalbumBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared throw; id always holds the
    // last id tried, so the message names the view that was absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.sharealbum_iv_download;
      ImageView sharealbumIvDownload = ViewBindings.findChildViewById(rootView, id);
      if (sharealbumIvDownload == null) {
        break missingId;
      }

      id = R.id.sharealbum_iv_share;
      ImageView sharealbumIvShare = ViewBindings.findChildViewById(rootView, id);
      if (sharealbumIvShare == null) {
        break missingId;
      }

      id = R.id.sharealbum_tv_add;
      TextView sharealbumTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (sharealbumTvAdd == null) {
        break missingId;
      }

      return new LayoutSharetoalbumBinding((LinearLayout) rootView, ivDelete, sharealbumIvDownload,
          sharealbumIvShare, sharealbumTvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
