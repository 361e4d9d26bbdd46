/*
 * Binds the activity_display_task layout, whose root must be a DrawerLayout, to typed fields by
 * the same inflate-then-bind path. bind looks up seven required children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityDisplayTaskBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView: it is the root itself, not a looked-up child.
   */
  @NonNull
  public final DrawerLayout dl;

  @NonNull
  public final FrameLayout flDisplay;

  @NonNull
  public final FrameLayout flRecheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llScreenLayout;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final TextView unreadNum;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so only bind builds instances, after each looked-up child has passed its null check.
   */
  private ActivityDisplayTaskBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dl,
      @NonNull FrameLayout flDisplay, @NonNull FrameLayout flRecheck, @NonNull ImageView ivBack,
      @NonNull LinearLayout llScreenLayout, @NonNull CommonTabLayout mainTabLayout,
      @NonNull TextView unreadNum, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dl = dl;
    this.flDisplay = flDisplay;
    this.flRecheck = flRecheck;
    this.ivBack = ivBack;
    this.llScreenLayout = llScreenLayout;
    this.mainTabLayout = mainTabLayout;
    this.unreadNum = unreadNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for addView; with attachToParent
    // true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_display_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, since findChildViewById only searches
      // descendants; a wrong root type fails here with ClassCastException, before any id lookup.
      DrawerLayout dl = (DrawerLayout) rootView;

      id = R.id.fl_display;
      FrameLayout flDisplay = ViewBindings.findChildViewById(rootView, id);
      if (flDisplay == null) {
        break missingId;
      }

      id = R.id.fl_recheck;
      FrameLayout flRecheck = ViewBindings.findChildViewById(rootView, id);
      if (flRecheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_screen_layout;
      LinearLayout llScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // As above, the first null ends the block with id still holding that view's id.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public dl field.
      return new ActivityDisplayTaskBinding((DrawerLayout) rootView, dl, flDisplay, flRecheck,
          ivBack, llScreenLayout, mainTabLayout, unreadNum, viewPager);
    }
    // Converts the failed id to its resource name, so a missing view_pager yields a message ending
    // in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
