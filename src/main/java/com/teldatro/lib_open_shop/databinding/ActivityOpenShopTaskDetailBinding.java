/*
 * Binds the activity_open_shop_task_detail layout, whose root is a LinearLayout. It exposes a
 * header with a back image, a shop-name text and a tv_urging text, a tab layout inside a
 * FrameLayout, and a ViewPager2 for the content. Both inflate overloads funnel into bind, which
 * resolves the seven children in a fixed order. It then builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id not found under the root.
 */
package com.teldatro.lib_open_shop.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_open_shop.R;

public final class ActivityOpenShopTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOpenShopTaskTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTabLayout openShopTaskTabLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUrging;

  @NonNull
  public final ViewPager2 vpOpenShopTaskContent;

  /**
   * Private: the only path to an instance is bind, which guarantees every argument is non-null.
   */
  private ActivityOpenShopTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOpenShopTaskTabLayout, @NonNull ImageView ivBack,
      @NonNull CommonTabLayout openShopTaskTabLayout, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvShopName, @NonNull TextView tvUrging,
      @NonNull ViewPager2 vpOpenShopTaskContent) {
    this.rootView = rootView;
    this.flOpenShopTaskTabLayout = flOpenShopTaskTabLayout;
    this.ivBack = ivBack;
    this.openShopTaskTabLayout = openShopTaskTabLayout;
    this.rlHeader = rlHeader;
    this.tvShopName = tvShopName;
    this.tvUrging = tvUrging;
    this.vpOpenShopTaskContent = vpOpenShopTaskContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the returned root is detached
   * until the caller adds it or sets it as content.
   */
  @NonNull
  public static ActivityOpenShopTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_open_shop_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or newly attached root alike, since lookups search only under
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShopTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, each assigning id first. A null result breaks out with id naming
    // the missing view, and no later ids are checked, so one failure hides any others.
    missingId: {
      id = R.id.fl_open_shop_task_tab_layout;
      FrameLayout flOpenShopTaskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flOpenShopTaskTabLayout == null) {
        break missingId;
      }

      // Each result is cast to the declared type at assignment, so a view of another type under
      // this id throws ClassCastException, not the missing-view exception.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.open_shop_task_tab_layout;
      CommonTabLayout openShopTaskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (openShopTaskTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_urging;
      TextView tvUrging = ViewBindings.findChildViewById(rootView, id);
      if (tvUrging == null) {
        break missingId;
      }

      id = R.id.vp_open_shop_task_content;
      ViewPager2 vpOpenShopTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (vpOpenShopTaskContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; this cast runs only after all seven children were
      // found.
      return new ActivityOpenShopTaskDetailBinding((LinearLayout) rootView,
          flOpenShopTaskTabLayout, ivBack, openShopTaskTabLayout, rlHeader, tvShopName, tvUrging,
          vpOpenShopTaskContent);
    }
    // Only reachable through a break; converts the failed id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
