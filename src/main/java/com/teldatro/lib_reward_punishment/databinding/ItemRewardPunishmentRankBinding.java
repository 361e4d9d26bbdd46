/*
 * Binds the item_reward_punishment_rank layout, a CardView row with a state BorderTextView, a
 * divider and eleven TextViews, to typed public fields. Most of the TextViews come in pairs that
 * share a stem, such as tv_bonus and tv_bonus_name. inflate hands the new root to bind, which
 * resolves all thirteen children in declaration order. It returns a binding only when every one is
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.BorderTextView;

/**
 * 门店排行列表item
 */
public final class ItemRewardPunishmentRankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers get the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusName;

  @NonNull
  public final TextView tvPenal;

  @NonNull
  public final TextView tvPenalName;

  @NonNull
  public final TextView tvPunishmentName;

  @NonNull
  public final TextView tvPunishmentTimes;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardTimes;

  @NonNull
  public final TextView tvShopName;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field it
   * sets has already been checked as non-null there.
   */
  private ItemRewardPunishmentRankBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvState, @NonNull View line, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountName, @NonNull TextView tvBonus, @NonNull TextView tvBonusName,
      @NonNull TextView tvPenal, @NonNull TextView tvPenalName, @NonNull TextView tvPunishmentName,
      @NonNull TextView tvPunishmentTimes, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardTimes, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btvState = btvState;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
    this.tvBonus = tvBonus;
    this.tvBonusName = tvBonusName;
    this.tvPenal = tvPenal;
    this.tvPenalName = tvPenalName;
    this.tvPunishmentName = tvPunishmentName;
    this.tvPunishmentTimes = tvPunishmentTimes;
    this.tvRewardName = tvRewardName;
    this.tvRewardTimes = tvRewardTimes;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters, so the root's layout_ attributes
   * from the XML are not applied until a container assigns its own.
   */
  @NonNull
  public static ItemRewardPunishmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardPunishmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time and is done by hand below. That way the returned
    // root is the row itself, which is what bind casts to CardView.
    View root = inflater.inflate(R.layout.item_reward_punishment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardPunishmentRankBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup and read after the block. Whichever
    // findChildViewById returns null, the break lands at the error path with id set to that view.
    // For example, a missing tv_penal leaves id equal to R.id.tv_penal and skips the five lookups
    // after it.
    missingId: {
      id = R.id.btv_state;
      BorderTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_name;
      TextView tvBonusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusName == null) {
        break missingId;
      }

      id = R.id.tv_penal;
      TextView tvPenal = ViewBindings.findChildViewById(rootView, id);
      if (tvPenal == null) {
        break missingId;
      }

      id = R.id.tv_penal_name;
      TextView tvPenalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalName == null) {
        break missingId;
      }

      id = R.id.tv_punishment_name;
      TextView tvPunishmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishmentName == null) {
        break missingId;
      }

      id = R.id.tv_punishment_times;
      TextView tvPunishmentTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishmentTimes == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_times;
      TextView tvRewardTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTimes == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The cast fails with
      // ClassCastException if the layout's root is not a CardView.
      return new ItemRewardPunishmentRankBinding((CardView) rootView, btvState, line, tvAmount,
          tvAmountName, tvBonus, tvBonusName, tvPenal, tvPenalName, tvPunishmentName,
          tvPunishmentTimes, tvRewardName, tvRewardTimes, tvShopName);
    }
    // The resource name of the failing id makes the message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
