/*
 * Binds the activity_study_item layout, a LinearLayout root holding a CommonTabLayout and a
 * ViewPager, into a final typed holder. Inflating creates that tree and calls bind, which requires
 * both ids to resolve before the private constructor runs.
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

public final class ActivityStudyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tlProjectManage;

  @NonNull
  public final ViewPager vpProjectPage;

  /**
   * Only bind creates instances, and only after both lookups succeed.
   */
  private ActivityStudyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tlProjectManage, @NonNull ViewPager vpProjectPage) {
    this.rootView = rootView;
    this.tlProjectManage = tlProjectManage;
    this.vpProjectPage = vpProjectPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the false flag leaves attaching to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With tl_project_manage found but vp_project_page missing, the break leaves id at
    // R.id.vp_project_page, and the throw after this block names it.
    missingId: {
      id = R.id.tl_project_manage;
      CommonTabLayout tlProjectManage = ViewBindings.findChildViewById(rootView, id);
      if (tlProjectManage == null) {
        break missingId;
      }

      id = R.id.vp_project_page;
      ViewPager vpProjectPage = ViewBindings.findChildViewById(rootView, id);
      if (vpProjectPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException follows.
      return new ActivityStudyItemBinding((LinearLayout) rootView, tlProjectManage, vpProjectPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
