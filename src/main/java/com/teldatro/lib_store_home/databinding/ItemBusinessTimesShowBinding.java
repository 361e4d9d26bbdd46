/*
 * Binds item_business_times_show, whose LinearLayout root doubles as the llBusinessTimeContainer
 * field, together with a date text and a nested RecyclerView. The inflate overloads create the
 * root and call bind. bind takes the container from the root and looks up the other two children
 * by id, throwing for the first one absent.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemBusinessTimesShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llBusinessTimeContainer;

  @NonNull
  public final RecyclerView rvTimesShowPeriod;

  @NonNull
  public final TextView tvDate;

  private ItemBusinessTimesShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusinessTimeContainer, @NonNull RecyclerView rvTimesShowPeriod,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llBusinessTimeContainer = llBusinessTimeContainer;
    this.rvTimesShowPeriod = rvTimesShowPeriod;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTimesShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessTimesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root for bind; attachToParent true then adds it to the
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_business_times_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessTimesShowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This step runs before id is first set, but it has no break, so every path that reaches the
      // error still has id assigned. A wrong root type fails here with a ClassCastException.
      LinearLayout llBusinessTimeContainer = (LinearLayout) rootView;

      id = R.id.rv_times_show_period;
      RecyclerView rvTimesShowPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesShowPeriod == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llBusinessTimeContainer, so the two fields
      // refer to one view.
      return new ItemBusinessTimesShowBinding((LinearLayout) rootView, llBusinessTimeContainer,
          rvTimesShowPeriod, tvDate);
    }
    // id holds whichever lookup failed: rv_times_show_period is checked before tv_date, so that id
    // is reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
