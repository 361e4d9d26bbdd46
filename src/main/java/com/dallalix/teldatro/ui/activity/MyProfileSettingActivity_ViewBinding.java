/*
 * Binds the views of MyProfileSettingActivity by resource id inside a root view, which is the
 * window decor view when only the activity is passed, and nulls them again on unbind. The lookups
 * are required and typed, so a missing id or a view of another class throws while the binding is
 * built, before the activity uses any field.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public class MyProfileSettingActivity_ViewBinding implements Unbinder {
  private MyProfileSettingActivity target;

  public MyProfileSettingActivity_ViewBinding(MyProfileSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileSettingActivity_ViewBinding(MyProfileSettingActivity target, View source) {
    this.target = target;

    target.mineUserAvatar = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar, "field 'mineUserAvatar'", ImageView.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    target.svName = Utils.findRequiredViewAsType(source, R.id.sv_name, "field 'svName'", SettingView.class);
    target.svPhone = Utils.findRequiredViewAsType(source, R.id.sv_phone, "field 'svPhone'", SettingView.class);
    target.svEmail = Utils.findRequiredViewAsType(source, R.id.sv_email, "field 'svEmail'", SettingView.class);
    // Field names do not always match their ids: mOrganizeName comes from sv_org and
    // mChagneCompany from sv_change_company.
    target.mOrganizeName = Utils.findRequiredViewAsType(source, R.id.sv_org, "field 'mOrganizeName'", SettingView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.mChagneCompany = Utils.findRequiredViewAsType(source, R.id.sv_change_company, "field 'mChagneCompany'", SettingView.class);
    // mTakePicTv, mUserPhotoImg and mUserPhotoLl come from ids of their own, separate from the
    // avatar views bound above.
    target.mTakePicTv = Utils.findRequiredViewAsType(source, R.id.tv_start_take_pic, "field 'mTakePicTv'", TextView.class);
    target.mUserPhotoImg = Utils.findRequiredViewAsType(source, R.id.mine_user_photo, "field 'mUserPhotoImg'", ImageView.class);
    target.mUserPhotoLl = Utils.findRequiredViewAsType(source, R.id.ll_user_true_photo, "field 'mUserPhotoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyProfileSettingActivity target = this.target;
    // Only the first unbind finds a target; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUserAvatar = null;
    target.llAvatar = null;
    target.svName = null;
    target.svPhone = null;
    target.svEmail = null;
    target.mOrganizeName = null;
    target.llRoot = null;
    target.mChagneCompany = null;
    target.mTakePicTv = null;
    target.mUserPhotoImg = null;
    target.mUserPhotoLl = null;
  }
}
