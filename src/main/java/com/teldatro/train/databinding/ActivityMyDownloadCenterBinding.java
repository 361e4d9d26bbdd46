/*
 * Gives typed access to the views of the download-center layout. Either inflate overload builds
 * the tree from R.layout.activity_my_download_center and passes its root to bind. bind looks up
 * six required children by id in a fixed order and hands them to the private constructor only when
 * all six are found. After that, callers use the public final fields and getRoot, and no further
 * lookups happen.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityMyDownloadCenterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayoutCompat, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final CommonTabLayout tlDownloadManage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEditDownload;

  @NonNull
  public final ViewPager vpDownloadPage;

  private ActivityMyDownloadCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTagHeader,
      @NonNull CommonTabLayout tlDownloadManage, @NonNull Toolbar toolbar,
      @NonNull TextView tvEditDownload, @NonNull ViewPager vpDownloadPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTagHeader = rlTagHeader;
    this.tlDownloadManage = tlDownloadManage;
    this.toolbar = toolbar;
    this.tvEditDownload = tvEditDownload;
    this.vpDownloadPage = vpDownloadPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This shortcut gives a detached tree: with no parent, the inflater has nothing to build the
   * root's LayoutParams from.
   */
  @NonNull
  public static ActivityMyDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only uses parent to build LayoutParams and the
    // addView below does any attaching. This means attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_my_download_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all six views set or throws; no partly filled binding is ever
   * built.
   */
  @NonNull
  public static ActivityMyDownloadCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If both toolbar and tv_edit_download are absent, the break at toolbar comes first, so the
    // message names only the earliest missing id in this order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tl_download_manage;
      CommonTabLayout tlDownloadManage = ViewBindings.findChildViewById(rootView, id);
      if (tlDownloadManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_download;
      TextView tvEditDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDownload == null) {
        break missingId;
      }

      id = R.id.vp_download_page;
      ViewPager vpDownloadPage = ViewBindings.findChildViewById(rootView, id);
      if (vpDownloadPage == null) {
        break missingId;
      }

      return new ActivityMyDownloadCenterBinding((LinearLayoutCompat) rootView, ivBack, rlTagHeader,
          tlDownloadManage, toolbar, tvEditDownload, vpDownloadPage);
    }
    // Turns the integer in id into its full resource name, so the exception text names the missing
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
