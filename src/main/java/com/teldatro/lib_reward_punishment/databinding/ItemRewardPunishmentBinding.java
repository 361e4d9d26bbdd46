/*
 * Binds the item_reward_punishment layout, a CardView row holding a state BorderTextView, a
 * divider view and five TextViews, to typed public fields. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The fields are final, so a holder can keep one binding per
 * inflated row.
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
 * 列表item
 */
public final class ItemRewardPunishmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAwardee;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSource;

  private ItemRewardPunishmentBinding(@NonNull CardView rootView, @NonNull BorderTextView btvState,
      @NonNull View line, @NonNull TextView tvAwardee, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMoney, @NonNull TextView tvShopName, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.btvState = btvState;
    this.line = line;
    this.tvAwardee = tvAwardee;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvShopName = tvShopName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // left to the next step, so bind always receives the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_reward_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardPunishmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view. For example, if tv_money is absent, the two later
    // lookups are skipped and id still holds R.id.tv_money.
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

      id = R.id.tv_awardee;
      TextView tvAwardee = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardee == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ItemRewardPunishmentBinding((CardView) rootView, btvState, line, tvAwardee,
          tvCreateTime, tvMoney, tvShopName, tvSource);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows the id's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
