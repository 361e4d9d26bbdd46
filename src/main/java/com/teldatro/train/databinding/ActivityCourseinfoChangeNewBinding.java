/*
 * Holds typed references to the four views that a course-info layout must contain, together with
 * its LinearLayout root. inflate builds the layout and passes its root to bind. bind finds each
 * view by id in a fixed order and returns the holder only when all four exist; otherwise it throws
 * an exception naming the first view that is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.train.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class ActivityCourseinfoChangeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseInfoRootView;

  @NonNull
  public final ScrollIndicatorView courseinfoMoretabIndicator;

  @NonNull
  public final ViewPager courseinfoMoretabViewPager;

  @NonNull
  public final FrameLayout flPlayerContainer;

  private ActivityCourseinfoChangeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseInfoRootView,
      @NonNull ScrollIndicatorView courseinfoMoretabIndicator,
      @NonNull ViewPager courseinfoMoretabViewPager, @NonNull FrameLayout flPlayerContainer) {
    this.rootView = rootView;
    this.courseInfoRootView = courseInfoRootView;
    this.courseinfoMoretabIndicator = courseinfoMoretabIndicator;
    this.courseinfoMoretabViewPager = courseinfoMoretabViewPager;
    this.flPlayerContainer = flPlayerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseinfoChangeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add the root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseinfoChangeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; the add is done after inflation rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_courseinfo_change_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseinfoChangeNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step sets missingId before its lookup, so breaking out leaves the name of the view that
    // was not found.
    missingId: {
      missingId = "courseInfoRootView";
      LinearLayout courseInfoRootView = rootView.findViewById(R.id.course_info_root_view);
      if (courseInfoRootView == null) {
        break missingId;
      }

      missingId = "courseinfoMoretabIndicator";
      ScrollIndicatorView courseinfoMoretabIndicator = rootView.findViewById(R.id.courseinfo_moretab_indicator);
      if (courseinfoMoretabIndicator == null) {
        break missingId;
      }

      missingId = "courseinfoMoretabViewPager";
      ViewPager courseinfoMoretabViewPager = rootView.findViewById(R.id.courseinfo_moretab_viewPager);
      if (courseinfoMoretabViewPager == null) {
        break missingId;
      }

      missingId = "flPlayerContainer";
      FrameLayout flPlayerContainer = rootView.findViewById(R.id.fl_player_container);
      if (flPlayerContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind receives a view of
      // another type.
      return new ActivityCourseinfoChangeNewBinding((LinearLayout) rootView, courseInfoRootView,
          courseinfoMoretabIndicator, courseinfoMoretabViewPager, flPlayerContainer);
    }
    // Reached only through a break. For example, if only fl_player_container is absent, the
    // message ends with flPlayerContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
