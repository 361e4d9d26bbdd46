/*
 * Wraps the collect record layout, whose top element is a RelativeLayout, in an object holding
 * that root and four views looked up by id. Both inflate overloads end in bind, which searches for
 * the four ids in turn. The private constructor is called only when all of them are present;
 * otherwise bind throws, naming the first absent id.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityCollectRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTip;

  private ActivityCollectRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.rvGoods = rvGoods;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The root is attached in the next
    // step, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: with btv_confirm and tv_tip
      // both absent, btv_confirm is reported.
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other type fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityCollectRecordBinding((RelativeLayout) rootView, btvConfirm, rvGoods,
          tvTakePhoto, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
