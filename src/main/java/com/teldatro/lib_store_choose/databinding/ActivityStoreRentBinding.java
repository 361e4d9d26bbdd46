/*
 * Binds the activity_store_rent layout, a LinearLayout root with three TextView children, to final
 * fields. inflate builds the tree and bind resolves the three ids in order. Only a complete set
 * creates an instance; the first missing id ends the lookup with an exception that names it.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ActivityStoreRentBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRentOperation;

  @NonNull
  public final TextView tvRentStatus;

  @NonNull
  public final TextView tvRentTime;

  private ActivityStoreRentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRentOperation, @NonNull TextView tvRentStatus,
      @NonNull TextView tvRentTime) {
    this.rootView = rootView;
    this.tvRentOperation = tvRentOperation;
    this.tvRentStatus = tvRentStatus;
    this.tvRentTime = tvRentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches.
   */
  @NonNull
  public static ActivityStoreRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in order: tv_rent_operation, then tv_rent_status, then tv_rent_time. With the
   * first two present and tv_rent_time missing, the error names tv_rent_time.
   */
  @NonNull
  public static ActivityStoreRentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_rent_operation;
      TextView tvRentOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvRentOperation == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      TextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent_time;
      TextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if rootView is not a LinearLayout, even when all
      // three children were found.
      return new ActivityStoreRentBinding((LinearLayout) rootView, tvRentOperation, tvRentStatus,
          tvRentTime);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
