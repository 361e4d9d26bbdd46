/*
 * Binds the view_rate_view layout, a LinearLayout root with an arrow image and a number text view.
 * Both inflate overloads end in bind, which resolves the two children by id in turn and throws a
 * NullPointerException naming the first one not found. Callers then read or update the two views
 * through the public fields.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ViewRateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rateViewIvArrow;

  @NonNull
  public final TextView rateViewTvNumber;

  private ViewRateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateViewIvArrow,
      @NonNull TextView rateViewTvNumber) {
    this.rootView = rootView;
    this.rateViewIvArrow = rateViewIvArrow;
    this.rateViewTvNumber = rateViewTvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout params from the XML and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done by hand below, and attachToParent set to true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The arrow is looked up before the number, so if both are absent the exception names
    // rate_view_iv_arrow.
    missingId: {
      id = R.id.rate_view_iv_arrow;
      ImageView rateViewIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (rateViewIvArrow == null) {
        break missingId;
      }

      id = R.id.rate_view_tv_number;
      TextView rateViewTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rateViewTvNumber == null) {
        break missingId;
      }

      // The root's type is only checked by this LinearLayout cast, after both lookups succeed.
      return new ViewRateViewBinding((LinearLayout) rootView, rateViewIvArrow, rateViewTvNumber);
    }
    // Only a failed lookup reaches here; id names that view and getResourceName resolves it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
