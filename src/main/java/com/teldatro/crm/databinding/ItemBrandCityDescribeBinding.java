/*
 * Binds item_brand_city_describe, pairing a SimpleProgressBar spbPercent with four TextViews under
 * a LinearLayout root. inflate builds the tree and defers to bind, which resolves the five ids in
 * field order. The binding exists only when every one of them is present; otherwise bind throws
 * and no partial object is returned.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemBrandCityDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleProgressBar spbPercent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPersonAmount;

  @NonNull
  public final TextView tvTitle;

  private ItemBrandCityDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar spbPercent, @NonNull TextView tvCount,
      @NonNull TextView tvPercent, @NonNull TextView tvPersonAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spbPercent = spbPercent;
    this.tvCount = tvCount;
    this.tvPercent = tvPercent;
    this.tvPersonAmount = tvPersonAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandCityDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandCityDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the view is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_city_describe, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandCityDescribeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // spb_percent is checked first, so a layout missing it reports spb_percent even if text
      // views are also absent.
      id = R.id.spb_percent;
      SimpleProgressBar spbPercent = ViewBindings.findChildViewById(rootView, id);
      if (spbPercent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_person_amount;
      TextView tvPersonAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ItemBrandCityDescribeBinding((LinearLayout) rootView, spbPercent, tvCount,
          tvPercent, tvPersonAmount, tvTitle);
    }
    // Builds the message from the resource name, so a missing tv_person_amount yields a message
    // ending in id/tv_person_amount rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
