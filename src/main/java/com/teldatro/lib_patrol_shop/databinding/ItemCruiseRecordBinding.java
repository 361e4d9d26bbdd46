/*
 * Gives typed access to the views of the item_cruise_record layout, whose top view is a CardView,
 * so callers reach each TextView through a field instead of searching the tree. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by ID and
 * fails on the first one absent. bind can also be called directly on a view already inflated from
 * this layout. All fields are final and set once in the private constructor, so a binding always
 * refers to one tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseRecordBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot() hold the same
   * CardView.
   */
  @NonNull
  public final CardView cruiseRecordMainLayout;

  @NonNull
  public final TextView itemCruiseRecordCheckItemDisqualified;

  @NonNull
  public final TextView itemCruiseRecordCheckItemTotal;

  @NonNull
  public final TextView itemCruiseRecordCruiserName;

  @NonNull
  public final TextView itemCruiseRecordDeptName;

  @NonNull
  public final TextView itemCruiseRecordMoney;

  @NonNull
  public final TextView itemCruiseRecordPercentSymbol;

  @NonNull
  public final TextView itemCruiseRecordPicNum;

  @NonNull
  public final TextView itemCruiseRecordScore;

  @NonNull
  public final TextView itemCruiseRecordScorePercent;

  @NonNull
  public final TextView itemCruiseRecordSpentTime;

  @NonNull
  public final TextView itemCruiseRecordStatus;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemCruiseRecordBinding(@NonNull CardView rootView,
      @NonNull CardView cruiseRecordMainLayout,
      @NonNull TextView itemCruiseRecordCheckItemDisqualified,
      @NonNull TextView itemCruiseRecordCheckItemTotal,
      @NonNull TextView itemCruiseRecordCruiserName, @NonNull TextView itemCruiseRecordDeptName,
      @NonNull TextView itemCruiseRecordMoney, @NonNull TextView itemCruiseRecordPercentSymbol,
      @NonNull TextView itemCruiseRecordPicNum, @NonNull TextView itemCruiseRecordScore,
      @NonNull TextView itemCruiseRecordScorePercent,
      @NonNull TextView itemCruiseRecordSpentTime, @NonNull TextView itemCruiseRecordStatus) {
    this.rootView = rootView;
    this.cruiseRecordMainLayout = cruiseRecordMainLayout;
    this.itemCruiseRecordCheckItemDisqualified = itemCruiseRecordCheckItemDisqualified;
    this.itemCruiseRecordCheckItemTotal = itemCruiseRecordCheckItemTotal;
    this.itemCruiseRecordCruiserName = itemCruiseRecordCruiserName;
    this.itemCruiseRecordDeptName = itemCruiseRecordDeptName;
    this.itemCruiseRecordMoney = itemCruiseRecordMoney;
    this.itemCruiseRecordPercentSymbol = itemCruiseRecordPercentSymbol;
    this.itemCruiseRecordPicNum = itemCruiseRecordPicNum;
    this.itemCruiseRecordScore = itemCruiseRecordScore;
    this.itemCruiseRecordScorePercent = itemCruiseRecordScorePercent;
    this.itemCruiseRecordSpentTime = itemCruiseRecordSpentTime;
    this.itemCruiseRecordStatus = itemCruiseRecordStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes get no container
   * to resolve against; use the three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static ItemCruiseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the next step, so the tree is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_cruise_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each lookup below breaks out of this block on null, and only a full pass reaches the return;
    // an exception therefore names just the first missing view, in this order.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView cruiseRecordMainLayout = (CardView) rootView;

      id = R.id.item_cruise_record_check_item_disqualified;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches.
      TextView itemCruiseRecordCheckItemDisqualified = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordCheckItemDisqualified == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_check_item_total;
      TextView itemCruiseRecordCheckItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordCheckItemTotal == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_cruiser_name;
      TextView itemCruiseRecordCruiserName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordCruiserName == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_dept_name;
      TextView itemCruiseRecordDeptName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordDeptName == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_money;
      TextView itemCruiseRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordMoney == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_percent_symbol;
      TextView itemCruiseRecordPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordPercentSymbol == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_pic_num;
      TextView itemCruiseRecordPicNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordPicNum == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_score;
      TextView itemCruiseRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordScore == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_score_percent;
      TextView itemCruiseRecordScorePercent = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordScorePercent == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_spent_time;
      TextView itemCruiseRecordSpentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordSpentTime == null) {
        break missingId;
      }

      id = R.id.item_cruise_record_status;
      TextView itemCruiseRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseRecordStatus == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root goes in twice, once as the binding root and once
      // as cruiseRecordMainLayout.
      return new ItemCruiseRecordBinding((CardView) rootView, cruiseRecordMainLayout,
          itemCruiseRecordCheckItemDisqualified, itemCruiseRecordCheckItemTotal,
          itemCruiseRecordCruiserName, itemCruiseRecordDeptName, itemCruiseRecordMoney,
          itemCruiseRecordPercentSymbol, itemCruiseRecordPicNum, itemCruiseRecordScore,
          itemCruiseRecordScorePercent, itemCruiseRecordSpentTime, itemCruiseRecordStatus);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing; for
    // example, an absent status view is reported under its item_cruise_record_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
