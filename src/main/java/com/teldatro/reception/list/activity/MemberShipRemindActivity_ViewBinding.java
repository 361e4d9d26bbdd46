/*
 * Attaches the reminder-settings screen's switches and layout to fields on the activity and sends
 * clicks from seven views to its onViewClicked method. Three switches are both stored and
 * clickable, the elastic switch and the settings layout are stored only, and four views are
 * clickable only. Each clickable view is kept in a private field so unbind can detach its
 * listener. unbind clears the activity's five fields, then the seven listeners, and may be called
 * only once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipRemindActivity_ViewBinding implements Unbinder {
  private MemberShipRemindActivity target;

  private View view7f0b00e2;

  private View view7f0b00e5;

  private View view7f0b00e0;

  private View view7f0b00e1;

  private View view7f0b00dd;

  private View view7f0b00e4;

  private View view7f0b00e3;

  @UiThread
  public MemberShipRemindActivity_ViewBinding(MemberShipRemindActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipRemindActivity_ViewBinding(final MemberShipRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // Because a Switch toggles itself in performClick before it calls its click listener,
    // onViewClicked already sees the switch's new checked state.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_switch_sth, "field 'mSwitchSth' and method 'onViewClicked'");
    target.mSwitchSth = Utils.castView(view, R.id.ay_member_ship_remind_switch_sth, "field 'mSwitchSth'", Switch.class);
    view7f0b00e2 = view;
    // Every listener in this constructor calls the same method with the clicked view, so the
    // activity must branch on that view to know which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_voice_sth, "field 'mVoiceSth' and method 'onViewClicked'");
    target.mVoiceSth = Utils.castView(view, R.id.ay_member_ship_remind_voice_sth, "field 'mVoiceSth'", Switch.class);
    view7f0b00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_shock_sth, "field 'mShockSth' and method 'onViewClicked'");
    target.mShockSth = Utils.castView(view, R.id.ay_member_ship_remind_shock_sth, "field 'mShockSth'", Switch.class);
    view7f0b00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The elastic switch gets no listener here, so its changes reach the activity only through
    // whatever listener the activity registers itself.
    target.mElasticSth = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_remind_elastic_sth, "field 'mElasticSth'", Switch.class);
    target.mSettingLl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_remind_setting_ll, "field 'mSettingLl'", LinearLayout.class);
    // The start-time, end-time, work-time and custom-time views get listeners but no activity
    // fields, so the activity can only recognise them by the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_start_time_tv, "method 'onViewClicked'");
    view7f0b00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_end_time_tv, "method 'onViewClicked'");
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_time_work_sth, "method 'onViewClicked'");
    view7f0b00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_remind_time_custom_sth, "method 'onViewClicked'");
    view7f0b00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipRemindActivity target = this.target;
    // A repeat call throws an IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchSth = null;
    target.mVoiceSth = null;
    target.mShockSth = null;
    target.mElasticSth = null;
    target.mSettingLl = null;

    // Each of the seven listeners is removed, so the views stop holding anonymous listeners that
    // capture the activity.
    view7f0b00e2.setOnClickListener(null);
    view7f0b00e2 = null;
    view7f0b00e5.setOnClickListener(null);
    view7f0b00e5 = null;
    view7f0b00e0.setOnClickListener(null);
    view7f0b00e0 = null;
    view7f0b00e1.setOnClickListener(null);
    view7f0b00e1 = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
    view7f0b00e4.setOnClickListener(null);
    view7f0b00e4 = null;
    view7f0b00e3.setOnClickListener(null);
    view7f0b00e3 = null;
  }
}
