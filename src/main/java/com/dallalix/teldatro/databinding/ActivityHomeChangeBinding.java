/*
 * Binds the activity_home_change layout, which is rooted at a RelativeLayout. inflate creates the
 * view tree and passes it to bind. bind looks up fourteen children by id in field order, among
 * them a ViewPager2, a CommonTabLayout, a RecyclerView, a MarqueeTextView, a DragView and a
 * FrameLayout. The binding is built only when every one is found. The root is also published as
 * rlHomeRoot, so callers can reach it through either getRoot or that field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.DragView;
import com.teldatro.widget.MarqueeTextView;

public final class ActivityHomeChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragView dragview;

  /**
   * Declared as RelativeLayout despite the fl prefix in its name. Code that casts or configures it
   * must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flManageBottom;

  @NonNull
  public final ViewPager2 homeContainer;

  @NonNull
  public final TextView homeNotice;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCloseOverTime;

  /**
   * Also a RelativeLayout, not a LinearLayout as the ll prefix might suggest.
   */
  @NonNull
  public final RelativeLayout llHomeOverTimeNotice;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final RecyclerView rcyNotice;

  /**
   * Always the same object as rootView, since bind fills it from the root.
   */
  @NonNull
  public final RelativeLayout rlHomeRoot;

  @NonNull
  public final TextView tvCombineRemove;

  @NonNull
  public final TextView tvCombineSelectAll;

  @NonNull
  public final MarqueeTextView tvHomeOverTimeNotice;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Stores the views without checks. Because the constructor is private, bind is the only path to
   * a binding, so its null checks always run first.
   */
  private ActivityHomeChangeBinding(@NonNull RelativeLayout rootView, @NonNull DragView dragview,
      @NonNull RelativeLayout flManageBottom, @NonNull ViewPager2 homeContainer,
      @NonNull TextView homeNotice, @NonNull ImageView ivAd, @NonNull ImageView ivCloseOverTime,
      @NonNull RelativeLayout llHomeOverTimeNotice, @NonNull LinearLayout llNotice,
      @NonNull CommonTabLayout mainTabLayout, @NonNull RecyclerView rcyNotice,
      @NonNull RelativeLayout rlHomeRoot, @NonNull TextView tvCombineRemove,
      @NonNull TextView tvCombineSelectAll, @NonNull MarqueeTextView tvHomeOverTimeNotice,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.dragview = dragview;
    this.flManageBottom = flManageBottom;
    this.homeContainer = homeContainer;
    this.homeNotice = homeNotice;
    this.ivAd = ivAd;
    this.ivCloseOverTime = ivCloseOverTime;
    this.llHomeOverTimeNotice = llHomeOverTimeNotice;
    this.llNotice = llNotice;
    this.mainTabLayout = mainTabLayout;
    this.rcyNotice = rcyNotice;
    this.rlHomeRoot = rlHomeRoot;
    this.tvCombineRemove = tvCombineRemove;
    this.tvCombineSelectAll = tvCombineSelectAll;
    this.tvHomeOverTimeNotice = tvHomeOverTimeNotice;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params, and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and addView below attaches
    // the root, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_home_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeChangeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup. If dragview is absent, id still holds R.id.dragview at the break and no
      // later child is searched.
      id = R.id.dragview;
      DragView dragview = ViewBindings.findChildViewById(rootView, id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.fl_manage_bottom;
      RelativeLayout flManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (flManageBottom == null) {
        break missingId;
      }

      id = R.id.home_container;
      ViewPager2 homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.home_notice;
      TextView homeNotice = ViewBindings.findChildViewById(rootView, id);
      if (homeNotice == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close_over_time;
      ImageView ivCloseOverTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOverTime == null) {
        break missingId;
      }

      id = R.id.ll_home_over_time_notice;
      RelativeLayout llHomeOverTimeNotice = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOverTimeNotice == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.rcy_notice;
      RecyclerView rcyNotice = ViewBindings.findChildViewById(rootView, id);
      if (rcyNotice == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById searches only the root's
      // descendants, so a lookup would return null. The cast reuses the root instead and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlHomeRoot = (RelativeLayout) rootView;

      id = R.id.tv_combine_remove;
      TextView tvCombineRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineRemove == null) {
        break missingId;
      }

      id = R.id.tv_combine_select_all;
      TextView tvCombineSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_home_over_time_notice;
      MarqueeTextView tvHomeOverTimeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeOverTimeNotice == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rlHomeRoot. Argument order must match
      // the constructor's parameter order, because several neighbours share a type, such as the
      // two combine TextViews, and a swap would still compile.
      return new ActivityHomeChangeBinding((RelativeLayout) rootView, dragview, flManageBottom,
          homeContainer, homeNotice, ivAd, ivCloseOverTime, llHomeOverTimeNotice, llNotice,
          mainTabLayout, rcyNotice, rlHomeRoot, tvCombineRemove, tvCombineSelectAll,
          tvHomeOverTimeNotice, webviewContainer);
    }
    // Reached only by break. With webview_container missing, for instance, all thirteen earlier
    // lookups have succeeded and the message ends in :id/webview_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
