/*
 * Binds the flow_markview_v2 layout: a LinearLayout root and four TextViews resolved by id. Both
 * inflate overloads funnel into bind, which resolves every child before constructing the object. A
 * returned binding therefore never holds a null view, and a layout lacking any of them throws
 * instead.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class FlowMarkviewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * homev2MarkviewTvFlow and tvHomev2MarkviewFlow are distinct views with distinct ids. The names
   * differ only in word order, so pick by id when editing.
   */
  @NonNull
  public final TextView homev2MarkviewTvFlow;

  @NonNull
  public final TextView homev2MarkviewTvSale;

  @NonNull
  public final TextView tvHomev2MarkviewFlow;

  @NonNull
  public final TextView tvHomev2MarkviewSale;

  private FlowMarkviewV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView homev2MarkviewTvFlow, @NonNull TextView homev2MarkviewTvSale,
      @NonNull TextView tvHomev2MarkviewFlow, @NonNull TextView tvHomev2MarkviewSale) {
    this.rootView = rootView;
    this.homev2MarkviewTvFlow = homev2MarkviewTvFlow;
    this.homev2MarkviewTvSale = homev2MarkviewTvSale;
    this.tvHomev2MarkviewFlow = tvHomev2MarkviewFlow;
    this.tvHomev2MarkviewSale = tvHomev2MarkviewSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowMarkviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowMarkviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.flow_markview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowMarkviewV2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block acts as a single exit. Any null lookup jumps past the constructor straight
    // to the error path, skipping every later lookup.
    missingId: {
      id = R.id.homev2_markview_tv_flow;
      TextView homev2MarkviewTvFlow = ViewBindings.findChildViewById(rootView, id);
      if (homev2MarkviewTvFlow == null) {
        break missingId;
      }

      id = R.id.homev2_markview_tv_sale;
      TextView homev2MarkviewTvSale = ViewBindings.findChildViewById(rootView, id);
      if (homev2MarkviewTvSale == null) {
        break missingId;
      }

      id = R.id.tv_homev2_markview_flow;
      TextView tvHomev2MarkviewFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvHomev2MarkviewFlow == null) {
        break missingId;
      }

      id = R.id.tv_homev2_markview_sale;
      TextView tvHomev2MarkviewSale = ViewBindings.findChildViewById(rootView, id);
      if (tvHomev2MarkviewSale == null) {
        break missingId;
      }

      return new FlowMarkviewV2Binding((LinearLayout) rootView, homev2MarkviewTvFlow,
          homev2MarkviewTvSale, tvHomev2MarkviewFlow, tvHomev2MarkviewSale);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/name.
    // The message then ends in, for example, id/tv_homev2_markview_sale rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
