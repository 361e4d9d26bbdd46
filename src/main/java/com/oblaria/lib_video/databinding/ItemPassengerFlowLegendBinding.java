/*
 * Binds the item_passenger_flow_legend layout, a LinearLayout root with an ImageView and a
 * TextView. inflate returns a root that is either detached or attached to the parent, and passes
 * it through bind. bind finds iv_legend and then tv_content, and throws naming the first one
 * absent.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;

public final class ItemPassengerFlowLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final TextView tvContent;

  private ItemPassengerFlowLegendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLegend, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLegend = ivLegend;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerFlowLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerFlowLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_passenger_flow_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerFlowLegendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when both children are missing the message names iv_legend,
    // the first one checked.
    missingId: {
      id = R.id.iv_legend;
      ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemPassengerFlowLegendBinding((LinearLayout) rootView, ivLegend, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
