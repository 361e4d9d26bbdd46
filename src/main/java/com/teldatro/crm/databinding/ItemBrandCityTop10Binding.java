/*
 * Holds the views of item_brand_city_top10: a SimpleProgressBar spbPercent and five TextViews,
 * including tvIndex. Both inflate overloads end in bind, which finds each view by id under the
 * given root and passes them all to the private constructor. A missing view, or a root that is not
 * a LinearLayout, makes bind throw before any binding exists.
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

public final class ItemBrandCityTop10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleProgressBar spbPercent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPersonAmount;

  @NonNull
  public final TextView tvTitle;

  private ItemBrandCityTop10Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar spbPercent, @NonNull TextView tvCount, @NonNull TextView tvIndex,
      @NonNull TextView tvPercent, @NonNull TextView tvPersonAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spbPercent = spbPercent;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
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
  public static ItemBrandCityTop10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandCityTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind expects; attaching, if asked, is done separately.
    View root = inflater.inflate(R.layout.item_brand_city_top10, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandCityTop10Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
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

      // tv_index is the third lookup: if both tv_index and tv_title are missing, only tv_index is
      // reported.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      return new ItemBrandCityTop10Binding((LinearLayout) rootView, spbPercent, tvCount, tvIndex,
          tvPercent, tvPersonAmount, tvTitle);
    }
    // Resolves the failing id to its resource name for the message; the thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
