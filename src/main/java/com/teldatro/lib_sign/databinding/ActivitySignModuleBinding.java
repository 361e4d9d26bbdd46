/*
 * Wraps the inflated activity_sign_module layout in an object whose public final fields hold its
 * twelve required child views, so callers reach the header, tabs, pager, web view and error panel
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind,
 * and bind can also wrap a root view that already exists. bind resolves every child in a fixed
 * order and builds the binding only when all of them are found. If any child is absent, it throws
 * instead of returning a partial binding.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.lib_sign.R;

public final class ActivitySignModuleBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts whatever view it receives to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SegmentTabLayout stupidHeaderLayoutSegment;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final WebView web;

  private ActivitySignModuleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivBack, @NonNull ImageView ivError, @NonNull LinearLayout llError,
      @NonNull RelativeLayout rlHeader, @NonNull SegmentTabLayout stupidHeaderLayoutSegment,
      @NonNull TextView tvDetail, @NonNull TextView tvError, @NonNull TextView tvErrorCode,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.llError = llError;
    this.rlHeader = rlHeader;
    this.stupidHeaderLayoutSegment = stupidHeaderLayoutSegment;
    this.tvDetail = tvDetail;
    this.tvError = tvError;
    this.tvErrorCode = tvErrorCode;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller is
    // left to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout params from
    // the parent, and attaching is done by hand below so that bind always receives the layout's
    // own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_sign_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a null result that breaks out leaves id naming the
    // view that was not found. Because the order is fixed, only the first absent view is reported.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so an id placed on another view class fails with ClassCastException.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_segment;
      SegmentTabLayout stupidHeaderLayoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutSegment == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivitySignModuleBinding((RelativeLayout) rootView, btnRetry, ivBack, ivError,
          llError, rlHeader, stupidHeaderLayoutSegment, tvDetail, tvError, tvErrorCode, tvTitle,
          viewpager, web);
    }
    // getResourceName turns the numeric id into its full resource name. If only the last lookup
    // fails, the message ends in id/web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
