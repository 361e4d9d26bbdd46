/*
 * Binds the item_work_group_gold_rank row, a LinearLayout root holding two ImageViews, a
 * CircleTextView and four TextViews, to public final fields. inflate creates the tree and passes
 * it to bind, which checks seven ids in a fixed order and builds the binding only once all seven
 * are found. The first missing id stops the search and is reported by name in a
 * NullPointerException, so later ids in the list are never checked.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

public final class ItemWorkGroupGoldRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoldHead;

  @NonNull
  public final ImageView ivGoldRank;

  @NonNull
  public final CircleTextView tvGoldHead;

  @NonNull
  public final TextView tvGoldName;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldRank;

  @NonNull
  public final TextView tvGoldTime;

  private ItemWorkGroupGoldRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoldHead, @NonNull ImageView ivGoldRank,
      @NonNull CircleTextView tvGoldHead, @NonNull TextView tvGoldName,
      @NonNull TextView tvGoldNum, @NonNull TextView tvGoldRank, @NonNull TextView tvGoldTime) {
    this.rootView = rootView;
    this.ivGoldHead = ivGoldHead;
    this.ivGoldRank = ivGoldRank;
    this.tvGoldHead = tvGoldHead;
    this.tvGoldName = tvGoldName;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldRank = tvGoldRank;
    this.tvGoldTime = tvGoldTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout rather than View, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupGoldRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupGoldRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, which is why a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_work_group_gold_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupGoldRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The seven ids are checked in declaration order, head image first. For example, with both
      // tv_gold_num and tv_gold_time absent, the exception names tv_gold_num, since the search
      // stops there.
      id = R.id.iv_gold_head;
      ImageView ivGoldHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldHead == null) {
        break missingId;
      }

      id = R.id.iv_gold_rank;
      ImageView ivGoldRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldRank == null) {
        break missingId;
      }

      id = R.id.tv_gold_head;
      CircleTextView tvGoldHead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldHead == null) {
        break missingId;
      }

      id = R.id.tv_gold_name;
      TextView tvGoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldName == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_rank;
      TextView tvGoldRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRank == null) {
        break missingId;
      }

      id = R.id.tv_gold_time;
      TextView tvGoldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTime == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order: the two ImageViews share a type, as
      // do the four TextViews, so swapping two of them would still compile but bind a field to the
      // wrong view.
      return new ItemWorkGroupGoldRankBinding((LinearLayout) rootView, ivGoldHead, ivGoldRank,
          tvGoldHead, tvGoldName, tvGoldNum, tvGoldRank, tvGoldTime);
    }
    // id still holds the value assigned just before the failed lookup, which is what makes this
    // message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
