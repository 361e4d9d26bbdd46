/*
 * Gives callers direct, typed references to the 31 named views of the certificate-detail layout.
 * Callers get an instance from either inflate overload or from bind, and both inflate overloads
 * end in bind. bind finds each id under the root in alphabetical order, stops with a
 * NullPointerException naming the first id it cannot find, and otherwise passes every view to the
 * private constructor. Several ids here (iv_back, tv_title, rl_tag_header, tv_water_mark and
 * others) are also used by the other bindings. That causes no clash, because each search starts
 * from its own root view.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;

/**
 * The constructor is private and bind builds an instance only after all 31 lookups succeed, so
 * every public field is non-null once a caller holds a binding.
 */
public final class ActivityCertificateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerRecyclerView brvBanner;

  /**
   * This field is typed LinearLayoutCompat. The lookup in bind assigns to that type, so the view
   * with this id must be a LinearLayoutCompat or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat cvIssueList;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flProcessDenied;

  @NonNull
  public final FrameLayout flProcessRectified;

  @NonNull
  public final ImageView ivAddUploadCertificate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDateTimeIcon;

  @NonNull
  public final ImageView ivUserTag;

  /**
   * This field is typed RelativeLayout despite its name. bind assigns the lookup result to a
   * RelativeLayout, so the view with this id must be one.
   */
  @NonNull
  public final RelativeLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final LinearLayout llCertificatePictureTypeGroup;

  @NonNull
  public final LinearLayout llDateWarning;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInspectChooseLayout;

  @NonNull
  public final LinearLayout llPictureIndicators;

  /**
   * This field is typed LinearLayout despite its name. If the layout declared a RelativeLayout for
   * this id, bind would throw ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout rlBodyContent;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvCertificatesDetail;

  @NonNull
  public final RecyclerView rvCertificatesIssue;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvApplyCancel;

  @NonNull
  public final TextView tvApplyReedit;

  @NonNull
  public final TextView tvCertificateCount;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvDateTimeText;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvTextIndicate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * The parameter order must match the argument list in bind's return. Many parameters share
   * TextView, ImageView or LinearLayout as their type, so swapping two would still compile but
   * point the fields at the wrong views.
   */
  private ActivityCertificateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerRecyclerView brvBanner, @NonNull LinearLayoutCompat cvIssueList,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flProcessDenied,
      @NonNull FrameLayout flProcessRectified, @NonNull ImageView ivAddUploadCertificate,
      @NonNull ImageView ivBack, @NonNull ImageView ivDateTimeIcon, @NonNull ImageView ivUserTag,
      @NonNull RelativeLayout llBottomLayout, @NonNull LinearLayout llCertificateInfo,
      @NonNull LinearLayout llCertificatePictureTypeGroup, @NonNull LinearLayout llDateWarning,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInspectChooseLayout,
      @NonNull LinearLayout llPictureIndicators, @NonNull LinearLayout rlBodyContent,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvCertificatesDetail,
      @NonNull RecyclerView rvCertificatesIssue, @NonNull StateView stateView,
      @NonNull TextView tvApplyCancel, @NonNull TextView tvApplyReedit,
      @NonNull TextView tvCertificateCount, @NonNull TextView tvCertificateName,
      @NonNull TextView tvDateTimeText, @NonNull TextView tvIssueName,
      @NonNull TextView tvTextIndicate, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.brvBanner = brvBanner;
    this.cvIssueList = cvIssueList;
    this.flBanner = flBanner;
    this.flProcessDenied = flProcessDenied;
    this.flProcessRectified = flProcessRectified;
    this.ivAddUploadCertificate = ivAddUploadCertificate;
    this.ivBack = ivBack;
    this.ivDateTimeIcon = ivDateTimeIcon;
    this.ivUserTag = ivUserTag;
    this.llBottomLayout = llBottomLayout;
    this.llCertificateInfo = llCertificateInfo;
    this.llCertificatePictureTypeGroup = llCertificatePictureTypeGroup;
    this.llDateWarning = llDateWarning;
    this.llInfo = llInfo;
    this.llInspectChooseLayout = llInspectChooseLayout;
    this.llPictureIndicators = llPictureIndicators;
    this.rlBodyContent = rlBodyContent;
    this.rlTagHeader = rlTagHeader;
    this.rvCertificatesDetail = rvCertificatesDetail;
    this.rvCertificatesIssue = rvCertificatesIssue;
    this.stateView = stateView;
    this.tvApplyCancel = tvApplyCancel;
    this.tvApplyReedit = tvApplyReedit;
    this.tvCertificateCount = tvCertificateCount;
    this.tvCertificateName = tvCertificateName;
    this.tvDateTimeText = tvDateTimeText;
    this.tvIssueName = tvIssueName;
    this.tvTextIndicate = tvTextIndicate;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the root itself rather than parent, while parent
    // still supplies layout params. Attaching is then done by hand below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break skips the return and leaves id set to the id that failed. The checks run in
    // alphabetical order of id, so with both fl_banner and tv_title missing, only fl_banner is
    // reported.
    missingId: {
      id = R.id.brv_banner;
      BannerRecyclerView brvBanner = ViewBindings.findChildViewById(rootView, id);
      if (brvBanner == null) {
        break missingId;
      }

      id = R.id.cv_issue_list;
      LinearLayoutCompat cvIssueList = ViewBindings.findChildViewById(rootView, id);
      if (cvIssueList == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_process_denied;
      FrameLayout flProcessDenied = ViewBindings.findChildViewById(rootView, id);
      if (flProcessDenied == null) {
        break missingId;
      }

      id = R.id.fl_process_rectified;
      FrameLayout flProcessRectified = ViewBindings.findChildViewById(rootView, id);
      if (flProcessRectified == null) {
        break missingId;
      }

      id = R.id.iv_add_upload_certificate;
      ImageView ivAddUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUploadCertificate == null) {
        break missingId;
      }

      // The create layout's binding uses this same id too, but the search is limited to rootView's
      // tree, so only the back image inside this layout can match.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date_time_icon;
      ImageView ivDateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_tag;
      ImageView ivUserTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      RelativeLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.ll_certificate_picture_type_group;
      LinearLayout llCertificatePictureTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCertificatePictureTypeGroup == null) {
        break missingId;
      }

      id = R.id.ll_date_warning;
      LinearLayout llDateWarning = ViewBindings.findChildViewById(rootView, id);
      if (llDateWarning == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_inspect_choose_layout;
      LinearLayout llInspectChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInspectChooseLayout == null) {
        break missingId;
      }

      id = R.id.ll_picture_indicators;
      LinearLayout llPictureIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llPictureIndicators == null) {
        break missingId;
      }

      id = R.id.rl_body_content;
      LinearLayout rlBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyContent == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_certificates_detail;
      RecyclerView rvCertificatesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificatesDetail == null) {
        break missingId;
      }

      id = R.id.rv_certificates_issue;
      RecyclerView rvCertificatesIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificatesIssue == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel case; renaming it in the layout changes the R.id
      // constant this line refers to.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_apply_cancel;
      TextView tvApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_apply_reedit;
      TextView tvApplyReedit = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReedit == null) {
        break missingId;
      }

      id = R.id.tv_certificate_count;
      TextView tvCertificateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateCount == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_date_time_text;
      TextView tvDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_text_indicate;
      TextView tvTextIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndicate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // This is reached only when all 31 lookups returned a view.
      return new ActivityCertificateDetailBinding((RelativeLayout) rootView, brvBanner,
          cvIssueList, flBanner, flProcessDenied, flProcessRectified, ivAddUploadCertificate, ivBack,
          ivDateTimeIcon, ivUserTag, llBottomLayout, llCertificateInfo,
          llCertificatePictureTypeGroup, llDateWarning, llInfo, llInspectChooseLayout,
          llPictureIndicators, rlBodyContent, rlTagHeader, rvCertificatesDetail, rvCertificatesIssue,
          stateView, tvApplyCancel, tvApplyReedit, tvCertificateCount, tvCertificateName,
          tvDateTimeText, tvIssueName, tvTextIndicate, tvTitle, tvUserName, tvWaterMark);
    }
    // Builds the error text from the full resource name of the id that failed. For example, a
    // missing tv_water_mark gives a message ending in id/tv_water_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
