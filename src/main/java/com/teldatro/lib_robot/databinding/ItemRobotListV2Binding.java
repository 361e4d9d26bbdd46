/*
 * Holds typed references to the views of the item_robot_list_v2 layout, whose root is a
 * SwipeItemLayout holding a RadiusCardView, image views, a BatteryView, a RelativeLayout, text
 * views and a CardView. inflate builds the layout and hands the root to bind. bind resolves the
 * nine child views by id and fails with a NullPointerException naming the first one that is
 * missing. The root is exposed twice, through getRoot and through the swipeLayout field, and both
 * refer to the same object.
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
import com.teldatro.widget.RadiusCardView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemRobotListV2Binding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final RadiusCardView idBack;

  @NonNull
  public final ImageView imCheckPos;

  @NonNull
  public final BatteryView ivBatteryStatus;

  @NonNull
  public final ImageView ivRobotIco;

  @NonNull
  public final ImageView ivRobotIcoOffline;

  @NonNull
  public final RelativeLayout llBg;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final CardView tvStatusNameCard;

  /**
   * Receives the root twice, as rootView and as swipeLayout. bind passes the same instance for
   * both.
   */
  private ItemRobotListV2Binding(@NonNull SwipeItemLayout rootView,
      @NonNull RadiusCardView idBack, @NonNull ImageView imCheckPos,
      @NonNull BatteryView ivBatteryStatus, @NonNull ImageView ivRobotIco,
      @NonNull ImageView ivRobotIcoOffline, @NonNull RelativeLayout llBg,
      @NonNull SwipeItemLayout swipeLayout, @NonNull TextView tvRobotName,
      @NonNull TextView tvStatusName, @NonNull CardView tvStatusNameCard) {
    this.rootView = rootView;
    this.idBack = idBack;
    this.imCheckPos = imCheckPos;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivRobotIco = ivRobotIco;
    this.ivRobotIcoOffline = ivRobotIcoOffline;
    this.llBg = llBg;
    this.swipeLayout = swipeLayout;
    this.tvRobotName = tvRobotName;
    this.tvStatusName = tvStatusName;
    this.tvStatusNameCard = tvStatusNameCard;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout parameters during inflation. If attachToParent
   * is true and the parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemRobotListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. That leaves id set to the missing
   * view's id, which the code after the block uses for the error message.
   */
  @NonNull
  public static ItemRobotListV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_back;
      RadiusCardView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.im_check_pos;
      ImageView imCheckPos = ViewBindings.findChildViewById(rootView, id);
      if (imCheckPos == null) {
        break missingId;
      }

      id = R.id.iv_battery_status;
      BatteryView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.iv_robot_ico;
      ImageView ivRobotIco = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIco == null) {
        break missingId;
      }

      id = R.id.iv_robot_ico_offline;
      ImageView ivRobotIcoOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIcoOffline == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it is cast rather than searched for among the
      // root's children. A root of any other type throws ClassCastException here.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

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

      return new ItemRobotListV2Binding((SwipeItemLayout) rootView, idBack, imCheckPos,
          ivBatteryStatus, ivRobotIco, ivRobotIcoOffline, llBg, swipeLayout, tvRobotName,
          tvStatusName, tvStatusNameCard);
    }
    // Turns the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
