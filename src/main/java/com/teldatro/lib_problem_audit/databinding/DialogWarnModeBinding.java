/*
 * Binds the dialog_warn_mode layout. inflate builds the tree, and bind collects ten child views by
 * id: an EditText for a proportion, two LinearLayout sections, a RadioGroup with two RadioButtons,
 * and four TextViews including cancel and confirm. Each view is kept in a public final field, and
 * getRoot returns the LinearLayout root. Showing or hiding the sections, reading the checked
 * button and parsing the entered text are all done by whoever holds the binding.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class DialogWarnModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtProportion;

  @NonNull
  public final LinearLayout llDetectionRate;

  @NonNull
  public final LinearLayout llNoPrivilege;

  /**
   * The radio buttons are found by their own ids, separately from rgTimeType. A caller can compare
   * the group's checked id with rb_real_time or rb_detection_rate_custom, or use these fields
   * directly.
   */
  @NonNull
  public final RadioButton rbDetectionRateCustom;

  @NonNull
  public final RadioButton rbRealTime;

  @NonNull
  public final RadioGroup rgTimeType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Only bind invokes this, after all ten lookups have returned non-null, so every field of an
   * instance is set.
   */
  private DialogWarnModeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtProportion,
      @NonNull LinearLayout llDetectionRate, @NonNull LinearLayout llNoPrivilege,
      @NonNull RadioButton rbDetectionRateCustom, @NonNull RadioButton rbRealTime,
      @NonNull RadioGroup rgTimeType, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvRealTime, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.edtProportion = edtProportion;
    this.llDetectionRate = llDetectionRate;
    this.llNoPrivilege = llNoPrivilege;
    this.rbDetectionRateCustom = rbDetectionRateCustom;
    this.rbRealTime = rbRealTime;
    this.rgTimeType = rgTimeType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRealTime = tvRealTime;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no layout params derived from a
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is then added by addView only when asked,
    // and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_warn_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Ten lookups run in declaration order, and the first missing id ends the block. For example,
    // if rb_real_time is absent, five lookups have run from edt_proportion through rb_real_time,
    // and the exception names rb_real_time. rg_time_type and the four later ids are not checked at
    // all.
    missingId: {
      id = R.id.edt_proportion;
      EditText edtProportion = ViewBindings.findChildViewById(rootView, id);
      if (edtProportion == null) {
        break missingId;
      }

      id = R.id.ll_detection_rate;
      LinearLayout llDetectionRate = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionRate == null) {
        break missingId;
      }

      id = R.id.ll_no_privilege;
      LinearLayout llNoPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llNoPrivilege == null) {
        break missingId;
      }

      id = R.id.rb_detection_rate_custom;
      RadioButton rbDetectionRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbDetectionRateCustom == null) {
        break missingId;
      }

      id = R.id.rb_real_time;
      RadioButton rbRealTime = ViewBindings.findChildViewById(rootView, id);
      if (rbRealTime == null) {
        break missingId;
      }

      id = R.id.rg_time_type;
      RadioGroup rgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_real_time;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here instead of the NullPointerException below.
      return new DialogWarnModeBinding((LinearLayout) rootView, edtProportion, llDetectionRate,
          llNoPrivilege, rbDetectionRateCustom, rbRealTime, rgTimeType, tvCancel, tvConfirm,
          tvRealTime, tvSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
