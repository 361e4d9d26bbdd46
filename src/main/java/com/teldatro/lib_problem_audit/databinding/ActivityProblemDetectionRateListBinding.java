/*
 * Gives typed access to the tab bar, the DrawableText and the ViewPager2 in
 * activity_problem_detection_rate_list. Either inflate overload inflates the layout unattached and
 * passes its root to bind. bind resolves the three views by id in order and throws on the first
 * missing one, so only a complete set reaches the private constructor.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.DrawableText;

public final class ActivityProblemDetectionRateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the com.flyco.tablayout package. bind's assignment casts to it, so a view
   * of another class under audit_tab_layout throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout auditTabLayout;

  @NonNull
  public final DrawableText dtScreen;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityProblemDetectionRateListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout auditTabLayout, @NonNull DrawableText dtScreen,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auditTabLayout = auditTabLayout;
    this.dtScreen = dtScreen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemDetectionRateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemDetectionRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's LayoutParams, and the root is
    // not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_problem_detection_rate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemDetectionRateListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audit_tab_layout;
      CommonTabLayout auditTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditTabLayout == null) {
        break missingId;
      }

      id = R.id.dt_screen;
      DrawableText dtScreen = ViewBindings.findChildViewById(rootView, id);
      if (dtScreen == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all three views are found; the root itself must be a LinearLayout for
      // this cast.
      return new ActivityProblemDetectionRateListBinding((LinearLayout) rootView, auditTabLayout,
          dtScreen, viewPager);
    }
    // id still holds the lookup that broke out. For example, it is dt_screen when the tab layout
    // is found but the DrawableText is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
