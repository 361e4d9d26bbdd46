/*
 * Binds the activity_offline_sign layout to typed fields: a CommonTabLayout and a ViewPager under
 * a LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds both
 * children by id and wraps them, or throws an exception naming the first id it cannot find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityOfflineSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tlSignMainManage;

  @NonNull
  public final ViewPager vpSignMainPage;

  private ActivityOfflineSignBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tlSignMainManage, @NonNull ViewPager vpSignMainPage) {
    this.rootView = rootView;
    this.tlSignMainManage = tlSignMainManage;
    this.vpSignMainPage = vpSignMainPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the root is attached separately below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_offline_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tl_sign_main_manage;
      CommonTabLayout tlSignMainManage = ViewBindings.findChildViewById(rootView, id);
      if (tlSignMainManage == null) {
        break missingId;
      }

      id = R.id.vp_sign_main_page;
      ViewPager vpSignMainPage = ViewBindings.findChildViewById(rootView, id);
      if (vpSignMainPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityOfflineSignBinding((LinearLayout) rootView, tlSignMainManage,
          vpSignMainPage);
    }
    // Reached only through a break, so id still holds the lookup that failed, for example
    // R.id.vp_sign_main_page when the tab layout was found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
