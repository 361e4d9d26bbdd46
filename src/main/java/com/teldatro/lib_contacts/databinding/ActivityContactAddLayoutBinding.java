/*
 * Holds typed references to the views of the contact add layout, so callers can reach them without
 * repeated id lookups. Callers get an instance from inflate, which inflates
 * activity_contact_add_layout and passes its root to bind, or they call bind directly on a root
 * that is already inflated. bind looks up forty views by id in a fixed order. It either builds the
 * binding from all of them or throws on the first one that is absent. Once an instance is built,
 * every public field is final and non-null, and getRoot returns the LinearLayout that was bound.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.SwitchButton;
import com.teldatro.widget.XEditText;

/**
 * Implementing ViewBinding lets generic code take the root through getRoot without knowing the
 * concrete layout type.
 */
public final class ActivityContactAddLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to LinearLayout, so a root of another
   * type fails there with ClassCastException and this field is never set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled from the view that bind looked up in the same order, so none
   * of them is null on an instance that was built.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final ImageView ivUserIco;

  @NonNull
  public final LinearLayout llContactTitle;

  @NonNull
  public final ConstraintLayout llUserCode;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final SwitchButton switchContact;

  @NonNull
  public final SwitchButton switchMsg;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvContactSelect;

  @NonNull
  public final TextView tvDefaultPwd;

  @NonNull
  public final TextView tvDuties;

  @NonNull
  public final XEditText tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final XEditText tvEmployee;

  @NonNull
  public final TextView tvEmployeeTitle;

  @NonNull
  public final TextView tvEmployeeTitleStar;

  @NonNull
  public final TextView tvIcoTip;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvLeaderSelect;

  @NonNull
  public final TextView tvOrgSelect;

  @NonNull
  public final XEditText tvPassWord;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneTitleStar;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvRoleSelect;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvRoleTitleStar;

  @NonNull
  public final XEditText tvShowName;

  @NonNull
  public final TextView tvSubordinateSelect;

  @NonNull
  public final TextView tvSuffix;

  /**
   * tvEmail, tvEmployee, tvPassWord, tvShowName and tvUserPhone are typed XEditText, and
   * tvUserCode is typed EditText. The layout entries at these ids must be those classes or their
   * subclasses; otherwise the typed assignment of the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvUserCode;

  @NonNull
  public final TextView tvUserCodeTitle;

  @NonNull
  public final XEditText tvUserPhone;

  @NonNull
  public final TextView tvUserSave;

  /**
   * Private, so instances come only from bind. bind has already checked every argument for null,
   * which is why the constructor stores them without checks.
   */
  private ActivityContactAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivNull, @NonNull ImageView ivUserIco, @NonNull LinearLayout llContactTitle,
      @NonNull ConstraintLayout llUserCode, @NonNull RelativeLayout rlIcon,
      @NonNull RecyclerView rvCustom, @NonNull SwitchButton switchContact,
      @NonNull SwitchButton switchMsg, @NonNull TextView tvChangeCountry,
      @NonNull TextView tvCodeError, @NonNull TextView tvContactSelect,
      @NonNull TextView tvDefaultPwd, @NonNull TextView tvDuties, @NonNull XEditText tvEmail,
      @NonNull TextView tvEmailError, @NonNull XEditText tvEmployee, @NonNull TextView tvEmployeeTitle,
      @NonNull TextView tvEmployeeTitleStar, @NonNull TextView tvIcoTip, @NonNull TextView tvJoinDate,
      @NonNull TextView tvJoinTitle, @NonNull TextView tvLeaderSelect, @NonNull TextView tvOrgSelect,
      @NonNull XEditText tvPassWord, @NonNull TextView tvPhoneError, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvPhoneTitleStar, @NonNull TextView tvPwdError, @NonNull TextView tvResetPwd,
      @NonNull TextView tvRoleSelect, @NonNull TextView tvRoleTitle, @NonNull TextView tvRoleTitleStar,
      @NonNull XEditText tvShowName, @NonNull TextView tvSubordinateSelect, @NonNull TextView tvSuffix,
      @NonNull EditText tvUserCode, @NonNull TextView tvUserCodeTitle, @NonNull XEditText tvUserPhone,
      @NonNull TextView tvUserSave) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivNull = ivNull;
    this.ivUserIco = ivUserIco;
    this.llContactTitle = llContactTitle;
    this.llUserCode = llUserCode;
    this.rlIcon = rlIcon;
    this.rvCustom = rvCustom;
    this.switchContact = switchContact;
    this.switchMsg = switchMsg;
    this.tvChangeCountry = tvChangeCountry;
    this.tvCodeError = tvCodeError;
    this.tvContactSelect = tvContactSelect;
    this.tvDefaultPwd = tvDefaultPwd;
    this.tvDuties = tvDuties;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvEmployee = tvEmployee;
    this.tvEmployeeTitle = tvEmployeeTitle;
    this.tvEmployeeTitleStar = tvEmployeeTitleStar;
    this.tvIcoTip = tvIcoTip;
    this.tvJoinDate = tvJoinDate;
    this.tvJoinTitle = tvJoinTitle;
    this.tvLeaderSelect = tvLeaderSelect;
    this.tvOrgSelect = tvOrgSelect;
    this.tvPassWord = tvPassWord;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneTitleStar = tvPhoneTitleStar;
    this.tvPwdError = tvPwdError;
    this.tvResetPwd = tvResetPwd;
    this.tvRoleSelect = tvRoleSelect;
    this.tvRoleTitle = tvRoleTitle;
    this.tvRoleTitleStar = tvRoleTitleStar;
    this.tvShowName = tvShowName;
    this.tvSubordinateSelect = tvSubordinateSelect;
    this.tvSuffix = tvSuffix;
    this.tvUserCode = tvUserCode;
    this.tvUserCodeTitle = tvUserCodeTitle;
    this.tvUserPhone = tvUserPhone;
    this.tvUserSave = tvUserSave;
  }

  /**
   * The covariant override returns the narrowed LinearLayout type instead of View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params derived from a parent and
   * stays detached, so the caller has to add it to a view tree itself.
   */
  @NonNull
  public static ActivityContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_contact_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, and by then the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere, as long as it is a LinearLayout that contains
   * all forty ids.
   */
  @NonNull
  public static ActivityContactAddLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported. For example, with iv_clear and iv_null present but iv_user_ico absent, id
      // holds R.id.iv_user_ico at the break.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.iv_user_ico;
      ImageView ivUserIco = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIco == null) {
        break missingId;
      }

      id = R.id.ll_contact_title;
      LinearLayout llContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContactTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_code;
      ConstraintLayout llUserCode = ViewBindings.findChildViewById(rootView, id);
      if (llUserCode == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.switch_contact;
      SwitchButton switchContact = ViewBindings.findChildViewById(rootView, id);
      if (switchContact == null) {
        break missingId;
      }

      id = R.id.switch_msg;
      SwitchButton switchMsg = ViewBindings.findChildViewById(rootView, id);
      if (switchMsg == null) {
        break missingId;
      }

      id = R.id.tv_change_country;
      TextView tvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCountry == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_contact_select;
      TextView tvContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSelect == null) {
        break missingId;
      }

      id = R.id.tv_default_pwd;
      TextView tvDefaultPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPwd == null) {
        break missingId;
      }

      id = R.id.tv_duties;
      TextView tvDuties = ViewBindings.findChildViewById(rootView, id);
      if (tvDuties == null) {
        break missingId;
      }

      id = R.id.tv_email;
      XEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_employee;
      XEditText tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_employee_title;
      TextView tvEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_employee_title_star;
      TextView tvEmployeeTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeTitleStar == null) {
        break missingId;
      }

      id = R.id.tv_ico_tip;
      TextView tvIcoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIcoTip == null) {
        break missingId;
      }

      id = R.id.tv_join_date;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_join_title;
      TextView tvJoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_select;
      TextView tvLeaderSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderSelect == null) {
        break missingId;
      }

      id = R.id.tv_org_select;
      TextView tvOrgSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgSelect == null) {
        break missingId;
      }

      id = R.id.tv_pass_word;
      XEditText tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      // These two resource ids are written in camel case, unlike the surrounding ids. Renaming
      // them in the layout means renaming these R.id references as well.
      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitleStar;
      TextView tvPhoneTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitleStar == null) {
        break missingId;
      }

      id = R.id.tv_pwd_error;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_role_select;
      TextView tvRoleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSelect == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_title_star;
      TextView tvRoleTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitleStar == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      XEditText tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_subordinate_select;
      TextView tvSubordinateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSubordinateSelect == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      EditText tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tv_user_code_title;
      TextView tvUserCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      XEditText tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_save;
      TextView tvUserSave = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSave == null) {
        break missingId;
      }

      // Reached only when all forty lookups have succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityContactAddLayoutBinding((LinearLayout) rootView, ivClear, ivNull,
          ivUserIco, llContactTitle, llUserCode, rlIcon, rvCustom, switchContact, switchMsg,
          tvChangeCountry, tvCodeError, tvContactSelect, tvDefaultPwd, tvDuties, tvEmail,
          tvEmailError, tvEmployee, tvEmployeeTitle, tvEmployeeTitleStar, tvIcoTip, tvJoinDate,
          tvJoinTitle, tvLeaderSelect, tvOrgSelect, tvPassWord, tvPhoneError, tvPhoneTitle,
          tvPhoneTitleStar, tvPwdError, tvResetPwd, tvRoleSelect, tvRoleTitle, tvRoleTitleStar,
          tvShowName, tvSubordinateSelect, tvSuffix, tvUserCode, tvUserCodeTitle, tvUserPhone,
          tvUserSave);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view. In the example above, the message would end in id/iv_user_ico.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
