/*
 * Binds the user base-info fragment layout to sixteen typed child views under a NestedScrollView
 * root: an ImageView, a RecyclerView and fourteen TextViews. Inflation from
 * R.layout.fragment_user_base_info always goes through bind, which resolves each id in a fixed
 * order and builds one holder whose fields are final and never reassigned. Code that fills in user
 * details works on these fields directly. A layout lacking any of the ids makes bind throw rather
 * than return a partial holder.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class FragmentUserBaseInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, typed as NestedScrollView so no cast is
   * needed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RecyclerView rvMoreInfo;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvDutyTitle;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvJoinDateTitle;

  @NonNull
  public final TextView tvLeaderTitle;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvUserEmployee;

  @NonNull
  public final TextView tvUserLeader;

  @NonNull
  public final TextView tvUserOrg;

  @NonNull
  public final TextView tvUserOrgPath;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserShop;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order matches the lookup order in bind.
   */
  private FragmentUserBaseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCall, @NonNull RecyclerView rvMoreInfo, @NonNull TextView tvDuty,
      @NonNull TextView tvDutyTitle, @NonNull TextView tvJoinDate,
      @NonNull TextView tvJoinDateTitle, @NonNull TextView tvLeaderTitle,
      @NonNull TextView tvOrgTitle, @NonNull TextView tvPhoneTitle, @NonNull TextView tvShopTitle,
      @NonNull TextView tvUserEmployee, @NonNull TextView tvUserLeader, @NonNull TextView tvUserOrg,
      @NonNull TextView tvUserOrgPath, @NonNull TextView tvUserPhone,
      @NonNull TextView tvUserShop) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.rvMoreInfo = rvMoreInfo;
    this.tvDuty = tvDuty;
    this.tvDutyTitle = tvDutyTitle;
    this.tvJoinDate = tvJoinDate;
    this.tvJoinDateTitle = tvJoinDateTitle;
    this.tvLeaderTitle = tvLeaderTitle;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShopTitle = tvShopTitle;
    this.tvUserEmployee = tvUserEmployee;
    this.tvUserLeader = tvUserLeader;
    this.tvUserOrg = tvUserOrg;
    this.tvUserOrgPath = tvUserOrgPath;
    this.tvUserPhone = tvUserPhone;
    this.tvUserShop = tvUserShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with parent null and attach false, so the result is a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than the parent, which
    // bind needs; the parent's only role in this call is supplying layout params. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this block: the first null result breaks out with id naming the
    // missing view, and later lookups are skipped. For example, if tv_join_date were absent the
    // message would name it even when tv_user_shop is also absent.
    missingId: {
      id = R.id.iv_call;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must sit on a child view.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.rv_more_info;
      RecyclerView rvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_duty_title;
      TextView tvDutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_date;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_join_date_title;
      TextView tvJoinDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_title;
      TextView tvLeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_title;
      TextView tvOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_employee;
      TextView tvUserEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmployee == null) {
        break missingId;
      }

      id = R.id.tv_user_leader;
      TextView tvUserLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLeader == null) {
        break missingId;
      }

      id = R.id.tv_user_org;
      TextView tvUserOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrg == null) {
        break missingId;
      }

      id = R.id.tv_user_org_path;
      TextView tvUserOrgPath = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrgPath == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_shop;
      TextView tvUserShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShop == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentUserBaseInfoBinding((NestedScrollView) rootView, ivCall, rvMoreInfo,
          tvDuty, tvDutyTitle, tvJoinDate, tvJoinDateTitle, tvLeaderTitle, tvOrgTitle, tvPhoneTitle,
          tvShopTitle, tvUserEmployee, tvUserLeader, tvUserOrg, tvUserOrgPath, tvUserPhone,
          tvUserShop);
    }
    // Builds the message from the resource name of id rather than the raw int, so the failing view
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
