/*
 * Binds item_document_statics_item to a LinearLayout root holding a nested LinearLayout, title and
 * total TextViews and a plain divider View. The inflate overloads produce the view and funnel it
 * into bind, which checks four ids and builds the binding only when all are present; no lookup
 * happens after construction.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ItemDocumentStaticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDocumentStatisticsMetrics;

  @NonNull
  public final TextView tvDocumentStatisticsItemTitle;

  @NonNull
  public final TextView tvDocumentStatisticsItemTotal;

  /**
   * Held as a plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View viewDocumentStatisticsDivider;

  private ItemDocumentStaticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDocumentStatisticsMetrics,
      @NonNull TextView tvDocumentStatisticsItemTitle,
      @NonNull TextView tvDocumentStatisticsItemTotal, @NonNull View viewDocumentStatisticsDivider) {
    this.rootView = rootView;
    this.llDocumentStatisticsMetrics = llDocumentStatisticsMetrics;
    this.tvDocumentStatisticsItemTitle = tvDocumentStatisticsItemTitle;
    this.tvDocumentStatisticsItemTotal = tvDocumentStatisticsItemTotal;
    this.viewDocumentStatisticsDivider = viewDocumentStatisticsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentStaticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentStaticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the parent's layout params to
    // the root; the root itself, not the parent, is what bind then receives.
    View root = inflater.inflate(R.layout.item_document_statics_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentStaticsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Four lookups run in the order below; a failure at the third,
    // tv_document_statistics_item_total, leaves id at that value and jumps straight to the
    // exception, so the divider is never searched.
    missingId: {
      id = R.id.ll_document_statistics_metrics;
      LinearLayout llDocumentStatisticsMetrics = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentStatisticsMetrics == null) {
        break missingId;
      }

      id = R.id.tv_document_statistics_item_title;
      TextView tvDocumentStatisticsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_document_statistics_item_total;
      TextView tvDocumentStatisticsItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsItemTotal == null) {
        break missingId;
      }

      id = R.id.view_document_statistics_divider;
      View viewDocumentStatisticsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDocumentStatisticsDivider == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type and throws ClassCastException
      // for any other class.
      return new ItemDocumentStaticsItemBinding((LinearLayout) rootView,
          llDocumentStatisticsMetrics, tvDocumentStatisticsItemTitle, tvDocumentStatisticsItemTotal,
          viewDocumentStatisticsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
