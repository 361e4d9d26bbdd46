/*
 * Binds the item_train_record layout: a LinearLayoutCompat root and twelve required child views,
 * including two DividerView instances and three LinearLayoutCompat groups. Callers get an instance
 * either through an inflate overload, which delegates to bind, or by calling bind on a tree they
 * already have. bind resolves every child before constructing, so a returned binding never holds a
 * null view, and a layout lacking any of the twelve IDs fails at bind time with the first missing
 * name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.DividerView;

public final class ItemTrainRecordBinding implements ViewBinding {
  /**
   * Same object returned by getRoot; the cast in bind guarantees it is a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DividerView dvLineBottom;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivRecordTag;

  @NonNull
  public final LinearLayout llHeadLineIco;

  @NonNull
  public final LinearLayoutCompat llTypeFinish;

  @NonNull
  public final LinearLayoutCompat llTypeParticipate;

  @NonNull
  public final LinearLayoutCompat llTypeStart;

  @NonNull
  public final TextView tvFinishText;

  @NonNull
  public final TextView tvParticipateText;

  @NonNull
  public final TextView tvSpendText;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvTime;

  private ItemTrainRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DividerView dvLineBottom, @NonNull DividerView dvLineTop,
      @NonNull ImageView ivRecordTag, @NonNull LinearLayout llHeadLineIco,
      @NonNull LinearLayoutCompat llTypeFinish, @NonNull LinearLayoutCompat llTypeParticipate,
      @NonNull LinearLayoutCompat llTypeStart, @NonNull TextView tvFinishText,
      @NonNull TextView tvParticipateText, @NonNull TextView tvSpendText,
      @NonNull TextView tvStartText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivRecordTag = ivRecordTag;
    this.llHeadLineIco = llHeadLineIco;
    this.llTypeFinish = llTypeFinish;
    this.llTypeParticipate = llTypeParticipate;
    this.llTypeStart = llTypeStart;
    this.tvFinishText = tvFinishText;
    this.tvParticipateText = tvParticipateText;
    this.tvSpendText = tvSpendText;
    this.tvStartText = tvStartText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is created without parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout attributes against it, while false
    // for attachment keeps the return value the item's own root.
    View root = inflater.inflate(R.layout.item_train_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so that after a break it still holds the last ID attempted,
    // which the lines after the block turn into the error message.
    missingId: {
      id = R.id.dv_line_bottom;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup; in that case bind
      // fails on dv_line_bottom, the first ID checked.
      DividerView dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_record_tag;
      ImageView ivRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTag == null) {
        break missingId;
      }

      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.ll_type_finish;
      LinearLayoutCompat llTypeFinish = ViewBindings.findChildViewById(rootView, id);
      if (llTypeFinish == null) {
        break missingId;
      }

      id = R.id.ll_type_participate;
      LinearLayoutCompat llTypeParticipate = ViewBindings.findChildViewById(rootView, id);
      if (llTypeParticipate == null) {
        break missingId;
      }

      id = R.id.ll_type_start;
      LinearLayoutCompat llTypeStart = ViewBindings.findChildViewById(rootView, id);
      if (llTypeStart == null) {
        break missingId;
      }

      id = R.id.tv_finish_text;
      TextView tvFinishText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishText == null) {
        break missingId;
      }

      id = R.id.tv_participate_text;
      TextView tvParticipateText = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateText == null) {
        break missingId;
      }

      id = R.id.tv_spend_text;
      TextView tvSpendText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendText == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached once all twelve views resolved; if rootView is not a LinearLayoutCompat the
      // cast throws ClassCastException rather than the missing-view error.
      return new ItemTrainRecordBinding((LinearLayoutCompat) rootView, dvLineBottom, dvLineTop,
          ivRecordTag, llHeadLineIco, llTypeFinish, llTypeParticipate, llTypeStart, tvFinishText,
          tvParticipateText, tvSpendText, tvStartText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
