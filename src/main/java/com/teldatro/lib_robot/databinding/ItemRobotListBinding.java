/*
 * Holds typed references to the views of the item_robot_list layout: a CardView root containing a
 * BatteryView, several image views, a plain View, a RelativeLayout, text views and a nested
 * CardView. Callers get an instance from inflate, which builds the layout and then hands it to
 * bind, or from bind directly on a view that is already inflated. bind resolves every child view
 * by id before the constructor runs, so an instance exists only when all thirteen child views were
 * found. The object keeps no state beyond these final references.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.BatteryView;

public final class ItemRobotListBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the view it receives to CardView and stores it here, so that view
   * must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BatteryView ivBatteryStatus;

  @NonNull
  public final ImageView ivGoCharge;

  @NonNull
  public final ImageView ivGoClawChat;

  @NonNull
  public final ImageView ivRobotIcoOffline;

  @NonNull
  public final ImageView ivRobotIcon;

  @NonNull
  public final ImageView ivRobotMoreAction;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final TextView tvRobotCreateMapStart;

  @NonNull
  public final TextView tvRobotCreateMapStatus;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final CardView tvStatusNameCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the arguments without checks of its own.
   */
  private ItemRobotListBinding(@NonNull CardView rootView, @NonNull BatteryView ivBatteryStatus,
      @NonNull ImageView ivGoCharge, @NonNull ImageView ivGoClawChat,
      @NonNull ImageView ivRobotIcoOffline, @NonNull ImageView ivRobotIcon,
      @NonNull ImageView ivRobotMoreAction, @NonNull View line1, @NonNull RelativeLayout llBg,
      @NonNull TextView tvRobotCreateMapStart, @NonNull TextView tvRobotCreateMapStatus,
      @NonNull TextView tvRobotName, @NonNull TextView tvStatusName,
      @NonNull CardView tvStatusNameCard) {
    this.rootView = rootView;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivGoCharge = ivGoCharge;
    this.ivGoClawChat = ivGoClawChat;
    this.ivRobotIcoOffline = ivRobotIcoOffline;
    this.ivRobotIcon = ivRobotIcon;
    this.ivRobotMoreAction = ivRobotMoreAction;
    this.line1 = line1;
    this.llBg = llBg;
    this.tvRobotCreateMapStart = tvRobotCreateMapStart;
    this.tvRobotCreateMapStatus = tvRobotCreateMapStatus;
    this.tvRobotName = tvRobotName;
    this.tvStatusName = tvStatusName;
    this.tvStatusNameCard = tvStatusNameCard;
  }

  /**
   * Narrows the ViewBinding return type to CardView. The result is the same object that was passed
   * to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters for
   * the root. Attachment happens afterwards through addView, and a true attachToParent with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen children below rootView in field order. id always holds the id of the
   * latest lookup, so the first null result breaks out of the labeled block with id naming the
   * missing view. For example, if iv_go_charge is absent, the battery lookup succeeds, the second
   * lookup returns null, the later lookups never run, and the message names iv_go_charge.
   */
  @NonNull
  public static ItemRobotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_battery_status;
      BatteryView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.iv_go_charge;
      ImageView ivGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCharge == null) {
        break missingId;
      }

      id = R.id.iv_go_claw_chat;
      ImageView ivGoClawChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGoClawChat == null) {
        break missingId;
      }

      id = R.id.iv_robot_ico_offline;
      ImageView ivRobotIcoOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIcoOffline == null) {
        break missingId;
      }

      id = R.id.iv_robot_icon;
      ImageView ivRobotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIcon == null) {
        break missingId;
      }

      id = R.id.iv_robot_more_action;
      ImageView ivRobotMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotMoreAction == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_robot_create_map_start;
      TextView tvRobotCreateMapStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotCreateMapStart == null) {
        break missingId;
      }

      id = R.id.tv_robot_create_map_status;
      TextView tvRobotCreateMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotCreateMapStatus == null) {
        break missingId;
      }

      id = R.id.tv_robot_name;
      TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotName == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a CardView.
      return new ItemRobotListBinding((CardView) rootView, ivBatteryStatus, ivGoCharge, ivGoClawChat,
          ivRobotIcoOffline, ivRobotIcon, ivRobotMoreAction, line1, llBg, tvRobotCreateMapStart,
          tvRobotCreateMapStatus, tvRobotName, tvStatusName, tvStatusNameCard);
    }
    // Converts the numeric id into its package:type/name resource name so the error message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
