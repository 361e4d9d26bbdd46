/*
 * Gives typed access to the views of the activity_than_goods_detail layout: a LinearLayout root
 * and fifteen required descendants, among them a RecyclerView and two BorderTextViews. inflate
 * turns the layout into views and passes the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind checks each id in turn. It either returns a fully filled object or
 * throws, naming the first id it could not find.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityThanGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btv_firstCateName. The assignment in bind casts to BorderTextView, so a plain
   * TextView under that id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final BorderTextView btvFirstCateName;

  @NonNull
  public final BorderTextView btvSecondCateName;

  /**
   * iv_back and ll_layout are ids shared with the other layouts here. bind searches only under
   * this root, so a view with that id elsewhere does not satisfy it.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBigPic;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddTimeTitle;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the fifteen fields is ever
   * null.
   */
  private ActivityThanGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvFirstCateName, @NonNull BorderTextView btvSecondCateName,
      @NonNull ImageView ivBack, @NonNull ImageView ivBigPic, @NonNull RelativeLayout llLayout,
      @NonNull RecyclerView recycle, @NonNull TextView tvAddTime, @NonNull TextView tvAddTimeTitle,
      @NonNull TextView tvBrandName, @NonNull TextView tvExample, @NonNull TextView tvExampleTitle,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPacking, @NonNull TextView tvSelectNum,
      @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.btvFirstCateName = btvFirstCateName;
    this.btvSecondCateName = btvSecondCateName;
    this.ivBack = ivBack;
    this.ivBigPic = ivBigPic;
    this.llLayout = llLayout;
    this.recycle = recycle;
    this.tvAddTime = tvAddTime;
    this.tvAddTimeTitle = tvAddTimeTitle;
    this.tvBrandName = tvBrandName;
    this.tvExample = tvExample;
    this.tvExampleTitle = tvExampleTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvPacking = tvPacking;
    this.tvSelectNum = tvSelectNum;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, with a narrower type than the View declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityThanGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is returned detached and
    // without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used only for layout
    // params, and addView does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_than_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThanGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names that view.
    int id;
    // Order matters only for the error: a root missing both iv_back and tv_packing reports
    // iv_back, the earlier lookup. A root that is not a ViewGroup fails at btv_firstCateName,
    // since findChildViewById finds nothing below it.
    missingId: {
      id = R.id.btv_firstCateName;
      BorderTextView btvFirstCateName = ViewBindings.findChildViewById(rootView, id);
      if (btvFirstCateName == null) {
        break missingId;
      }

      id = R.id.btv_secondCateName;
      BorderTextView btvSecondCateName = ViewBindings.findChildViewById(rootView, id);
      if (btvSecondCateName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bigPic;
      ImageView ivBigPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPic == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_add_time_title;
      TextView tvAddTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_title;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_packing;
      TextView tvPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvPacking == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a wrong root class shows up as ClassCastException
      // only after all children were found.
      return new ActivityThanGoodsDetailBinding((LinearLayout) rootView, btvFirstCateName,
          btvSecondCateName, ivBack, ivBigPic, llLayout, recycle, tvAddTime, tvAddTimeTitle,
          tvBrandName, tvExample, tvExampleTitle, tvGoodsName, tvPacking, tvSelectNum,
          tvSpecification);
    }
    // getResourceName turns the failing id into its package:id/name form for the message, for
    // example package:id/recycle if the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
