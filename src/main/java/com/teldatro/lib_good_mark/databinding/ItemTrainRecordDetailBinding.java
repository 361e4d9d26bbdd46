package com.teldatro.lib_good_mark.databinding;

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
import com.teldatro.lib_good_mark.R;

/**
 * Binding for item_train_record_detail: a LinearLayout root and the views its adapter uses.
 */
public final class ItemTrainRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rcGoods;

  private ItemTrainRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rcGoods) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rcGoods = rcGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rc_goods;
      RecyclerView rcGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcGoods == null) {
        break missingId;
      }

      return new ItemTrainRecordDetailBinding((LinearLayout) rootView, tvTitle, rcGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
