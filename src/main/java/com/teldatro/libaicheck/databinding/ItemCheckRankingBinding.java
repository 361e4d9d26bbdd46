/*
 * Holds typed references to the six child views of the item_check_ranking card: five text views
 * for rank number, user name, score, room count and source tag, plus a plain background view.
 * Callers use inflate for a new row or bind for an existing view. Both end in the same ordered
 * lookup, so a finished instance has every field non-null.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemCheckRankingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankRoomCount;

  @NonNull
  public final TextView tvRankScore;

  @NonNull
  public final TextView tvRankSourceTag;

  @NonNull
  public final TextView tvRankUserName;

  /**
   * Typed as a plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View viewRankBg;

  private ItemCheckRankingBinding(@NonNull CardView rootView, @NonNull TextView tvRankNum,
      @NonNull TextView tvRankRoomCount, @NonNull TextView tvRankScore,
      @NonNull TextView tvRankSourceTag, @NonNull TextView tvRankUserName, @NonNull View viewRankBg) {
    this.rootView = rootView;
    this.tvRankNum = tvRankNum;
    this.tvRankRoomCount = tvRankRoomCount;
    this.tvRankScore = tvRankScore;
    this.tvRankSourceTag = tvRankSourceTag;
    this.tvRankUserName = tvRankUserName;
    this.viewRankBg = viewRankBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate even when attaching, so the root is added by addView below. bind
    // therefore always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_check_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in sequence, and a null at any of them jumps past the constructor with id
    // holding that view's id. For example, a layout lacking tv_rank_score throws after tv_rank_num
    // and tv_rank_room_count were already found.
    missingId: {
      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_room_count;
      TextView tvRankRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRoomCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      TextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      id = R.id.tv_rank_source_tag;
      TextView tvRankSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSourceTag == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_name;
      TextView tvRankUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserName == null) {
        break missingId;
      }

      id = R.id.view_rank_bg;
      View viewRankBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRankBg == null) {
        break missingId;
      }

      // Casting the root to CardView matches the getRoot return type. A layout whose root is
      // another type throws ClassCastException instead of the missing-view error.
      return new ItemCheckRankingBinding((CardView) rootView, tvRankNum, tvRankRoomCount,
          tvRankScore, tvRankSourceTag, tvRankUserName, viewRankBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
