/*
 * Binds the card recognition screen's image, seven editable text fields and save label to
 * CrmCardIdentify, then releases them in unbind. One constructor searches the decor view and the
 * other any given root; both run the same required lookups.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmCardIdentify_ViewBinding implements Unbinder {
  private CrmCardIdentify target;

  /**
   * Needs setContentView to have run, so that the decor view contains the layout.
   */
  @UiThread
  public CrmCardIdentify_ViewBinding(CrmCardIdentify target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmCardIdentify_ViewBinding(CrmCardIdentify target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.idt_img, "field 'imageView'", ImageView.class);
    // Though named with a tv prefix, these seven fields are cast to EditText, so each id must be
    // an EditText or a subclass in the layout, or the lookup throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvSeatPhone = Utils.findRequiredViewAsType(source, R.id.tv_seat_phone, "field 'tvSeatPhone'", EditText.class);
    // The save control, by contrast, is a plain TextView.
    target.tvSaveClues = Utils.findRequiredViewAsType(source, R.id.tv_save_clues, "field 'tvSaveClues'", TextView.class);
  }

  /**
   * Guards against a double unbind by throwing once target is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmCardIdentify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the view references held by the activity.
    target.imageView = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvSeatPhone = null;
    target.tvSaveClues = null;
  }
}
