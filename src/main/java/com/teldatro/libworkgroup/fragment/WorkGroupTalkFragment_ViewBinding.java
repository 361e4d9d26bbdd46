/*
 * Binds the talk fragment's topic filter radio buttons, their radio group, four plain buttons and
 * a non-scrolling topic pager from the fragment's inflated root into its fields, and nulls them on
 * unbind. The source view comes from the caller because a fragment has no window to search.
 * Lookups are required and run in order, so the first missing or mistyped view throws and leaves
 * the later fields unset, and unbind works once per binding.
 */
package com.teldatro.libworkgroup.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.NoScrollViewPager;

public final class WorkGroupTalkFragment_ViewBinding implements Unbinder {
  private WorkGroupTalkFragment target;

  @UiThread
  public WorkGroupTalkFragment_ViewBinding(WorkGroupTalkFragment target, View source) {
    this.target = target;

    // The first four ids bind as RadioButton, the group as RadioGroup and the btn_ ids after it as
    // Button, so the layout must use those classes or the class check fails.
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
  public void unbind() {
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
