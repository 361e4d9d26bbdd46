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
import com.teldatro.widget.CircleTextView;

public final class ItemDataFlowChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  private ItemDataFlowChartBinding(@NonNull LinearLayout rootView, @NonNull CircleTextView ctvStatus, @NonNull TextView tvName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ctvStatus = ctvStatus;
    this.tvName = tvName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataFlowChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataFlowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_flow_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataFlowChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctv_status;
      CircleTextView ctvStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctvStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemDataFlowChartBinding((LinearLayout) rootView, ctvStatus, tvName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
