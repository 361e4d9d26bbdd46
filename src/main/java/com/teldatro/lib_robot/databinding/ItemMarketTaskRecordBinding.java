/*
 * Binds the item_market_task_record layout: a ConstraintLayout root holding a RecyclerView, three
 * TextViews, and two CardViews. Both inflate overloads finish in bind, which searches for
 * rec_pic_content, tv_shelf_name, tv_status_name, tv_status_name_card, tv_time and tv_time_card in
 * that order. The first one not found ends the search with a NullPointerException naming it. A
 * returned binding therefore has all six children set, and the only logic on top of the lookups is
 * the root cast and the attach flag.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemMarketTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recPicContent;

  @NonNull
  public final TextView tvShelfName;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final CardView tvStatusNameCard;

  @NonNull
  public final TextView tvTime;

  /**
   * Like tvStatusNameCard, this is a CardView despite its tv prefix.
   */
  @NonNull
  public final CardView tvTimeCard;

  private ItemMarketTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recPicContent, @NonNull TextView tvShelfName,
      @NonNull TextView tvStatusName, @NonNull CardView tvStatusNameCard, @NonNull TextView tvTime,
      @NonNull CardView tvTimeCard) {
    this.rootView = rootView;
    this.recPicContent = recPicContent;
    this.tvShelfName = tvShelfName;
    this.tvStatusName = tvStatusName;
    this.tvStatusNameCard = tvStatusNameCard;
    this.tvTime = tvTime;
    this.tvTimeCard = tvTimeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the explicit addView below is what honours attachToParent.
    View root = inflater.inflate(R.layout.item_market_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketTaskRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several IDs are missing, only the first in this sequence is reported, because the first
    // break exits the block.
    missingId: {
      id = R.id.rec_pic_content;
      RecyclerView recPicContent = ViewBindings.findChildViewById(rootView, id);
      if (recPicContent == null) {
        break missingId;
      }

      id = R.id.tv_shelf_name;
      TextView tvShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfName == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_status_name_card;
      CardView tvStatusNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNameCard == null) {
        break missingId;
      }

      // tv_time and tv_time_card are separate IDs, so a layout can fail on either one
      // independently.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_card;
      CardView tvTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCard == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemMarketTaskRecordBinding((ConstraintLayout) rootView, recPicContent,
          tvShelfName, tvStatusName, tvStatusNameCard, tvTime, tvTimeCard);
    }
    // id holds the ID whose lookup returned null, because it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
