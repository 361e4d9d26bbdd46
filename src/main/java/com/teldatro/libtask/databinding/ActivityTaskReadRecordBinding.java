/*
 * Binds the activity_task_read_record layout, pairing a CommonTabLayout tbl_read_status with a
 * NoScrollViewPager vp_user_list under a LinearLayout root. Callers get an instance only through
 * inflate or bind. The private constructor stores the views that bind found, and getRoot returns
 * the root that was passed in.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libtask.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityTaskReadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tblReadStatus;

  @NonNull
  public final NoScrollViewPager vpUserList;

  private ActivityTaskReadRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tblReadStatus, @NonNull NoScrollViewPager vpUserList) {
    this.rootView = rootView;
    this.tblReadStatus = tblReadStatus;
    this.vpUserList = vpUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReadRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbl_read_status;
      CommonTabLayout tblReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tblReadStatus == null) {
        break missingId;
      }

      id = R.id.vp_user_list;
      NoScrollViewPager vpUserList = ViewBindings.findChildViewById(rootView, id);
      if (vpUserList == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root raises
      // ClassCastException here, after both child lookups have succeeded.
      return new ActivityTaskReadRecordBinding((LinearLayout) rootView, tblReadStatus, vpUserList);
    }
    // getResourceName turns the integer left in id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
