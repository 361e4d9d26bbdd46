/*
 * Binds the activity_sign_detail_list layout under a LinearLayout root to five typed views,
 * including a toolbar, a CommonTabLayout and a ViewPager. The inflate overloads create that layout
 * and pass it to bind, which requires all five ids and throws a NullPointerException naming the
 * first one missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivitySignDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this field is typed RelativeLayout, and bind looks it up under
   * R.id.app_bar_layout with that class.
   */
  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTabLayout tlSignManage;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final ViewPager vpSignPage;

  /**
   * Reached only from bind with all five views found, so no field is ever null.
   */
  private ActivitySignDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull ImageView ivBack,
      @NonNull CommonTabLayout tlSignManage, @NonNull Toolbar tlToolbar,
      @NonNull ViewPager vpSignPage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.tlSignManage = tlSignManage;
    this.tlToolbar = tlToolbar;
    this.vpSignPage = vpSignPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag defers attaching to the addView call
    // below; a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_sign_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignDetailListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break here skips the return and falls through to the throw, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.app_bar_layout;
      RelativeLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_sign_manage;
      CommonTabLayout tlSignManage = ViewBindings.findChildViewById(rootView, id);
      if (tlSignManage == null) {
        break missingId;
      }

      id = R.id.tl_toolbar;
      Toolbar tlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlToolbar == null) {
        break missingId;
      }

      id = R.id.vp_sign_page;
      ViewPager vpSignPage = ViewBindings.findChildViewById(rootView, id);
      if (vpSignPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new ActivitySignDetailListBinding((LinearLayout) rootView, appBarLayout, ivBack,
          tlSignManage, tlToolbar, vpSignPage);
    }
    // For example, if only vp_sign_page is absent, the first four lookups succeed, id ends as
    // R.id.vp_sign_page, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
