/*
 * Binds eleven views from the photo pager activity's window into its fields: the pager, the
 * download, share, delete and play buttons, the two bottom bars, the title, and the shared-album
 * share, download and add-to-album controls. Every lookup is required, and no click listeners are
 * attached, so unbind only has to null the fields.
 */
package com.teldatro.lib_picture_center.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.HackyViewPager;

public class PicModifyPagerActivity_ViewBinding implements Unbinder {
  private PicModifyPagerActivity target;

  public PicModifyPagerActivity_ViewBinding(PicModifyPagerActivity target) {
    // Uses the window's decor view as the search root, so binding must follow setting the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public PicModifyPagerActivity_ViewBinding(PicModifyPagerActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if its id is missing or
    // the view is not of the stated class. A layout lacking any of these ids therefore fails here,
    // at bind time.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pic_modify_pager, "field 'mPager'", HackyViewPager.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.pic_modify_download, "field 'mDownload'", ImageButton.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.pic_modify_share, "field 'mShare'", ImageButton.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.pic_modify_delete, "field 'mDelete'", ImageButton.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.pic_modify_play, "field 'mPlay'", ImageButton.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.pic_modify_bottom_controller, "field 'mBottomContainer'", RelativeLayout.class);
    target.llPicCenterBottom = Utils.findRequiredViewAsType(source, R.id.pic_center_il_bottom, "field 'llPicCenterBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pic_modify_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.sharealbum_iv_share, "field 'ivShare'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.sharealbum_iv_download, "field 'ivDownload'", ImageView.class);
    target.tvAddToAlbum = Utils.findRequiredViewAsType(source, R.id.sharealbum_tv_add, "field 'tvAddToAlbum'", TextView.class);
  }

  @Override
  public void unbind() {
    PicModifyPagerActivity target = this.target;
    // Throws on a second unbind; the target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields need clearing here, since this binding attached no listeners that would have
    // to be removed.
    target.mPager = null;
    target.mDownload = null;
    target.mShare = null;
    target.mDelete = null;
    target.mPlay = null;
    target.mBottomContainer = null;
    target.llPicCenterBottom = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivDownload = null;
    target.tvAddToAlbum = null;
  }
}
