package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.libproblem.R;
import com.youth.banner.Banner;

public final class ItemCruiseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final Banner reportBanner;

  private ItemCruiseReportBinding(@NonNull LinearLayout rootView, @NonNull TextView recordTimeTv, @NonNull TextView detailDesc, @NonNull Banner reportBanner) {
    this.rootView = rootView;
    this.recordTimeTv = recordTimeTv;
    this.detailDesc = detailDesc;
    this.reportBanner = reportBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_time_tv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.detail_desc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.report_banner;
      Banner reportBanner = ViewBindings.findChildViewById(rootView, id);
      if (reportBanner == null) {
        break missingId;
      }

      return new ItemCruiseReportBinding((LinearLayout) rootView, recordTimeTv, detailDesc, reportBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
