package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

/**
 * Binding for item_normal_appendix with a LinearLayout root.
 */
public final class ItemNormalAppendixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvUser;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemNormalAppendixBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ifvUser, @NonNull RecyclerView recycle, @NonNull TextView tvCreateTime, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ifvUser = ifvUser;
    this.recycle = recycle;
    this.tvCreateTime = tvCreateTime;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalAppendixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_normal_appendix, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalAppendixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifv_user;
      ImageFilterView ifvUser = ViewBindings.findChildViewById(rootView, id);
      if (ifvUser == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNormalAppendixBinding((LinearLayout) rootView, ifvUser, recycle, tvCreateTime, tvMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
