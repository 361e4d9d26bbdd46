/*
 * Turns the item_common_module layout into a binding that exposes an arrow image, two nested
 * LinearLayouts, a RecyclerView and a TextView. Both inflate overloads end in bind, which resolves
 * the five views in a fixed order. bind then either builds the binding or throws naming the first
 * ID it could not find. The root returned by getRoot is the same LinearLayout that was searched.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemCommonModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final RecyclerView rvCommonModuleList;

  @NonNull
  public final TextView tvAbnormalInfo;

  private ItemCommonModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayout llCertificateInfo,
      @NonNull RecyclerView rvCommonModuleList, @NonNull TextView tvAbnormalInfo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAbnormalLayout = llAbnormalLayout;
    this.llCertificateInfo = llCertificateInfo;
    this.rvCommonModuleList = rvCommonModuleList;
    this.tvAbnormalInfo = tvAbnormalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater uses parent only for layout params.
    // Attaching is done separately below, which keeps the returned root the inflated item rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_common_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonModuleBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and if several views are absent only the first is reported; for
      // example, a layout lacking both iv_arrow and tv_abnormal_info yields a message naming
      // iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_layout;
      LinearLayout llAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.rv_common_module_list;
      RecyclerView rvCommonModuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonModuleList == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_info;
      TextView tvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalInfo == null) {
        break missingId;
      }

      return new ItemCommonModuleBinding((LinearLayout) rootView, ivArrow, llAbnormalLayout,
          llCertificateInfo, rvCommonModuleList, tvAbnormalInfo);
    }
    // getResourceName gives the full "package:id/name" form, so the message reads like "Missing
    // required view with ID: <package>:id/rv_common_module_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
