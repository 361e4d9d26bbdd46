/*
 * Inflates the activity_upload_voucher layout, or wraps a view tree that already exists, and holds
 * typed references to its LinearLayout root and three child views. Both inflate overloads end in
 * bind, which looks up each child once and returns an immutable holder, so callers never repeat
 * those lookups.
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
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityUploadVoucherBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView storeRentPhoto;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvShopTime;

  private ActivityUploadVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView storeRentPhoto, @NonNull TextView tvCommit,
      @NonNull TextView tvShopTime) {
    this.rootView = rootView;
    this.storeRentPhoto = storeRentPhoto;
    this.tvCommit = tvCommit;
    this.tvShopTime = tvShopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because LayoutInflater would then
    // return the parent instead of the inflated root, and bind needs the root. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_upload_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Lookups stop at the first missing view.
      id = R.id.store_rent_photo;
      WorkCircleGridView storeRentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (storeRentPhoto == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_shop_time;
      TextView tvShopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTime == null) {
        break missingId;
      }

      return new ActivityUploadVoucherBinding((LinearLayout) rootView, storeRentPhoto, tvCommit,
          tvShopTime);
    }
    // Converts the numeric id into its full resource name for the message, so a layout without
    // store_rent_photo is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
