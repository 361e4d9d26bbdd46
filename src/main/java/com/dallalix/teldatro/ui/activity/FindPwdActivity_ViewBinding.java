/*
 * Connects FindPwdActivity's fields and its onViewClicked handler to views in the activity's
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * casts it into its field. For the five clickable ids it also installs a listener that forwards to
 * onViewClicked and keeps the view here so unbind can detach it. Binding must follow setting the
 * layout, and unbind may run once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.XEditText;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * These five view fields are held only so unbind can remove their listeners.
   * find_code_find_image has no activity field, so its entry here is its only reference.
   */
  private View viewFindpwdBtn;
  private View viewFindPasswdManagerPhone;
  private View viewFindpwdCall;
  private View viewFindCodeBtnQuery;
  private View viewFindCodeFindImage;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time. The description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.findpwd_btn, "field 'mFindPwd' and method 'onViewClicked'");
    target.mFindPwd = Utils.castView(view, R.id.findpwd_btn, "field 'mFindPwd'", Button.class);
    viewFindpwdBtn = view;
    // Each listener passes the clicked view to onViewClicked, whose id then selects the branch.
    // The anonymous class captures target, so the view holds the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.findpwd_edit, "field 'mEdit'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.findpwd_call, "field 'mCallBt' and method 'onViewClicked'");
    target.mCallBt = Utils.castView(view, R.id.findpwd_call, "field 'mCallBt'", RoundStokeTextView.class);
    viewFindpwdCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContactEdit = Utils.findRequiredViewAsType(source, R.id.findpwd_contact_edit, "field 'mContactEdit'", XEditText.class);
    target.mNoneCompany = Utils.findRequiredViewAsType(source, R.id.find_code_none_company, "field 'mNoneCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_code_btn_query, "field 'mQueryBtn' and method 'onViewClicked'");
    target.mQueryBtn = Utils.castView(view, R.id.find_code_btn_query, "field 'mQueryBtn'", Button.class);
    viewFindCodeBtnQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_passwd_manager_phone, "field 'mManagerPhone' and method 'onViewClicked'");
    target.mManagerPhone = Utils.castView(view, R.id.find_passwd_manager_phone, "field 'mManagerPhone'", TextView.class);
    viewFindPasswdManagerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mManagerName = Utils.findRequiredViewAsType(source, R.id.find_passwd_manager_name, "field 'mManagerName'", TextView.class);
    target.mManagerLayout = Utils.findRequiredViewAsType(source, R.id.find_passwd_manager_layout, "field 'mManagerLayout'", RelativeLayout.class);
    // This view is bound for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.find_code_find_image, "method 'onViewClicked'");
    viewFindCodeFindImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why FindPwdActivity null-checks mEdit in onResume, onPause and the
    // delayed runnable.
    target.mFindPwd = null;
    target.mEdit = null;
    target.mCallBt = null;
    target.mContactEdit = null;
    target.mNoneCompany = null;
    target.mQueryBtn = null;
    target.mManagerPhone = null;
    target.mManagerName = null;
    target.mManagerLayout = null;

    // Removing each listener drops the view's reference to the activity held through the captured
    // target.
    viewFindpwdBtn.setOnClickListener(null);
    viewFindpwdBtn = null;
    viewFindpwdCall.setOnClickListener(null);
    viewFindpwdCall = null;
    viewFindCodeBtnQuery.setOnClickListener(null);
    viewFindCodeBtnQuery = null;
    viewFindPasswdManagerPhone.setOnClickListener(null);
    viewFindPasswdManagerPhone = null;
    viewFindCodeFindImage.setOnClickListener(null);
    viewFindCodeFindImage = null;
  }
}
