/*
 * Gives typed access to the views of the activity_my_profile_setting layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child by id and
 * returns an instance only when every one is found, so each public field is non-null once
 * construction succeeds. If a child is absent, bind throws a NullPointerException naming that view
 * instead of returning a partial binding. The root must be a LinearLayout, and it serves both as
 * getRoot() and as llRoot.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityMyProfileSettingBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot() returns it, and it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAvatar;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUserTruePhoto;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final ImageView mineUserPhoto;

  @NonNull
  public final SettingView svChangeCompany;

  @NonNull
  public final SettingView svEmail;

  @NonNull
  public final SettingView svMoreInfo;

  @NonNull
  public final SettingView svName;

  @NonNull
  public final SettingView svOrg;

  @NonNull
  public final SettingView svPhone;

  @NonNull
  public final TextView tvStartTakePic;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityMyProfileSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llUserTruePhoto, @NonNull ImageView mineUserAvatar,
      @NonNull ImageView mineUserPhoto, @NonNull SettingView svChangeCompany,
      @NonNull SettingView svEmail, @NonNull SettingView svMoreInfo, @NonNull SettingView svName,
      @NonNull SettingView svOrg, @NonNull SettingView svPhone, @NonNull TextView tvStartTakePic) {
    this.rootView = rootView;
    this.llAvatar = llAvatar;
    this.llRoot = llRoot;
    this.llUserTruePhoto = llUserTruePhoto;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserPhoto = mineUserPhoto;
    this.svChangeCompany = svChangeCompany;
    this.svEmail = svEmail;
    this.svMoreInfo = svMoreInfo;
    this.svName = svName;
    this.svOrg = svOrg;
    this.svPhone = svPhone;
    this.tvStartTakePic = tvStartTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout parameters from it, but the inflater is
    // told not to attach, because with attachment it would return the parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_my_profile_setting, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; another root type fails with a
   * ClassCastException at the llRoot cast, once ll_avatar has been found.
   */
  @NonNull
  public static ActivityMyProfileSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for, so a null result breaks out with id
    // naming the first missing view. For example, if mine_user_photo is absent, the three lookups
    // before it succeed, id becomes R.id.mine_user_photo, and the remaining seven are skipped.
    missingId: {
      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_user_true_photo;
      LinearLayout llUserTruePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserTruePhoto == null) {
        break missingId;
      }

      id = R.id.mine_user_avatar;
      ImageView mineUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAvatar == null) {
        break missingId;
      }

      id = R.id.mine_user_photo;
      ImageView mineUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mineUserPhoto == null) {
        break missingId;
      }

      id = R.id.sv_change_company;
      SettingView svChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (svChangeCompany == null) {
        break missingId;
      }

      id = R.id.sv_email;
      SettingView svEmail = ViewBindings.findChildViewById(rootView, id);
      if (svEmail == null) {
        break missingId;
      }

      id = R.id.sv_more_info;
      SettingView svMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (svMoreInfo == null) {
        break missingId;
      }

      id = R.id.sv_name;
      SettingView svName = ViewBindings.findChildViewById(rootView, id);
      if (svName == null) {
        break missingId;
      }

      id = R.id.sv_org;
      SettingView svOrg = ViewBindings.findChildViewById(rootView, id);
      if (svOrg == null) {
        break missingId;
      }

      id = R.id.sv_phone;
      SettingView svPhone = ViewBindings.findChildViewById(rootView, id);
      if (svPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_take_pic;
      TextView tvStartTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTakePic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityMyProfileSettingBinding((LinearLayout) rootView, llAvatar, llRoot,
          llUserTruePhoto, mineUserAvatar, mineUserPhoto, svChangeCompany, svEmail, svMoreInfo,
          svName, svOrg, svPhone, tvStartTakePic);
    }
    // Reports the missing view by its full resource name, such as
    // "com.dallalix.teldatro:id/sv_email". An id unknown to these resources would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
