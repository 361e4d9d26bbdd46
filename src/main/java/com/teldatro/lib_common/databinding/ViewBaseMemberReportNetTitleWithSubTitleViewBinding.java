/*
 * Binds the view_base_member_report_net_title_with_sub_title_view layout: a LinearLayout with a
 * subtitle image and text, title text and frame, a radio group with histogram and pie buttons,
 * loading, content and empty views, a retry text and a ViewStub. bind resolves all twelve
 * children, subtitle pair first, and builds the instance only when every lookup succeeds, so no
 * field is null afterwards. Both inflate overloads end in bind, which can also wrap a tree
 * inflated elsewhere. The root LinearLayout is reachable through getRoot and through
 * viewBaseMemberReportRootLl alike.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewBaseMemberReportNetTitleWithSubTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewBaseCustomNetSubtitleIv;

  @NonNull
  public final TextView viewBaseCustomNetSubtitleTv;

  @NonNull
  public final FrameLayout viewBaseMemberReportNetContentFl;

  /**
   * This holds the stub itself; after the stub is inflated it has left the hierarchy, and the
   * field still refers to the removed stub.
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
   * This is an alias of rootView kept as a public field, so code needing the root as a
   * LinearLayout can use either.
   */
  @NonNull
  public final LinearLayout viewBaseMemberReportRootLl;

  private ViewBaseMemberReportNetTitleWithSubTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewBaseCustomNetSubtitleIv,
      @NonNull TextView viewBaseCustomNetSubtitleTv,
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
    this.viewBaseCustomNetSubtitleIv = viewBaseCustomNetSubtitleIv;
    this.viewBaseCustomNetSubtitleTv = viewBaseCustomNetSubtitleTv;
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
  public static ViewBaseMemberReportNetTitleWithSubTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. A later addView without params gives the root the
    // container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseMemberReportNetTitleWithSubTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while attachToRoot stays false. Attaching is then done by
    // addView only when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_base_member_report_net_title_with_sub_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseMemberReportNetTitleWithSubTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // the ID that failed, and the code after the block turns it into the error.
    missingId: {
      // The subtitle image and text are looked up first, so when several views are missing the
      // error reports whichever comes earliest in this sequence.
      id = R.id.view_base_custom_net_subtitle_iv;
      ImageView viewBaseCustomNetSubtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseCustomNetSubtitleIv == null) {
        break missingId;
      }

      id = R.id.view_base_custom_net_subtitle_tv;
      TextView viewBaseCustomNetSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseCustomNetSubtitleTv == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_content_fl;
      FrameLayout viewBaseMemberReportNetContentFl = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetContentFl == null) {
        break missingId;
      }

      // A ViewStub is found by its own ID only while it is still uninflated. After inflation it is
      // gone from the tree, and this lookup breaks out unless the inflated view carries the same
      // ID.
      id = R.id.view_base_member_report_net_content_vs;
      ViewStub viewBaseMemberReportNetContentVs = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseMemberReportNetContentVs == null) {
        break missingId;
      }

      id = R.id.view_base_member_report_net_histogram_rb;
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

      // This is not looked up, because the search covers descendants only. The root is cast
      // instead, which throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout viewBaseMemberReportRootLl = (LinearLayout) rootView;

      // The first argument and the last refer to the same root object; the constructor stores them
      // in separate fields.
      return new ViewBaseMemberReportNetTitleWithSubTitleViewBinding((LinearLayout) rootView,
          viewBaseCustomNetSubtitleIv, viewBaseCustomNetSubtitleTv,
          viewBaseMemberReportNetContentFl, viewBaseMemberReportNetContentVs,
          viewBaseMemberReportNetHistogramRb, viewBaseMemberReportNetLoadingFl,
          viewBaseMemberReportNetNoneTv, viewBaseMemberReportNetPieRb,
          viewBaseMemberReportNetRetryTv, viewBaseMemberReportNetTitleFl,
          viewBaseMemberReportNetTitleRight, viewBaseMemberReportNetTitleTv,
          viewBaseMemberReportRootLl);
    }
    // Only reached through a break; getResourceName turns the integer ID into its
    // package:type/name form so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
