/*
 * Binds the six annotated views of FragmentLiveMine from a root view and later releases them, in
 * the form of a ButterKnife binding. The constructor looks up each id in source and casts it to
 * the field's type. unbind nulls the same fields so the fragment stops holding the views.
 */
package com.teldatro.train.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.ProgressTypeLayout;

/**
 * <B>类描述：</B>我的发布的ButterKnife<BR>
 */

public class FragmentLiveMine_ViewBinding implements Unbinder {
  private FragmentLiveMine target;

  public FragmentLiveMine_ViewBinding(FragmentLiveMine target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fragement_mine_root, "field 'mRootLayout'", LinearLayout.class);
    target.mMineLv = Utils.findRequiredViewAsType(source, R.id.fragment_minelive_list, "field 'mMineLv'", ListView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.livemine_user_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBackIv'", ImageButton.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.livemine_user_name, "field 'mUsernameTv'", TextView.class);
    target.mDataTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_page_progress, "field 'mDataTypeLayout'", ProgressTypeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentLiveMine target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mMineLv = null;
    target.mAvatarIv = null;
    target.mBackIv = null;
    target.mUsernameTv = null;
    target.mDataTypeLayout = null;
  }
}
