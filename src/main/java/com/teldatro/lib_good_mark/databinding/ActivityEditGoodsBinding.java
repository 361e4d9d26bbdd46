/*
 * Binds the goods editing layout, rooted in a LinearLayout, to an object exposing two
 * RecyclerViews, a TextView and an XEditText found by id. The caller may inflate through either
 * overload or pass an existing root to bind. Either way, construction happens only in bind, after
 * every id has resolved, so all four fields are non-null.
 */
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
import com.teldatro.widget.XEditText;

public final class ActivityEditGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XEditText xetSearchEdit;

  private ActivityEditGoodsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvTitle,
      @NonNull XEditText xetSearchEdit) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
    this.xetSearchEdit = xetSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without parent-derived layout parameters; the caller must
    // place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // rv_goods is checked first, so it is the id named whenever it is missing, even if later ids
      // are missing too.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xet_search_edit;
      XEditText xetSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (xetSearchEdit == null) {
        break missingId;
      }

      return new ActivityEditGoodsBinding((LinearLayout) rootView, rvGoods, rvHistory, tvTitle,
          xetSearchEdit);
    }
    // Builds the message from the resource name of the first failed id. Since each lookup assigns
    // id just before it runs, id holds the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
