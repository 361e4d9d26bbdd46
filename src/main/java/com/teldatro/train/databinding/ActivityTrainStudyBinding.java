/*
 * Gives typed references to the three child views of the train study layout, held under a
 * FrameLayout root. The inflate methods inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, and then call bind. bind resolves each id in order and either
 * returns a complete binding or throws, naming the first view it could not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class ActivityTrainStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final CommonTabLayout studyTabLayout;

  @NonNull
  public final ViewPager2 vpStudyContent;

  private ActivityTrainStudyBinding(@NonNull FrameLayout rootView, @NonNull StateView stateview,
      @NonNull CommonTabLayout studyTabLayout, @NonNull ViewPager2 vpStudyContent) {
    this.rootView = rootView;
    this.stateview = stateview;
    this.studyTabLayout = studyTabLayout;
    this.vpStudyContent = vpStudyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only controls the addView below, so root
    // remains the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_train_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Success returns from inside this block. Any break leaves id holding the first missing id,
    // which the code after the block reports.
    missingId: {
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.study_tab_layout;
      CommonTabLayout studyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_study_content;
      ViewPager2 vpStudyContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStudyContent == null) {
        break missingId;
      }

      // Reached only when stateview, study_tab_layout and vp_study_content were all found. The
      // cast requires the layout's root to be a FrameLayout.
      return new ActivityTrainStudyBinding((FrameLayout) rootView, stateview, studyTabLayout,
          vpStudyContent);
    }
    // getResourceName gives the package:type/entry form of the failed id. A missing
    // vp_study_content, for instance, produces a message ending in id/vp_study_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
