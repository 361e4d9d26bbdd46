/*
 * Binds the reminder settings screen. Four switches are stored in the activity and each also
 * forwards its clicks to onViewClicked, while mSettingLl is only stored. unbind releases the five
 * fields and the four listeners and rejects a second call.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistRemindSettingActivity_ViewBinding implements Unbinder {
  private BlacklistRemindSettingActivity target;

  /**
   * These references are kept here so unbind can detach the listeners after the activity's switch
   * fields are cleared.
   */
  private View remindSwitchSthView;

  private View voiceSthView;

  private View shockSthView;

  private View globalReminderSthView;

  @UiThread
  public BlacklistRemindSettingActivity_ViewBinding(BlacklistRemindSettingActivity target) {
    // Uses the decor view as the search root, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistRemindSettingActivity_ViewBinding(final BlacklistRemindSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names both the field and onViewClicked so the
    // failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.ay_blacklist_remind_switch_sth, "field 'mRemindSwitchSth' and method 'onViewClicked'");
    target.mRemindSwitchSth = Utils.castView(view, R.id.ay_blacklist_remind_switch_sth, "field 'mRemindSwitchSth'", Switch.class);
    remindSwitchSthView = view;
    // A Switch toggles its checked state before its click listener runs, so onViewClicked sees the
    // new state of the switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four switches share this handler, so it must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_blacklist_remind_voice_sth, "field 'mVoiceSth' and method 'onViewClicked'");
    target.mVoiceSth = Utils.castView(view, R.id.ay_blacklist_remind_voice_sth, "field 'mVoiceSth'", Switch.class);
    voiceSthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_blacklist_remind_shock_sth, "field 'mShockSth' and method 'onViewClicked'");
    target.mShockSth = Utils.castView(view, R.id.ay_blacklist_remind_shock_sth, "field 'mShockSth'", Switch.class);
    shockSthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a listener, so it is absent from the listener clean-up in unbind.
    target.mSettingLl = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_remind_setting_ll, "field 'mSettingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ay_blacklist_remind_global_reminder_sth, "field 'mGlobalReminderSth' and method 'onViewClicked'");
    target.mGlobalReminderSth = Utils.castView(view, R.id.ay_blacklist_remind_global_reminder_sth, "field 'mGlobalReminderSth'", Switch.class);
    globalReminderSthView = view;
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
    BlacklistRemindSettingActivity target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemindSwitchSth = null;
    target.mVoiceSth = null;
    target.mShockSth = null;
    target.mSettingLl = null;
    target.mGlobalReminderSth = null;

    // Detaching removes the listeners' hold on the activity and stops late clicks from reaching a
    // handler whose fields are null.
    remindSwitchSthView.setOnClickListener(null);
    remindSwitchSthView = null;
    voiceSthView.setOnClickListener(null);
    voiceSthView = null;
    shockSthView.setOnClickListener(null);
    shockSthView = null;
    globalReminderSthView.setOnClickListener(null);
    globalReminderSthView = null;
  }
}
