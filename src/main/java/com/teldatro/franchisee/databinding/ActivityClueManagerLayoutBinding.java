/*
 * Binds the six required child views of activity_clue_manager_layout, whose root must be a
 * LinearLayout, to final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each id in order and either constructs the object or throws, naming the
 * first missing id.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.franchisee.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityClueManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout clueTabLayout;

  /**
   * Bound by its own class, so the layout must declare NoScrollViewPager at clue_viewpager. A
   * plain ViewPager there would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager clueViewpager;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlHeader;

  private ActivityClueManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout clueTabLayout, @NonNull NoScrollViewPager clueViewpager,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.clueTabLayout = clueTabLayout;
    this.clueViewpager = clueViewpager;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attachToRoot is false. Attaching
    // happens below, so the returned binding wraps the layout's own root, and a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_clue_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with clue_tab_layout and clue_viewpager present but iv_add absent, the third lookup
   * returns null, id holds R.id.iv_add, and the exception names that id. iv_back, iv_more and
   * rl_header are never checked in that case.
   */
  @NonNull
  public static ActivityClueManagerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clue_tab_layout;
      CommonTabLayout clueTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clueTabLayout == null) {
        break missingId;
      }

      id = R.id.clue_viewpager;
      NoScrollViewPager clueViewpager = ViewBindings.findChildViewById(rootView, id);
      if (clueViewpager == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups pass, so a missing id is
      // reported before a wrong root type.
      return new ActivityClueManagerLayoutBinding((LinearLayout) rootView, clueTabLayout,
          clueViewpager, ivAdd, ivBack, ivMore, rlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
