/*
 * Binds the marker_view layout, whose LinearLayout root holds four TextViews. The one-argument
 * inflate delegates to the three-argument one, which inflates detached, optionally attaches, and
 * calls bind. bind checks the four IDs in order and throws a NullPointerException naming the first
 * missing one, so a returned binding has every field set.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerFlow;

  @NonNull
  public final TextView tvEnterRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, and only after all four lookups succeed.
   */
  private MarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvCustomerFlow, @NonNull TextView tvEnterRate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCustomerFlow = tvCustomerFlow;
    this.tvEnterRate = tvEnterRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // The id variable records the current lookup, so breaking out of this block leaves the ID to
    // report in it.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_customer_flow;
      TextView tvCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_enter_rate;
      TextView tvEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new MarkerViewBinding((LinearLayout) rootView, tvContent, tvCustomerFlow, tvEnterRate,
          tvTime);
    }
    // For example, if tv_enter_rate is the only child missing, the two earlier lookups pass and
    // the message names tv_enter_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
