/*
 * Wires UserAuditActivity's name, phone and sender labels, its agree and disagree buttons and its
 * remarks box into the activity's fields, looking them up under a given root view. Both buttons
 * get debounced click listeners that forward to the activity's onClick, which dispatches on the
 * clicked view. The two button views are kept so unbind can detach their listeners after it nulls
 * every field; unbind can run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class UserAuditActivity_ViewBinding implements Unbinder {
  private UserAuditActivity target;

  /**
   * Kept only so unbind can remove these buttons' listeners.
   */
  private View agreeNextView;
  private View disagreeView;

  @UiThread
  public UserAuditActivity_ViewBinding(UserAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuditActivity_ViewBinding(UserAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mUserAuditName = Utils.findRequiredViewAsType(source, R.id.user_audit_name, "field 'mUserAuditName'", TextView.class);
    target.mUserAuditPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_audit_phone_num, "field 'mUserAuditPhoneNum'", TextView.class);
    target.mUserauditFromUserName = Utils.findRequiredViewAsType(source, R.id.useraudit_from_user_name, "field 'mUserauditFromUserName'", TextView.class);
    // The button is found, then cast to Button, because the same view both fills a field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.useraudit_agree_next, "field 'mUserauditAgreeNext' and method 'onClick'");
    target.mUserauditAgreeNext = Utils.castView(view, R.id.useraudit_agree_next, "field 'mUserauditAgreeNext'", Button.class);
    agreeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, so that method must tell them apart by the clicked
        // view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useraudit_disagree, "field 'mUserauditDisagree' and method 'onClick'");
    target.mUserauditDisagree = Utils.castView(view, R.id.useraudit_disagree, "field 'mUserauditDisagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks box is bound without a listener; its text is read elsewhere in the activity.
    target.mUserauditRemarksEt = Utils.findRequiredViewAsType(source, R.id.useraudit_remarks_et, "field 'mUserauditRemarksEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAuditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAuditName = null;
    target.mUserAuditPhoneNum = null;
    target.mUserauditFromUserName = null;
    target.mUserauditAgreeNext = null;
    target.mUserauditDisagree = null;
    target.mUserauditRemarksEt = null;

    // The listeners capture target, so they are removed to stop the buttons from keeping the
    // activity reachable.
    agreeNextView.setOnClickListener(null);
    agreeNextView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
