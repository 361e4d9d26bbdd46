/*
 * Binds the activity_base_vp_mvp layout, holding its RelativeLayout root together with a fixed
 * indicator view and a pager found by id. inflate turns the layout resource into views and hands
 * the root to bind. bind looks up the two children in order and calls the private constructor only
 * after both are found, so a returned binding never holds a missing child.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.xpager.XViewPager;
import com.teldatro.framework.xpager.indicator.FixedIndicatorView;
import com.teldatro.lib_common.R;

public final class ActivityBaseVpMvpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedIndicatorView fivIndicator;

  @NonNull
  public final XViewPager xvpPager;

  private ActivityBaseVpMvpBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedIndicatorView fivIndicator, @NonNull XViewPager xvpPager) {
    this.rootView = rootView;
    this.fivIndicator = fivIndicator;
    this.xvpPager = xvpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseVpMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseVpMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself, which bind needs;
    // when attaching is asked for, it happens through addView.
    View root = inflater.inflate(R.layout.activity_base_vp_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseVpMvpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fiv_indicator;
      FixedIndicatorView fivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fivIndicator == null) {
        break missingId;
      }

      // Checked after fiv_indicator, so when both views are missing the error names fiv_indicator.
      id = R.id.xvp_pager;
      XViewPager xvpPager = ViewBindings.findChildViewById(rootView, id);
      if (xvpPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBaseVpMvpBinding((RelativeLayout) rootView, fivIndicator, xvpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
