/*
 * Binds the fragment_study_plan layout into a holder exposing nine of its child views, including a
 * CommonTabLayout and a ViewPager. inflate builds the tree from the layout resource and delegates
 * to bind. bind looks up each required child in a fixed order and throws as soon as one is absent.
 * The private constructor then stores the views, so every public field is non-null for the
 * holder's lifetime. getRoot returns the outer LinearLayoutCompat that callers place on screen.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class FragmentStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final LinearLayoutCompat llSortName;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final CommonTabLayout tlMainPlanManage;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final ViewPager vpMainPlanPage;

  /**
   * Only bind calls this, after confirming all nine children exist, so the fields are never null.
   */
  private FragmentStudyPlanBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSortName, @NonNull LinearLayoutCompat llSortName,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlTagHeader,
      @NonNull CommonTabLayout tlMainPlanManage, @NonNull TextView tvCurrentName,
      @NonNull TextView tvSortName, @NonNull ViewPager vpMainPlanPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSortName = ivSortName;
    this.llSortName = llSortName;
    this.rlFilter = rlFilter;
    this.rlTagHeader = rlTagHeader;
    this.tlMainPlanManage = tlMainPlanManage;
    this.tvCurrentName = tvCurrentName;
    this.tvSortName = tvSortName;
    this.vpMainPlanPage = vpMainPlanPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. Without a parent, the root's layout_ attributes produce no
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root instead of the parent.
    // The parent still shapes the LayoutParams it generates.
    View root = inflater.inflate(R.layout.fragment_study_plan, parent, false);
    // Manual attach requires a non-null parent, and addView on null would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so when a search fails id names exactly that
    // view. For example, if tl_main_plan_manage were missing, the five earlier lookups would
    // succeed and the loop would stop there. The three later ids would never be checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.ll_sort_name;
      LinearLayoutCompat llSortName = ViewBindings.findChildViewById(rootView, id);
      if (llSortName == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tl_main_plan_manage;
      CommonTabLayout tlMainPlanManage = ViewBindings.findChildViewById(rootView, id);
      if (tlMainPlanManage == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.vp_main_plan_page;
      ViewPager vpMainPlanPage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainPlanPage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new FragmentStudyPlanBinding((LinearLayoutCompat) rootView, ivBack, ivSortName,
          llSortName, rlFilter, rlTagHeader, tlMainPlanManage, tvCurrentName, tvSortName,
          vpMainPlanPage);
    }
    // Converts the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
