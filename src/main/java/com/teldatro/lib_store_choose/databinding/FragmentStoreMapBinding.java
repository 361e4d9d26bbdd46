/*
 * Gives typed access to the seven required views of the fragment_store_map layout: a
 * ConstraintLayout, two ImageViews, two RecyclerViews, a SmartRefreshLayout and a watermark
 * TextView. The constructor is private, and bind is its only caller; bind checks each id in order
 * before calling it. The inflate overloads build the view tree and then bind it. Any missing view
 * ends bind with a NullPointerException that carries that view's resource name.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conListTag;

  /**
   * imMore and imMoreVideoMode are separate ImageViews with their own ids, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imMoreVideoMode;

  @NonNull
  public final RecyclerView recListStore;

  @NonNull
  public final RecyclerView recListTag;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvWaterMark;

  private FragmentStoreMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conListTag, @NonNull ImageView imMore,
      @NonNull ImageView imMoreVideoMode, @NonNull RecyclerView recListStore,
      @NonNull RecyclerView recListTag, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.conListTag = conListTag;
    this.imMore = imMore;
    this.imMoreVideoMode = imMoreVideoMode;
    this.recListStore = recListStore;
    this.recListTag = recListTag;
    this.smartLayout = smartLayout;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // fragment_store_map is inflated without attaching, so root is always the layout's top view,
    // the one that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding rooted at the layout rather than at
      // parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // A break skips the return, so control falls through to the throw below with id still set.
    missingId: {
      id = R.id.con_list_tag;
      ConstraintLayout conListTag = ViewBindings.findChildViewById(rootView, id);
      if (conListTag == null) {
        break missingId;
      }

      id = R.id.im_more;
      ImageView imMore = ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_more_video_mode;
      ImageView imMoreVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (imMoreVideoMode == null) {
        break missingId;
      }

      id = R.id.rec_list_store;
      RecyclerView recListStore = ViewBindings.findChildViewById(rootView, id);
      if (recListStore == null) {
        break missingId;
      }

      id = R.id.rec_list_tag;
      RecyclerView recListTag = ViewBindings.findChildViewById(rootView, id);
      if (recListTag == null) {
        break missingId;
      }

      // The refresh container here uses the id smart_layout, while the list and org layouts use
      // smart_refresh_layout.
      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new FragmentStoreMapBinding((RelativeLayout) rootView, conListTag, imMore,
          imMoreVideoMode, recListStore, recListTag, smartLayout, tvWaterMark);
    }
    // Resources.getResourceName yields a "package:id/name" string. With con_list_tag present but
    // im_more absent, id is R.id.im_more and the message ends in "id/im_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
