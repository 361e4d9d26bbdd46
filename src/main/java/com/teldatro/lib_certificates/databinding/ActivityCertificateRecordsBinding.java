/*
 * Binds the views of the activity_certificate_records layout, whose root is a RelativeLayout, to
 * 27 typed public fields. Both inflate methods end in bind, which looks up each child by id in a
 * fixed order. It stops at the first absent view and throws with its resource name; otherwise it
 * passes all 27 views to the private constructor. Four parallel sets of ll_rb_*, rb_*_checkbox and
 * view_*_indicate views cover all, already_arrival, not_arrival and will_arrival. Instances never
 * change after construction.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCertificateRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddUploadCertificate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStoreTag;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The four ll_rb_* containers do not share a type: three are LinearLayoutCompat and
   * llRbNotArrival is a plain LinearLayout. LinearLayoutCompat does not extend LinearLayout, so
   * code that handles all four together can only treat them as ViewGroup.
   */
  @NonNull
  public final LinearLayoutCompat llRbAll;

  @NonNull
  public final LinearLayoutCompat llRbAlreadyArrival;

  @NonNull
  public final LinearLayout llRbNotArrival;

  @NonNull
  public final LinearLayoutCompat llRbWillArrival;

  /**
   * The four rb_*_checkbox fields are declared as TextView, so only TextView members are reachable
   * through them, whatever subclass the layout actually uses.
   */
  @NonNull
  public final TextView rbAllCheckbox;

  @NonNull
  public final TextView rbAlreadyArrivalCheckbox;

  @NonNull
  public final TextView rbNotArrivalCheckbox;

  @NonNull
  public final TextView rbWillArrivalCheckbox;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvCertificateRecordList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCertificateCount;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvStatisticReport;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * The four view_*_indicate fields are typed as plain View, so any kind of view with the matching
   * id satisfies bind for them.
   */
  @NonNull
  public final View viewAllIndicate;

  @NonNull
  public final View viewAlreadyArrivalIndicate;

  @NonNull
  public final View viewNotArrivalIndicate;

  @NonNull
  public final View viewWillArrivalIndicate;

  /**
   * Private, so instances come only from bind after all 27 lookups succeeded. Arguments are
   * matched by position alone. Because many parameters share a type, swapping two TextView or View
   * arguments in the call from bind would still compile and attach the wrong views to fields.
   */
  private ActivityCertificateRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddUploadCertificate, @NonNull ImageView ivBack,
      @NonNull ImageView ivStoreTag, @NonNull LinearLayout llCertificateInfo,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llInfo,
      @NonNull LinearLayoutCompat llRbAll, @NonNull LinearLayoutCompat llRbAlreadyArrival,
      @NonNull LinearLayout llRbNotArrival, @NonNull LinearLayoutCompat llRbWillArrival,
      @NonNull TextView rbAllCheckbox, @NonNull TextView rbAlreadyArrivalCheckbox,
      @NonNull TextView rbNotArrivalCheckbox, @NonNull TextView rbWillArrivalCheckbox,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvCertificateRecordList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCertificateCount, @NonNull TextView tvCertificateName,
      @NonNull TextView tvStatisticReport, @NonNull TextView tvStoreName,
      @NonNull TextView tvWaterMark, @NonNull View viewAllIndicate,
      @NonNull View viewAlreadyArrivalIndicate, @NonNull View viewNotArrivalIndicate,
      @NonNull View viewWillArrivalIndicate) {
    this.rootView = rootView;
    this.ivAddUploadCertificate = ivAddUploadCertificate;
    this.ivBack = ivBack;
    this.ivStoreTag = ivStoreTag;
    this.llCertificateInfo = llCertificateInfo;
    this.llFilter = llFilter;
    this.llInfo = llInfo;
    this.llRbAll = llRbAll;
    this.llRbAlreadyArrival = llRbAlreadyArrival;
    this.llRbNotArrival = llRbNotArrival;
    this.llRbWillArrival = llRbWillArrival;
    this.rbAllCheckbox = rbAllCheckbox;
    this.rbAlreadyArrivalCheckbox = rbAlreadyArrivalCheckbox;
    this.rbNotArrivalCheckbox = rbNotArrivalCheckbox;
    this.rbWillArrivalCheckbox = rbWillArrivalCheckbox;
    this.rlTagHeader = rlTagHeader;
    this.rvCertificateRecordList = rvCertificateRecordList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCertificateCount = tvCertificateCount;
    this.tvCertificateName = tvCertificateName;
    this.tvStatisticReport = tvStatisticReport;
    this.tvStoreName = tvStoreName;
    this.tvWaterMark = tvWaterMark;
    this.viewAllIndicate = viewAllIndicate;
    this.viewAlreadyArrivalIndicate = viewAlreadyArrivalIndicate;
    this.viewNotArrivalIndicate = viewNotArrivalIndicate;
    this.viewWillArrivalIndicate = viewWillArrivalIndicate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for it. Attaching is left
    // to the explicit addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_certificate_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below with a
    // single break.
    missingId: {
      id = R.id.iv_add_upload_certificate;
      // Each typed local makes the library's generic lookup cast its result, so a view with this
      // id but of an unrelated class throws ClassCastException rather than taking the break path.
      ImageView ivAddUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUploadCertificate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_store_tag;
      ImageView ivStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreTag == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_rb_all;
      LinearLayoutCompat llRbAll = ViewBindings.findChildViewById(rootView, id);
      if (llRbAll == null) {
        break missingId;
      }

      id = R.id.ll_rb_already_arrival;
      LinearLayoutCompat llRbAlreadyArrival = ViewBindings.findChildViewById(rootView, id);
      if (llRbAlreadyArrival == null) {
        break missingId;
      }

      id = R.id.ll_rb_not_arrival;
      // Typed as LinearLayout, unlike its three siblings; if the layout gave ll_rb_not_arrival a
      // LinearLayoutCompat, this assignment would throw ClassCastException.
      LinearLayout llRbNotArrival = ViewBindings.findChildViewById(rootView, id);
      if (llRbNotArrival == null) {
        break missingId;
      }

      id = R.id.ll_rb_will_arrival;
      LinearLayoutCompat llRbWillArrival = ViewBindings.findChildViewById(rootView, id);
      if (llRbWillArrival == null) {
        break missingId;
      }

      id = R.id.rb_all_checkbox;
      TextView rbAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbAllCheckbox == null) {
        break missingId;
      }

      id = R.id.rb_already_arrival_checkbox;
      TextView rbAlreadyArrivalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbAlreadyArrivalCheckbox == null) {
        break missingId;
      }

      id = R.id.rb_not_arrival_checkbox;
      TextView rbNotArrivalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbNotArrivalCheckbox == null) {
        break missingId;
      }

      id = R.id.rb_will_arrival_checkbox;
      TextView rbWillArrivalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbWillArrivalCheckbox == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_certificate_record_list;
      RecyclerView rvCertificateRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificateRecordList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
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

      id = R.id.tv_statistic_report;
      TextView tvStatisticReport = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticReport == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.view_all_indicate;
      // Any View matches here, so this lookup fails only when no child carries the id.
      View viewAllIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewAllIndicate == null) {
        break missingId;
      }

      id = R.id.view_already_arrival_indicate;
      View viewAlreadyArrivalIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewAlreadyArrivalIndicate == null) {
        break missingId;
      }

      id = R.id.view_not_arrival_indicate;
      View viewNotArrivalIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewNotArrivalIndicate == null) {
        break missingId;
      }

      id = R.id.view_will_arrival_indicate;
      View viewWillArrivalIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewWillArrivalIndicate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. The argument list mirrors the
      // constructor's parameter order one for one, so adding a view means adding a lookup above,
      // plus a field, a parameter and an argument in matching positions.
      return new ActivityCertificateRecordsBinding((RelativeLayout) rootView,
          ivAddUploadCertificate, ivBack, ivStoreTag, llCertificateInfo, llFilter, llInfo, llRbAll,
          llRbAlreadyArrival, llRbNotArrival, llRbWillArrival, rbAllCheckbox,
          rbAlreadyArrivalCheckbox, rbNotArrivalCheckbox, rbWillArrivalCheckbox, rlTagHeader,
          rvCertificateRecordList, smartRefreshLayout, stateview, tvCertificateCount,
          tvCertificateName, tvStatisticReport, tvStoreName, tvWaterMark, viewAllIndicate,
          viewAlreadyArrivalIndicate, viewNotArrivalIndicate, viewWillArrivalIndicate);
    }
    // Only a break leads here, so id is the first absent id in lookup order. With iv_back and
    // view_will_arrival_indicate both missing, iv_add_upload_certificate is found, then iv_back
    // fails, and the message names iv_back in the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
