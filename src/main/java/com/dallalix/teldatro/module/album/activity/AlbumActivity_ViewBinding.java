/*
 * Binds AlbumActivity's view fields to views in its layout through ButterKnife, and clears them
 * again on unbind. Construction looks up each view by id under the source view and casts it to the
 * field's type. Unbind nulls every field so the activity stops holding view references. Each
 * binding object supports exactly one bind and one unbind, in that order; a second unbind throws.
 */
package com.dallalix.teldatro.module.album.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Uses the window's decor view as the search root. The activity must already have set its
    // content view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", RelativeLayout.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.album_user_image, "field 'mUserImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.album_user_name, "field 'mUserName'", TextView.class);
    target.mUserImageText = Utils.findRequiredViewAsType(source, R.id.album_user_image_text, "field 'mUserImageText'", CircleTextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.album_image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mMineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mMineLayout'", RelativeLayout.class);
    target.mMineImage = Utils.findRequiredViewAsType(source, R.id.album_mine_image, "field 'mMineImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.album_mine_name, "field 'mName'", TextView.class);
    target.mMineImageText = Utils.findRequiredViewAsType(source, R.id.album_mine_image_text, "field 'mMineImageText'", CircleTextView.class);
    target.mMineImageLayout = Utils.findRequiredViewAsType(source, R.id.mine_image_layout, "field 'mMineImageLayout'", LinearLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_to_mine, "field 'mBack'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one so these fields still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind hit the exception above
    // instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.mContactLayout = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserImageText = null;
    target.mImageLayout = null;
    target.mMineLayout = null;
    target.mMineImage = null;
    target.mName = null;
    target.mMineImageText = null;
    target.mMineImageLayout = null;
    target.mBack = null;
  }
}
