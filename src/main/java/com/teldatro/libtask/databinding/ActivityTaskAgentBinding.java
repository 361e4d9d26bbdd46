/*
 * Binds the activity_task_agent layout, whose LinearLayout root holds a CommonTabLayout, a status
 * TextView and a ViewPager2. Both inflate overloads end in bind, which looks up all three by id in
 * that order. bind builds the instance only if every one is found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libtask.R;

public final class ActivityTaskAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTaskAgentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvTaskStatus,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvTaskStatus = tvTaskStatus;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root free for the caller to place, for example as
    // an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attachment happens on the next lines by addView,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAgentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // Lookup order is tab_layout, tv_task_status, then viewPager2, which decides which id the
    // exception reports when more than one is missing.
    missingId: {
      id = R.id.tab_layout;
      // The generic lookup result is checked against CommonTabLayout when it is assigned, so a
      // different widget with this id throws ClassCastException.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTaskAgentBinding((LinearLayout) rootView, tabLayout, tvTaskStatus,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
