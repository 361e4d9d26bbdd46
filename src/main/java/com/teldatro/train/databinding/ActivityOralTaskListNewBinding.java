/*
 * Binds the activity_oral_task_list_new layout, a LinearLayout holding a back image, a
 * CommonTabLayout and a ViewPager, to typed fields. inflate builds the views and calls bind. bind
 * finds each child by id and creates the binding, or throws a NullPointerException naming the
 * first id not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityOralTaskListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTabLayout oralTabManage;

  @NonNull
  public final ViewPager oralViewPager;

  /**
   * Only bind calls this, once all three views are found, so the fields are never null.
   */
  private ActivityOralTaskListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CommonTabLayout oralTabManage, @NonNull ViewPager oralViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.oralTabManage = oralTabManage;
    this.oralViewPager = oralViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralTaskListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralTaskListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_task_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralTaskListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: a layout missing both the tab layout and the pager
      // reports oral_tab_manage, since that lookup runs first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.oral_tab_manage;
      CommonTabLayout oralTabManage = ViewBindings.findChildViewById(rootView, id);
      if (oralTabManage == null) {
        break missingId;
      }

      id = R.id.oral_view_pager;
      ViewPager oralViewPager = ViewBindings.findChildViewById(rootView, id);
      if (oralViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityOralTaskListNewBinding((LinearLayout) rootView, ivBack, oralTabManage,
          oralViewPager);
    }
    // id still holds the failing lookup's value when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
