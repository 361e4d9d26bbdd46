/*
 * Binds one goods scan card. inflate builds item_scan_goods_select, and bind gathers the result
 * image and four text views found under the CardView root: course name, goods index, goods total
 * and default scan text. cvGoodsScan is not looked up but is the root cast again, so it and
 * getRoot return the same card. The first missing child id in lookup order aborts binding with a
 * NullPointerException naming it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemScanGoodsSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGoodsScan;

  @NonNull
  public final ImageView ivScanResult;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGoodsIndex;

  @NonNull
  public final TextView tvGoodsTotal;

  @NonNull
  public final TextView tvScanDefault;

  private ItemScanGoodsSelectBinding(@NonNull CardView rootView, @NonNull CardView cvGoodsScan,
      @NonNull ImageView ivScanResult, @NonNull TextView tvCourseName,
      @NonNull TextView tvGoodsIndex, @NonNull TextView tvGoodsTotal,
      @NonNull TextView tvScanDefault) {
    this.rootView = rootView;
    this.cvGoodsScan = cvGoodsScan;
    this.ivScanResult = ivScanResult;
    this.tvCourseName = tvCourseName;
    this.tvGoodsIndex = tvGoodsIndex;
    this.tvGoodsTotal = tvGoodsTotal;
    this.tvScanDefault = tvScanDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching stays manual, so bind always gets the
    // card root.
    View root = inflater.inflate(R.layout.item_scan_goods_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanGoodsSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    missingId: {
      // This is taken from rootView directly rather than by a lookup, so it is the same object as
      // the root and never triggers the missing-view error.
      CardView cvGoodsScan = (CardView) rootView;

      // id is first assigned here, so every break below has a defined id to report.
      id = R.id.iv_scan_result;
      ImageView ivScanResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScanResult == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_goods_index;
      TextView tvGoodsIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIndex == null) {
        break missingId;
      }

      id = R.id.tv_goods_total;
      TextView tvGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotal == null) {
        break missingId;
      }

      id = R.id.tv_scan_default;
      TextView tvScanDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDefault == null) {
        break missingId;
      }

      // rootView is in effect passed twice: once as the root and once, through cvGoodsScan, as the
      // card field.
      return new ItemScanGoodsSelectBinding((CardView) rootView, cvGoodsScan, ivScanResult,
          tvCourseName, tvGoodsIndex, tvGoodsTotal, tvScanDefault);
    }
    // For example, if tv_goods_total is absent, ivScanResult through tvGoodsIndex are found, the
    // break lands here, and the message names tv_goods_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
