/*
 * Binds the view_base_member_report_net_title_view layout, a LinearLayout whose descendants
 * include a title text and frame, a radio group, histogram and pie radio buttons, loading and
 * content frames, an empty text, a retry text and a ViewStub. Callers either inflate through one
 * of the overloads or wrap an existing tree with bind. bind resolves all ten children by ID in a
 * fixed order and throws on the first one missing, so a returned instance has every field set. The
 * root is exposed twice, through getRoot and through viewBaseMemberReportRootLl, and both are the
 * same LinearLayout object.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewBaseMemberReportNetTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewBaseMemberReportNetContentFl;

  /**
   * This is captured while the stub is in the tree. Once a ViewStub is inflated it removes itself
   * from the hierarchy, so this reference then no longer points at shown content, and a later bind
   * on the same tree may not find it by this ID.
   */
  @NonNull
  public final ViewStub viewBaseMemberReportNetContentVs;

  @NonNull
  public final RadioButton viewBaseMemberReportNetHistogramRb;

  @NonNull
  public final FrameLayout viewBaseMemberReportNetLoadingFl;

  @NonNull
  public final TextView viewBaseMemberReportNetNoneTv;

  @NonNull
  public final RadioButton viewBaseMemberReportNetPieRb;

  @NonNull
  public final TextView viewBaseMemberReportNetRetryTv;

  @NonNull
  public final FrameLayout viewBaseMemberReportNetTitleFl;

  @NonNull
  public final RadioGroup viewBaseMemberReportNetTitleRight;

  @NonNull
  public final TextView viewBaseMemberReportNetTitleTv;

  /**
   * This is the same object as rootView, not a separate child; bind sets it from the cast root
   * rather than finding it by ID.
   */
  @NonNull
  public final LinearLayout viewBaseMemberReportRootLl;

  private ViewBaseMemberReportNetTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewBaseMemberReportNetContentFl,
      @NonNull ViewStub viewBaseMemberReportNetContentVs,
      @NonNull RadioButton viewBaseMemberReportNetHistogramRb,
      @NonNull FrameLayout viewBaseMemberReportNetLoadingFl,
      @NonNull TextView viewBaseMemberReportNetNoneTv,
      @NonNull RadioButton viewBaseMemberReportNetPieRb,
      @NonNull TextView viewBaseMemberReportNetRetryTv,
      @NonNull FrameLayout viewBaseMemberReportNetTitleFl,
      @NonNull RadioGroup viewBaseMemberReportNetTitleRight,
      @NonNull TextView viewBaseMemberReportNetTitleTv,
      @NonNull LinearLayout viewBaseMemberReportRootLl) {
    this.rootView = rootView;
    this.viewBaseMemberReportNetContentFl = viewBaseMemberReportNetContentFl;
    this.viewBaseMemberReportNetContentVs = viewBaseMemberReportNetContentVs;
    this.viewBaseMemberReportNetHistogramRb = viewBaseMemberReportNetHistogramRb;
    this.viewBaseMemberReportNetLoadingFl = viewBaseMemberReportNetLoadingFl;
    this.viewBaseMemberReportNetNoneTv = viewBaseMemberReportNetNoneTv;
    this.viewBaseMemberReportNetPieRb = viewBaseMemberReportNetPieRb;
    this.viewBaseMemberReportNetRetryTv = viewBaseMemberReportNetRetryTv;
    this.viewBaseMemberReportNetTitleFl = viewBaseMemberReportNetTitleFl;
    this.viewBaseMemberReportNetTitleRight = viewBaseMemberReportNetTitleRight;
    this.viewBaseMemberReportNetTitleTv = viewBaseMemberReportNetTitleTv;
    this.viewBaseMemberReportRootLl = viewBaseMemberReportRootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseMemberReportNetTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseMemberReportNetTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds the root's layout params from parent. The
    // separate addView keeps attaching optional, but needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_base_member_report_net_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseMemberReportNetTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so after a break the exception below names
    // exactly the view that was missing. When several are absent, the order here decides which ID
    // is reported.
    missingId: {
      id = R.id.view_base_member_report_net_content_fl;
      FrameLayout viewBaseMemberReportNetContentFl = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetContentFl == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_content_vs;
      ViewStub viewBaseMemberReportNetContentVs = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetContentVs == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_histogram_rb;
      // bind does not check that the radio buttons sit inside the radio group, only that some
      // descendant carries each ID.
      RadioButton viewBaseMemberReportNetHistogramRb = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetHistogramRb == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_loading_fl;
      FrameLayout viewBaseMemberReportNetLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetLoadingFl == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_none_tv;
      TextView viewBaseMemberReportNetNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetNoneTv == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_pie_rb;
      RadioButton viewBaseMemberReportNetPieRb = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetPieRb == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_retry_tv;
      TextView viewBaseMemberReportNetRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetRetryTv == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_title_fl;
      FrameLayout viewBaseMemberReportNetTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetTitleFl == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_title_right;
      RadioGroup viewBaseMemberReportNetTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetTitleRight == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_title_tv;
      TextView viewBaseMemberReportNetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetTitleTv == null) {
        break missingId;
      }

      // The root itself is never searched for, because the lookup scans descendants only. Casting
      // rootView fills this field and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewBaseMemberReportRootLl = (LinearLayout) rootView;

      return new ViewBaseMemberReportNetTitleViewBinding((LinearLayout) rootView,
          viewBaseMemberReportNetContentFl, viewBaseMemberReportNetContentVs,
          viewBaseMemberReportNetHistogramRb, viewBaseMemberReportNetLoadingFl,
          viewBaseMemberReportNetNoneTv, viewBaseMemberReportNetPieRb,
          viewBaseMemberReportNetRetryTv, viewBaseMemberReportNetTitleFl,
          viewBaseMemberReportNetTitleRight, viewBaseMemberReportNetTitleTv,
          viewBaseMemberReportRootLl);
    }
    // getResourceName converts the numeric ID to its package:type/name form for the message. This
    // point is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
