/*
 * Binds a LinearLayout-rooted layout that holds an ImageView, five TextViews, a CommonTabLayout
 * and a NoScrollViewPager, keeping each as a final public field. Construction runs one way:
 * inflate creates the view tree from the layout resource, and bind looks up all eight children in
 * a fixed order. Only when all eight are present does bind call the private constructor. A child
 * missing from the layout stops bind with a NullPointerException naming that child's resource.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libshopreportmarket.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityMarketAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReportPic;

  @NonNull
  public final CommonTabLayout tabDetail;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewpagerDetailContent;

  private ActivityMarketAnalysisDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReportPic, @NonNull CommonTabLayout tabDetail,
      @NonNull TextView tvCommentNum, @NonNull TextView tvFavorNum, @NonNull TextView tvReadNum,
      @NonNull TextView tvShareNum, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewpagerDetailContent) {
    this.rootView = rootView;
    this.imgReportPic = imgReportPic;
    this.tabDetail = tabDetail;
    this.tvCommentNum = tvCommentNum;
    this.tvFavorNum = tvFavorNum;
    this.tvReadNum = tvReadNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.viewpagerDetailContent = viewpagerDetailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller must add
    // getRoot() to a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent rather than
    // the new root. Attaching is done by hand with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_market_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketAnalysisDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Worked case: if img_report_pic is present but tab_detail and tv_title are both absent, the
    // break at the tab_detail check leaves id at tab_detail, so only that name reaches the
    // message.
    missingId: {
      id = R.id.img_report_pic;
      ImageView imgReportPic = ViewBindings.findChildViewById(rootView, id);
      if (imgReportPic == null) {
        break missingId;
      }

      id = R.id.tab_detail;
      CommonTabLayout tabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_favor_num;
      TextView tvFavorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorNum == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_detail_content;
      NoScrollViewPager viewpagerDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDetailContent == null) {
        break missingId;
      }

      return new ActivityMarketAnalysisDetailBinding((LinearLayout) rootView, imgReportPic, tabDetail,
          tvCommentNum, tvFavorNum, tvReadNum, tvShareNum, tvTitle, viewpagerDetailContent);
    }
    // getResourceName gives the full package:type/entry form of id, which is concatenated into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
