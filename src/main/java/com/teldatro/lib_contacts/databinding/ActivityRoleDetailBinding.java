/*
 * Gives typed access to the views of the activity_role_detail layout. A caller either inflates the
 * layout through one of the inflate methods, which end in bind, or hands an already inflated root
 * straight to bind. bind looks up twelve descendant views by id in a fixed order. It passes them,
 * with the root cast to LinearLayout, to the private constructor, so every instance holds only
 * non-null references. If any lookup fails, no instance is created and a NullPointerException
 * names the first missing id.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.WaveSideBar;

public final class ActivityRoleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Each public field below is a descendant of this view, found under it by
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityContactList;

  @NonNull
  public final FrameLayout btSelect;

  @NonNull
  public final ImageView ivRoleIcon;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final RelativeLayout rlRoleDes;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvRoleUserNum;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final WaveSideBar waveSideBar;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityRoleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityContactList, @NonNull FrameLayout btSelect,
      @NonNull ImageView ivRoleIcon, @NonNull ImageView ivSelectAll, @NonNull LinearLayout llAllCheck,
      @NonNull RelativeLayout relateSelectBottom, @NonNull RelativeLayout rlRoleDes,
      @NonNull TextView tvRoleName, @NonNull TextView tvRoleUserNum, @NonNull TextView tvSelectName,
      @NonNull TextView tvSelectNum, @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.activityContactList = activityContactList;
    this.btSelect = btSelect;
    this.ivRoleIcon = ivRoleIcon;
    this.ivSelectAll = ivSelectAll;
    this.llAllCheck = llAllCheck;
    this.relateSelectBottom = relateSelectBottom;
    this.rlRoleDes = rlRoleDes;
    this.tvRoleName = tvRoleName;
    this.tvRoleUserNum = tvRoleUserNum;
    this.tvSelectName = tvSelectName;
    this.tvSelectNum = tvSelectNum;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when the caller asked to attach. The parent still supplies layout
    // params, but inflate returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_role_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each successful lookup falls through to the next. A null breaks out of this labeled block
    // with id still holding the id just tried, so a layout missing both bt_select and tv_role_name
    // reports bt_select.
    missingId: {
      id = R.id.activity_contact_list;
      // findChildViewById searches the views beneath rootView, so the root's own id is not matched
      // here.
      RecyclerView activityContactList = ViewBindings.findChildViewById(rootView, id);
      if (activityContactList == null) {
        break missingId;
      }

      id = R.id.bt_select;
      FrameLayout btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.iv_role_icon;
      ImageView ivRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.rl_role_des;
      RelativeLayout rlRoleDes = ViewBindings.findChildViewById(rootView, id);
      if (rlRoleDes == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_role_user_num;
      TextView tvRoleUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleUserNum == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.wave_side_bar;
      WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all twelve
      // descendants were found.
      return new ActivityRoleDetailBinding((LinearLayout) rootView, activityContactList, btSelect,
          ivRoleIcon, ivSelectAll, llAllCheck, relateSelectBottom, rlRoleDes, tvRoleName,
          tvRoleUserNum, tvSelectName, tvSelectNum, waveSideBar);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
