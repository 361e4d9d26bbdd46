/*
 * Connects the fragment's annotated fields to views in a given root view and clears them again.
 * The constructor looks up each of the ten ids and assigns the result to its field;
 * findRequiredViewAsType throws if an id is absent or the view is of another type. unbind nulls
 * the same fields and the stored target, so a second call throws IllegalStateException instead of
 * silently doing nothing.
 */
package com.dallalix.teldatro.module.workgroup.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.NoScrollViewPager;

public class WorkGroupTalkFragment_ViewBinding implements Unbinder {
  private WorkGroupTalkFragment target;

  @UiThread
  public WorkGroupTalkFragment_ViewBinding(WorkGroupTalkFragment target, View source) {
    // The target is kept only so unbind can find the fragment and detect whether it has already
    // been cleared.
    this.target = target;

    target.tipRadioButton = Utils.findRequiredViewAsType(source, R.id.tip_btn_message, "field 'tipRadioButton'", RadioButton.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.btn_topic_all, "field 'allBtn'", RadioButton.class);
    target.attendBtn = Utils.findRequiredViewAsType(source, R.id.btn_topic_attend, "field 'attendBtn'", RadioButton.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.btn_topic_publish, "field 'publishBtn'", RadioButton.class);
    target.selectRadioGroup = Utils.findRequiredViewAsType(source, R.id.group_topic_select, "field 'selectRadioGroup'", RadioGroup.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'all'", Button.class);
    target.attend = Utils.findRequiredViewAsType(source, R.id.btn_attend, "field 'attend'", Button.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'message'", Button.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'publish'", Button.class);
    target.topicVp = Utils.findRequiredViewAsType(source, R.id.vp_topic_fragment, "field 'topicVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeated unbind fails at
    // the check above.
    WorkGroupTalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipRadioButton = null;
    target.allBtn = null;
    target.attendBtn = null;
    target.publishBtn = null;
    target.selectRadioGroup = null;
    target.all = null;
    target.attend = null;
    target.message = null;
    target.publish = null;
    target.topicVp = null;
  }
}
