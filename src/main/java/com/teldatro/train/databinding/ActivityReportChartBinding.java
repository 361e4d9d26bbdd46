/*
 * Holds the fourteen child views of the activity_report_chart layout under a LinearLayoutCompat
 * root. They include a WebView, the toolbar, a title and three sort groups named member, status
 * and time, each with a container, an icon and a label field. Callers inflate through one of the
 * inflate overloads, or call bind on a root that is already inflated. bind checks every view and
 * builds the holder in one step. A missing view makes bind throw, so every public field of a
 * returned holder is set.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityReportChartBinding implements ViewBinding {
  /**
   * The view that bind was given, exposed through getRoot; it is the root, so no ID lookup is done
   * for it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortMember;

  @NonNull
  public final ImageView ivSortStatus;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final LinearLayoutCompat llSortMember;

  @NonNull
  public final LinearLayoutCompat llSortStatus;

  @NonNull
  public final LinearLayoutCompat llSortTime;

  @NonNull
  public final LinearLayoutCompat rlReportFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSortMember;

  @NonNull
  public final TextView tvSortStatus;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up last, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final WebView webReader;

  /**
   * Private, so holders come only from bind with all fourteen views already verified.
   */
  private ActivityReportChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSortMember, @NonNull ImageView ivSortStatus,
      @NonNull ImageView ivSortTime, @NonNull LinearLayoutCompat llSortMember,
      @NonNull LinearLayoutCompat llSortStatus, @NonNull LinearLayoutCompat llSortTime,
      @NonNull LinearLayoutCompat rlReportFilter, @NonNull Toolbar toolbar,
      @NonNull TextView tvSortMember, @NonNull TextView tvSortStatus,
      @NonNull TextView tvSortTime, @NonNull TextView tvTitle, @NonNull WebView webReader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSortMember = ivSortMember;
    this.ivSortStatus = ivSortStatus;
    this.ivSortTime = ivSortTime;
    this.llSortMember = llSortMember;
    this.llSortStatus = llSortStatus;
    this.llSortTime = llSortTime;
    this.rlReportFilter = rlReportFilter;
    this.toolbar = toolbar;
    this.tvSortMember = tvSortMember;
    this.tvSortStatus = tvSortStatus;
    this.tvSortTime = tvSortTime;
    this.tvTitle = tvTitle;
    this.webReader = webReader;
  }

  /**
   * The covariant return gives callers the LinearLayoutCompat type instead of a plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The flag below decides whether parent.addView runs, and
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_report_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Handing the new root to bind means inflation and lookup share one failure path.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each ID in order; findChildViewById does not match rootView
   * itself, so the root is never taken for a child with the same ID.
   */
  @NonNull
  public static ActivityReportChartBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the code after this block, with id naming that view. For
    // example, if ll_sort_status is missing, the four image views and ll_sort_member were found
    // first, so the message names ll_sort_status.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_member;
      ImageView ivSortMember = ViewBindings.findChildViewById(rootView, id);
      if (ivSortMember == null) {
        break missingId;
      }

      id = R.id.iv_sort_status;
      ImageView ivSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSortStatus == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.ll_sort_member;
      LinearLayoutCompat llSortMember = ViewBindings.findChildViewById(rootView, id);
      if (llSortMember == null) {
        break missingId;
      }

      id = R.id.ll_sort_status;
      LinearLayoutCompat llSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSortStatus == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayoutCompat llSortTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortTime == null) {
        break missingId;
      }

      id = R.id.rl_report_filter;
      LinearLayoutCompat rlReportFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlReportFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sort_member;
      TextView tvSortMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSortMember == null) {
        break missingId;
      }

      id = R.id.tv_sort_status;
      TextView tvSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSortStatus == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_reader;
      WebView webReader = ViewBindings.findChildViewById(rootView, id);
      if (webReader == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; another root type throws
      // ClassCastException even though all lookups passed.
      return new ActivityReportChartBinding((LinearLayoutCompat) rootView, ivBack, ivSortMember,
          ivSortStatus, ivSortTime, llSortMember, llSortStatus, llSortTime, rlReportFilter, toolbar,
          tvSortMember, tvSortStatus, tvSortTime, tvTitle, webReader);
    }
    // getResourceName gives a readable name for the failing ID, and the NullPointerException then
    // reports that the layout lacks a view this holder requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
