/*
 * Binds a small layout holding a RecyclerView, a title text view and a detail image, giving
 * callers direct typed access to them. inflate creates R.layout.view_guest_unit_price and passes
 * it to bind. bind checks iv_detail, rv and tv_title_1 in that order and throws an exception
 * naming the first one absent.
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

import com.teldatro.lib_store_home.R;

public final class ViewGuestUnitPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  /**
   * The RecyclerView is exposed as found. bind attaches no adapter or layout manager, so the
   * caller must set both before any items appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle1;

  private ViewGuestUnitPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.rv = rv;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestUnitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuestUnitPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches only through addView, so bind always receives
    // the layout's own root and not parent.
    View root = inflater.inflate(R.layout.view_guest_unit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuestUnitPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The binding is constructed only after all three lookups succeed, and the root must be a
      // LinearLayout for the cast.
      return new ViewGuestUnitPriceBinding((LinearLayout) rootView, ivDetail, rv, tvTitle1);
    }
    // id still holds the ID whose lookup caused the break, so the message names the first missing
    // view, for example rv when iv_detail was found but rv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
