/*
 * Binds the item_template_filter_time_new layout in the same shape as
 * ItemTemplateFilterTimeBinding. It resolves the same five ids (filter_clean, filter_select_num,
 * filter_title, tv_all and tv_select) in the same order; only the layout resource it inflates
 * differs. inflate creates the tree and forwards it to bind. bind fills the public final fields
 * through the private constructor once every lookup succeeds.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ItemTemplateFilterTimeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final TextView filterSelectNum;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  private ItemTemplateFilterTimeNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView filterSelectNum,
      @NonNull TextView filterTitle, @NonNull TextView tvAll, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.filterSelectNum = filterSelectNum;
    this.filterTitle = filterTitle;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateFilterTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateFilterTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks only ids and view types, not which layout they came from. This resource id is
    // therefore the only thing tying the class to item_template_filter_time_new rather than
    // item_template_filter_time.
    View root = inflater.inflate(R.layout.item_template_filter_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateFilterTimeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. id is overwritten before each one, so after a break it holds
      // exactly the id whose lookup returned null.
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.filter_select_num;
      TextView filterSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectNum == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top element is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new ItemTemplateFilterTimeNewBinding((LinearLayout) rootView, filterClean,
          filterSelectNum, filterTitle, tvAll, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
