/*
 * Binds the alarm information screen's ten views, such as the scroll container, picture, text
 * fields, buttons and video button, into AlarmInforActivity fields by resource id. The constructor
 * performs every lookup as required, so a missing view or a type mismatch aborts binding with an
 * exception naming the field. unbind() drops the activity reference, then nulls each field;
 * calling it again throws because target is already null.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class AlarmInforActivity_ViewBinding implements Unbinder {
  private AlarmInforActivity target;

  /**
   * Uses the decor view of the activity's window as the lookup root, which covers the content view
   * once it has been set.
   */
  public AlarmInforActivity_ViewBinding(AlarmInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmInforActivity_ViewBinding(AlarmInforActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.alarm_infor_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.alarm_infor_pic, "field 'mIvPic'", ImageView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.alarm_infor_shop, "field 'mTvShop'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.alarm_infor_data, "field 'mTvData'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.alarm_infor_alarmtype, "field 'mTvType'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.alarm_infor_alarmdes, "field 'mTvDes'", TextView.class);
    target.mLlConmit = Utils.findRequiredViewAsType(source, R.id.alarm_infor_commit_layout, "field 'mLlConmit'", LinearLayout.class);
    // Both action buttons are looked up as Button, so the layout must declare Button (or a
    // subclass) at these ids.
    target.mBtCanAlarm = Utils.findRequiredViewAsType(source, R.id.alarm_infor_bt_save, "field 'mBtCanAlarm'", Button.class);
    target.mBtToPro = Utils.findRequiredViewAsType(source, R.id.alarm_infor_bt_forwarding, "field 'mBtToPro'", Button.class);
    target.mBtVideo = Utils.findRequiredViewAsType(source, R.id.alarm_play_video, "field 'mBtVideo'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first while the method still has the activity for
    // clearing its fields.
    AlarmInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mIvPic = null;
    target.mTvShop = null;
    target.mTvData = null;
    target.mTvType = null;
    target.mTvDes = null;
    target.mLlConmit = null;
    target.mBtCanAlarm = null;
    target.mBtToPro = null;
    target.mBtVideo = null;
  }
}
