/*
 * Binds the layout_credit_month_dialog layout, whose root is a LinearLayout, to two TextView and
 * two Wheel3DView fields. The inflated tree passes through bind, which checks the four ids in
 * order and throws a NullPointerException naming the first absent one. As a result, a returned
 * instance never has a null field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.wheelview.Wheel3DView;

public final class LayoutCreditMonthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllYear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final Wheel3DView wvMonth;

  @NonNull
  public final Wheel3DView wvYear;

  private LayoutCreditMonthDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllYear, @NonNull TextView tvConfirm, @NonNull Wheel3DView wvMonth,
      @NonNull Wheel3DView wvYear) {
    this.rootView = rootView;
    this.tvAllYear = tvAllYear;
    this.tvConfirm = tvConfirm;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built from any container.
   */
  @NonNull
  public static LayoutCreditMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation so that root is the LinearLayout and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_credit_month_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditMonthDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_all_year;
      TextView tvAllYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllYear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The Wheel3DView lookups come last, so if tv_confirm is also missing, the message names
      // tv_confirm rather than wv_month.
      id = R.id.wv_month;
      Wheel3DView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      Wheel3DView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only when the root passed to bind is one. Otherwise a
      // ClassCastException follows, even though all four lookups passed.
      return new LayoutCreditMonthDialogBinding((LinearLayout) rootView, tvAllYear, tvConfirm,
          wvMonth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
