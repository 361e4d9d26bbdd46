package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_base_setting.R;

/**
 * A view binding for layout item_member_apply
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ItemMemberApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvInvitedBy;

  @NonNull
  public final TextView tvMemberApply;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemMemberApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree, @NonNull TextView btnRefuse, @NonNull TextView tvApplyTime, @NonNull TextView tvInvitedBy, @NonNull TextView tvMemberApply, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.tvApplyTime = tvApplyTime;
    this.tvInvitedBy = tvInvitedBy;
    this.tvMemberApply = tvMemberApply;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_invited_by;
      TextView tvInvitedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedBy == null) {
        break missingId;
      }

      id = R.id.tv_member_apply;
      TextView tvMemberApply = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberApply == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemMemberApplyBinding((LinearLayout) rootView, btnAgree, btnRefuse, tvApplyTime, tvInvitedBy, tvMemberApply, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
