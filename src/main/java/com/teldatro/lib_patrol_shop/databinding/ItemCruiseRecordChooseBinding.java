/*
 * Gives typed access to the views of the item_cruise_record_choose layout: the same record
 * TextViews as the plain record row, plus a CheckBox, under a LinearLayout root. inflate builds
 * the tree, optionally adds it to a parent, and then calls bind. bind finds each required child by
 * ID in a fixed order and throws on the first one that is absent. Instances are made only by bind,
 * so every field of a returned binding is non-null and belongs to one view tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseRecordChooseBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view this layout has beyond the record fields; it is looked up first in bind.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Not a child: bind stores the root view itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout cruiseRecordMainLayout;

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
   * Private so that a binding can exist only after bind has found every view it stores.
   */
  private ItemCruiseRecordChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout cruiseRecordMainLayout,
      @NonNull TextView itemCruiseRecordCheckItemDisqualified,
      @NonNull TextView itemCruiseRecordCheckItemTotal,
      @NonNull TextView itemCruiseRecordCruiserName, @NonNull TextView itemCruiseRecordDeptName,
      @NonNull TextView itemCruiseRecordMoney, @NonNull TextView itemCruiseRecordPercentSymbol,
      @NonNull TextView itemCruiseRecordPicNum, @NonNull TextView itemCruiseRecordScore,
      @NonNull TextView itemCruiseRecordScorePercent,
      @NonNull TextView itemCruiseRecordSpentTime, @NonNull TextView itemCruiseRecordStatus) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the root's layout_ attributes then have no
   * container to resolve against.
   */
  @NonNull
  public static ItemCruiseRecordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseRecordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the layout params for that
    // container while leaving the decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.item_cruise_record_choose, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseRecordChooseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the view whose lookup
    // failed.
    int id;
    // Any null lookup jumps past the return to the throw below; reaching the return means all
    // twelve child lookups succeeded.
    missingId: {
      // The CheckBox is searched before the root is cast, so a layout missing it reports the
      // missing ID even if the root is not a LinearLayout.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the CheckBox check
      // has passed.
      LinearLayout cruiseRecordMainLayout = (LinearLayout) rootView;

      id = R.id.item_cruise_record_check_item_disqualified;
      // findChildViewById searches beneath rootView and returns null when no view has this ID.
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

      // The root is passed both as the binding root and as cruiseRecordMainLayout, so the two
      // references stay identical.
      return new ItemCruiseRecordChooseBinding((LinearLayout) rootView, checkBox,
          cruiseRecordMainLayout, itemCruiseRecordCheckItemDisqualified,
          itemCruiseRecordCheckItemTotal, itemCruiseRecordCruiserName, itemCruiseRecordDeptName,
          itemCruiseRecordMoney, itemCruiseRecordPercentSymbol, itemCruiseRecordPicNum,
          itemCruiseRecordScore, itemCruiseRecordScorePercent, itemCruiseRecordSpentTime,
          itemCruiseRecordStatus);
    }
    // getResourceName gives the readable name of the ID that was being sought when the break
    // happened, e.g. the check_box entry if the CheckBox was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
