/*
 * Turns the cruise statistics layout, whose top view is a FrameLayout, into an object holding
 * typed references to its text, image and container children, so callers can fill them without
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an existing tree to bind directly. bind looks each required child up by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded, so every
 * public field is non-null for the life of the object. If a child is absent, no object is made and
 * a NullPointerException names the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseStatisticsBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind casts the view it is
   * given to FrameLayout, so a layout with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching layout id; all are
   * final and set once by the constructor, and each declared type must match the view class in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView atvRequreTime;

  @NonNull
  public final AppCompatTextView atvTimeName;

  /**
   * Typed as plain TextView, unlike most text fields here, so code using it can rely only on
   * TextView methods.
   */
  @NonNull
  public final TextView layoutCruiseStatisticsAllScore;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsProgress;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsQualified;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsQualifiedNum;

  @NonNull
  public final TextView layoutCruiseStatisticsScore;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsTime;

  @NonNull
  public final LinearLayout layoutCruiseStatisticsTimeLayout;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsUnapplicable;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsUnapplicableNum;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsUnqualified;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsUnqualifiedNum;

  @NonNull
  public final ImageView layoutCruiseStatisticsZoom;

  @NonNull
  public final LinearLayout llCruiseProgress;

  @NonNull
  public final LinearLayout qualifiedLayout;

  @NonNull
  public final LinearLayout unfitLayout;

  @NonNull
  public final LinearLayout unqualifiedLayout;

  /**
   * Private, so bind is the only way to build an instance and the non-null guarantee on the fields
   * cannot be bypassed; arguments arrive in the same order that bind collects them.
   */
  private LayoutCruiseStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView atvRequreTime, @NonNull AppCompatTextView atvTimeName,
      @NonNull TextView layoutCruiseStatisticsAllScore,
      @NonNull AppCompatTextView layoutCruiseStatisticsProgress,
      @NonNull AppCompatTextView layoutCruiseStatisticsQualified,
      @NonNull AppCompatTextView layoutCruiseStatisticsQualifiedNum,
      @NonNull TextView layoutCruiseStatisticsScore,
      @NonNull AppCompatTextView layoutCruiseStatisticsTime,
      @NonNull LinearLayout layoutCruiseStatisticsTimeLayout,
      @NonNull AppCompatTextView layoutCruiseStatisticsUnapplicable,
      @NonNull AppCompatTextView layoutCruiseStatisticsUnapplicableNum,
      @NonNull AppCompatTextView layoutCruiseStatisticsUnqualified,
      @NonNull AppCompatTextView layoutCruiseStatisticsUnqualifiedNum,
      @NonNull ImageView layoutCruiseStatisticsZoom, @NonNull LinearLayout llCruiseProgress,
      @NonNull LinearLayout qualifiedLayout, @NonNull LinearLayout unfitLayout,
      @NonNull LinearLayout unqualifiedLayout) {
    this.rootView = rootView;
    this.atvRequreTime = atvRequreTime;
    this.atvTimeName = atvTimeName;
    this.layoutCruiseStatisticsAllScore = layoutCruiseStatisticsAllScore;
    this.layoutCruiseStatisticsProgress = layoutCruiseStatisticsProgress;
    this.layoutCruiseStatisticsQualified = layoutCruiseStatisticsQualified;
    this.layoutCruiseStatisticsQualifiedNum = layoutCruiseStatisticsQualifiedNum;
    this.layoutCruiseStatisticsScore = layoutCruiseStatisticsScore;
    this.layoutCruiseStatisticsTime = layoutCruiseStatisticsTime;
    this.layoutCruiseStatisticsTimeLayout = layoutCruiseStatisticsTimeLayout;
    this.layoutCruiseStatisticsUnapplicable = layoutCruiseStatisticsUnapplicable;
    this.layoutCruiseStatisticsUnapplicableNum = layoutCruiseStatisticsUnapplicableNum;
    this.layoutCruiseStatisticsUnqualified = layoutCruiseStatisticsUnqualified;
    this.layoutCruiseStatisticsUnqualifiedNum = layoutCruiseStatisticsUnqualifiedNum;
    this.layoutCruiseStatisticsZoom = layoutCruiseStatisticsZoom;
    this.llCruiseProgress = llCruiseProgress;
    this.qualifiedLayout = qualifiedLayout;
    this.unfitLayout = unfitLayout;
    this.unqualifiedLayout = unqualifiedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view is inflated detached: layout attributes on the root that need a
   * parent are not applied, and the caller must attach the result itself.
   */
  @NonNull
  public static LayoutCruiseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because LayoutInflater given true returns the
    // parent instead of the layout's own root, and bind would then search and cast the wrong view;
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.layout_cruise_statistics, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // A break jumps past the return to the throw below, so the throw is reached only when a lookup
    // returned null, and id then holds the id of that lookup.
    missingId: {
      id = R.id.atv_requre_time;
      AppCompatTextView atvRequreTime = ViewBindings.findChildViewById(rootView, id);
      if (atvRequreTime == null) {
        break missingId;
      }

      id = R.id.atv_time_name;
      AppCompatTextView atvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (atvTimeName == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_all_score;
      TextView layoutCruiseStatisticsAllScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsAllScore == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_progress;
      AppCompatTextView layoutCruiseStatisticsProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsProgress == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_qualified;
      AppCompatTextView layoutCruiseStatisticsQualified = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsQualified == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_qualified_num;
      AppCompatTextView layoutCruiseStatisticsQualifiedNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsQualifiedNum == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_score;
      TextView layoutCruiseStatisticsScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsScore == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_time;
      AppCompatTextView layoutCruiseStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsTime == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_time_layout;
      LinearLayout layoutCruiseStatisticsTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsTimeLayout == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_unapplicable;
      AppCompatTextView layoutCruiseStatisticsUnapplicable = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsUnapplicable == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_unapplicable_num;
      AppCompatTextView layoutCruiseStatisticsUnapplicableNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsUnapplicableNum == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_unqualified;
      AppCompatTextView layoutCruiseStatisticsUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsUnqualified == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_unqualified_num;
      AppCompatTextView layoutCruiseStatisticsUnqualifiedNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsUnqualifiedNum == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_zoom;
      ImageView layoutCruiseStatisticsZoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsZoom == null) {
        break missingId;
      }

      id = R.id.ll_cruise_progress;
      LinearLayout llCruiseProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCruiseProgress == null) {
        break missingId;
      }

      id = R.id.qualified_layout;
      LinearLayout qualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedLayout == null) {
        break missingId;
      }

      id = R.id.unfit_layout;
      LinearLayout unfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfitLayout == null) {
        break missingId;
      }

      id = R.id.unqualified_layout;
      LinearLayout unqualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the FrameLayout cast is unchecked, so a root of
      // another type throws ClassCastException here rather than the NullPointerException below.
      return new LayoutCruiseStatisticsBinding((FrameLayout) rootView, atvRequreTime, atvTimeName,
          layoutCruiseStatisticsAllScore, layoutCruiseStatisticsProgress,
          layoutCruiseStatisticsQualified, layoutCruiseStatisticsQualifiedNum,
          layoutCruiseStatisticsScore, layoutCruiseStatisticsTime,
          layoutCruiseStatisticsTimeLayout, layoutCruiseStatisticsUnapplicable,
          layoutCruiseStatisticsUnapplicableNum, layoutCruiseStatisticsUnqualified,
          layoutCruiseStatisticsUnqualifiedNum, layoutCruiseStatisticsZoom, llCruiseProgress,
          qualifiedLayout, unfitLayout, unqualifiedLayout);
    }
    // For example, if atv_time_name is absent, id still holds R.id.atv_time_name, and
    // getResourceName returns its full name in package:type/entry form, ending in
    // id/atv_time_name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never tried, so only the first missing id in the order above is reported
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
