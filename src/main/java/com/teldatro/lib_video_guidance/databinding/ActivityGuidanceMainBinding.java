/*
 * Binds the root RelativeLayout of the activity_guidance_main layout, and its seven required
 * children, to typed fields. inflate creates the layout and passes the root to bind. bind finds
 * each child by id in field order and throws on the first one missing, so a binding that is
 * returned never holds a null view.
 */
package com.teldatro.lib_video_guidance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_video_guidance.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGuidanceMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTagBanner;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Private, so only bind calls it, after every lookup has returned non-null.
   */
  private ActivityGuidanceMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTagBanner, @NonNull LinearLayout llBottomInfo,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvVideoList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTagBanner = ivTagBanner;
    this.llBottomInfo = llBottomInfo;
    this.rlTagHeader = rlTagHeader;
    this.rvVideoList = rvVideoList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true, so root
    // is always the layout's own root. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_guidance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups break out of this block on the first null, and id keeps the value that failed.
    // Example: if smart_refresh_layout is missing, the five earlier lookups pass and the exception
    // names smart_refresh_layout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tag_banner;
      ImageView ivTagBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBanner == null) {
        break missingId;
      }

      id = R.id.ll_bottom_info;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children have been found, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityGuidanceMainBinding((RelativeLayout) rootView, ivBack, ivTagBanner,
          llBottomInfo, rlTagHeader, rvVideoList, smartRefreshLayout, stateview);
    }
    // Reached only after a break, so id names the first view that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
