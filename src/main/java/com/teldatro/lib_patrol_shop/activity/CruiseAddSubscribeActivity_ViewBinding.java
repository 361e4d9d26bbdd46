/*
 * Looks up the add-subscription screen's ten views by id, stores them in the activity's fields and
 * clears them again on unbind. Each lookup is optional: a missing id leaves its field null instead
 * of throwing, while a view of the wrong type does throw. The activity must therefore tolerate
 * null fields.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseAddSubscribeActivity_ViewBinding implements Unbinder {
  private CruiseAddSubscribeActivity target;

  /**
   * Searches the activity window's decor view, so it should only run after the activity's content
   * view is set.
   */
  public CruiseAddSubscribeActivity_ViewBinding(CruiseAddSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseAddSubscribeActivity_ViewBinding(CruiseAddSubscribeActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the found view cannot be cast
    // to the requested type.
    target.mNameEt = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_name_et, "field 'mNameEt'", EditText.class);
    target.mSelectUserTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_select_user_tv, "field 'mSelectUserTv'", TextView.class);
    target.mCruiseTypeTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_cruise_type_tv, "field 'mCruiseTypeTv'", TextView.class);
    target.mStopTimeTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_stop_time_tv, "field 'mStopTimeTv'", TextView.class);
    target.mSendTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_send_tv, "field 'mSendTv'", TextView.class);
    target.mOtherLl = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_other_ll, "field 'mOtherLl'", LinearLayout.class);
    target.mTimelyLl = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_timely_ll, "field 'mTimelyLl'", LinearLayout.class);
    target.mSelectShopTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_select_shop_tv, "field 'mSelectShopTv'", TextView.class);
    target.mStartTimeTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_add_subscribe_end_time_tv, "field 'mEndTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws. The reference is dropped before the fields are
    // cleared, so the binder no longer holds the activity.
    CruiseAddSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mSelectUserTv = null;
    target.mCruiseTypeTv = null;
    target.mStopTimeTv = null;
    target.mSendTv = null;
    target.mOtherLl = null;
    target.mTimelyLl = null;
    target.mSelectShopTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
  }
}
