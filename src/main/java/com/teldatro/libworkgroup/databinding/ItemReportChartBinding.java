/*
 * Wraps the item_report_chart layout, rooted at a LinearLayout, and holds its cv_color_icon
 * CardView and tv_icon_text TextView as public final fields. bind finds both by id and throws if
 * either is missing, and the inflate overloads create the root and call bind.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemReportChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvColorIcon;

  @NonNull
  public final TextView tvIconText;

  private ItemReportChartBinding(@NonNull LinearLayout rootView, @NonNull CardView cvColorIcon,
      @NonNull TextView tvIconText) {
    this.rootView = rootView;
    this.cvColorIcon = cvColorIcon;
    this.tvIconText = tvIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. A non-null parent lends only layout params, and
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_color_icon;
      // A null here means no view under rootView carries this id, and the search stops before
      // tv_icon_text is tried.
      CardView cvColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvColorIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon_text;
      TextView tvIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvIconText == null) {
        break missingId;
      }

      return new ItemReportChartBinding((LinearLayout) rootView, cvColorIcon, tvIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of id, for example one ending in "id/tv_icon_text"
    // when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
