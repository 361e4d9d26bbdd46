/*
 * Binds SignDetailActivity's five view fields to the views with matching ids under a root view,
 * and sets them back to null on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, when the id is missing or the
    // view has another type.
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.sign_detail_usericon, "field 'mUserIconIv'", CircularImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.sign_detail_name, "field 'mUserNameTv'", TextView.class);
    target.mUserTimesTv = Utils.findRequiredViewAsType(source, R.id.sign_detail_times, "field 'mUserTimesTv'", TextView.class);
    target.mSignDate = Utils.findRequiredViewAsType(source, R.id.sign_detail_sign_date, "field 'mSignDate'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.sign_detail_list, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is cleared first so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field is cleared so the activity keeps no views after unbind.
    target.mUserIconIv = null;
    target.mUserNameTv = null;
    target.mUserTimesTv = null;
    target.mSignDate = null;
    target.expandableListView = null;
  }
}
