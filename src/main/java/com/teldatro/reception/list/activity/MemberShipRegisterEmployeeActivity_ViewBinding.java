/*
 * Attaches the employee-registration form's inputs to fields on the activity and sends clicks on
 * three views (birth date, submit and skip) to the activity's onViewClicked method. The
 * constructor finds each view under the root and checks its type, failing on the first view that
 * is missing or of the wrong type. The three clickable views are also kept here so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.teldatro.reception.list.R;

public class MemberShipRegisterEmployeeActivity_ViewBinding implements Unbinder {
  private MemberShipRegisterEmployeeActivity target;

  private View view7f0b00d2;

  private View view7f0b00da;

  private View view7f0b00db;

  @UiThread
  public MemberShipRegisterEmployeeActivity_ViewBinding(
      MemberShipRegisterEmployeeActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipRegisterEmployeeActivity_ViewBinding(
      final MemberShipRegisterEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check, and the quoted field name
    // appears in the exception message if either step fails.
    target.mHeadSdv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_head_sdv, "field 'mHeadSdv'", SimpleDraweeView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_name_et, "field 'mNameEt'", EditText.class);
    target.mGenderRg = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_gender_rg, "field 'mGenderRg'", RadioGroup.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_phone_et, "field 'mPhoneEt'", EditText.class);
    // The view is cast to TextView, a type that any TextView subclass also satisfies, and is both
    // stored on the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_register_date_birth_et, "field 'mDateBirthTv' and method 'onViewClicked'");
    target.mDateBirthTv = Utils.castView(view, R.id.ay_member_ship_register_date_birth_et, "field 'mDateBirthTv'", TextView.class);
    view7f0b00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmployeeNumberEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_number_et, "field 'mEmployeeNumberEt'", EditText.class);
    // The two radio buttons are bound apart from their group, so the activity can reach each
    // button directly as well as through the group.
    target.mMaleRb = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_male_rb, "field 'mMaleRb'", RadioButton.class);
    target.mFemaleRb = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_register_employee_female_rb, "field 'mFemaleRb'", RadioButton.class);
    // The submit and skip views get listeners only, and the message says just "method" because no
    // field depends on them.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_register_employee_submit_tv, "method 'onViewClicked'");
    view7f0b00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_register_skip_tv, "method 'onViewClicked'");
    view7f0b00db = view;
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
    MemberShipRegisterEmployeeActivity target = this.target;
    // Throws on a repeat call, so unbind must run once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadSdv = null;
    target.mNameEt = null;
    target.mGenderRg = null;
    target.mPhoneEt = null;
    target.mDateBirthTv = null;
    target.mEmployeeNumberEt = null;
    target.mMaleRb = null;
    target.mFemaleRb = null;

    // Listeners are cleared before the references are dropped so the views stop holding the
    // anonymous listeners, which capture the activity.
    view7f0b00d2.setOnClickListener(null);
    view7f0b00d2 = null;
    view7f0b00da.setOnClickListener(null);
    view7f0b00da = null;
    view7f0b00db.setOnClickListener(null);
    view7f0b00db = null;
  }
}
