/*
 * Binds the view_customer_attribute layout to typed fields: two dividers, three images, three
 * linear layouts, a PieChart from the MPAndroidChart library, two RecyclerViews and three text
 * views. Both inflate methods end in bind, which looks up each required ID below the root in order
 * and keeps the current one in id. Only a tree with every ID present reaches the private
 * constructor; otherwise bind throws a NullPointerException naming the first missing ID.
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

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.lib_store_home.R;

public final class ViewCustomerAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivGenderMan;

  @NonNull
  public final ImageView ivGenderWoman;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llChart;

  /**
   * Typed as PieChart, so the view with ID pieChart must be that chart class; unlike the other IDs
   * here this one is camel-case, and the lookup in bind uses it exactly.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Both lists come back as bare RecyclerViews; nothing in this class sets an adapter or layout
   * manager, so the caller must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvAttributeStayTimes;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final TextView tvGenderManValue;

  @NonNull
  public final TextView tvGenderWomanValue;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Reachable only through bind, after every argument was found non-null; the root is the same
   * object getRoot later returns.
   */
  private ViewCustomerAttributeBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivDetail, @NonNull ImageView ivGenderMan,
      @NonNull ImageView ivGenderWoman, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llChart, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvAttributeStayTimes, @NonNull RecyclerView rvChart,
      @NonNull TextView tvGenderManValue, @NonNull TextView tvGenderWomanValue,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivDetail = ivDetail;
    this.ivGenderMan = ivGenderMan;
    this.ivGenderWoman = ivGenderWoman;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llChart = llChart;
    this.pieChart = pieChart;
    this.rvAttributeStayTimes = rvAttributeStayTimes;
    this.rvChart = rvChart;
    this.tvGenderManValue = tvGenderManValue;
    this.tvGenderWomanValue = tvGenderWomanValue;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the caller adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root even when a parent
    // is given; attaching happens on the next lines and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.view_customer_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all required IDs, and the ID stored in id at a break
   * is the one reported. For example, a tree lacking only pieChart fails with a name ending
   * id/pieChart after eight successful lookups.
   */
  @NonNull
  public static ViewCustomerAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_gender_man;
      ImageView ivGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMan == null) {
        break missingId;
      }

      id = R.id.iv_gender_woman;
      ImageView ivGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderWoman == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_attribute_stay_times;
      RecyclerView rvAttributeStayTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributeStayTimes == null) {
        break missingId;
      }

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.tv_gender_man_value;
      TextView tvGenderManValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderManValue == null) {
        break missingId;
      }

      id = R.id.tv_gender_woman_value;
      TextView tvGenderWomanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderWomanValue == null) {
        break missingId;
      }

      // The entry name tv_title_1 also appears in the analysis binding; the two lookups stay
      // separate because each searches only below its own rootView.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ViewCustomerAttributeBinding((LinearLayout) rootView, divider1, divider2, ivDetail,
          ivGenderMan, ivGenderWoman, ll1, ll2, llChart, pieChart, rvAttributeStayTimes, rvChart,
          tvGenderManValue, tvGenderWomanValue, tvTitle1);
    }
    // Only reached by a break, so id names the missing view, and the thrown exception carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
