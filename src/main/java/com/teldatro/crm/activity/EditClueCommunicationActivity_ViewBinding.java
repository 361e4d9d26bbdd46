/*
 * Binds ten views of an edit screen into fields of EditClueCommunicationActivity and later clears
 * them. Construction looks up each view by resource id and checks it against the field's type. The
 * one-argument constructor searches the activity's window decor view, so it only finds these views
 * once the activity's content is in place. unbind nulls the same fields and works once per binding
 * object; a second call throws.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class EditClueCommunicationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private EditClueCommunicationActivity target;

  @UiThread
  public EditClueCommunicationActivity_ViewBinding(EditClueCommunicationActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same fields can be resolved from any view tree instead of the
   * whole window.
   */
  @UiThread
  public EditClueCommunicationActivity_ViewBinding(EditClueCommunicationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class. The quoted field name only feeds that error message. Lookups run top to
    // bottom, so a failure leaves every later field unset.
    target.tvCommunicationContent = Utils.findRequiredViewAsType(source, R.id.tv_communication_content, "field 'tvCommunicationContent'", EditText.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'btnSwitch'", Switch.class);
    target.tvContactTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_time, "field 'tvContactTime'", TextView.class);
    target.tvContactContent = Utils.findRequiredViewAsType(source, R.id.tv_contact_content, "field 'tvContactContent'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioBtnNormal = Utils.findRequiredViewAsType(source, R.id.radio_btn_normal, "field 'radioBtnNormal'", RadioButton.class);
    target.radioBtnHasProgress = Utils.findRequiredViewAsType(source, R.id.radio_btn_has_progress, "field 'radioBtnHasProgress'", RadioButton.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llContactTime = Utils.findRequiredViewAsType(source, R.id.ll_contact_time, "field 'llContactTime'", LinearLayout.class);
    target.llContactContent = Utils.findRequiredViewAsType(source, R.id.ll_contact_content, "field 'llContactContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field. The views below can still be nulled
    // through the local, while any later unbind call sees null and throws.
    EditClueCommunicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields cleared here match the ten bound in the constructor one for one.
    target.tvCommunicationContent = null;
    target.btnSwitch = null;
    target.tvContactTime = null;
    target.tvContactContent = null;
    target.radioGroup = null;
    target.radioBtnNormal = null;
    target.radioBtnHasProgress = null;
    target.llMain = null;
    target.llContactTime = null;
    target.llContactContent = null;
  }
}
