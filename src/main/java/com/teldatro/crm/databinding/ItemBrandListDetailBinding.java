/*
 * Gives typed access to the item_brand_list_detail layout: a FlowLayout flowLayout, an ImageView
 * ivBrandPic, a LinearLayout llRoot and five TextViews. Inflation feeds the root to bind, which
 * resolves all eight ids in order and builds the binding only when each is found. The first absent
 * id is reported through a NullPointerException. The root itself is kept in a private field and
 * reached through getRoot, separate from llRoot.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;

public final class ItemBrandListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBrandPic;

  /**
   * Found by the ll_root id during bind; getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStoreCount;

  private ItemBrandListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivBrandPic,
      @NonNull LinearLayout llRoot, @NonNull TextView tvBrandName, @NonNull TextView tvIndustry,
      @NonNull TextView tvSignCount, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStoreCount) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivBrandPic = ivBrandPic;
    this.llRoot = llRoot;
    this.tvBrandName = tvBrandName;
    this.tvIndustry = tvIndustry;
    this.tvSignCount = tvSignCount;
    this.tvSignStatus = tvSignStatus;
    this.tvStoreCount = tvStoreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root, not parent, so bind receives the
    // view it must cast.
    View root = inflater.inflate(R.layout.item_brand_list_detail, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_brand_pic;
      ImageView ivBrandPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandPic == null) {
        break missingId;
      }

      // llRoot is a required lookup like the rest: if it is missing, bind fails even though
      // rootView is a LinearLayout too.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      return new ItemBrandListDetailBinding((LinearLayout) rootView, flowLayout, ivBrandPic,
          llRoot, tvBrandName, tvIndustry, tvSignCount, tvSignStatus, tvStoreCount);
    }
    // Turns id into its resource name; with only tv_store_count missing, all seven earlier lookups
    // pass and the message ends in id/tv_store_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
