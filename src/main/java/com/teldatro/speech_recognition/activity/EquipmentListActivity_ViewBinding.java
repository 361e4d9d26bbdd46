/*
 * Binds two clickable views and one optional image of an equipment-list screen into the activity.
 * Clicks on both clickable views go to the activity's single onViewClicked method, which receives
 * the clicked view. Both clickable views are also kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.teldatro.speech_recognition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.speech_recognition.R;

public final class EquipmentListActivity_ViewBinding implements Unbinder {
  private EquipmentListActivity target;

  private View view7f0b03c9;

  private View view7f0b04bb;

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails when pic_speech_start is missing; the found view is then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.pic_speech_start, "method 'onViewClicked'");
    target.picSpeechStart = Utils.castView(view, R.id.pic_speech_start, "field 'picSpeechStart'", ImageView.class);
    view7f0b04bb = view;
    // After a click, the debouncing listener ignores further clicks until a re-enable it posts to
    // the view has run, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_select, "method 'onViewClicked'");
    target.tvEquipSelect = Utils.castView(view, R.id.tv_equip_select, "field 'tvEquipSelect'", TextView.class);
    view7f0b03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: picEquipment is null when the layout has no such id, so code that uses it
    // must check for null.
    target.picEquipment = Utils.findOptionalViewAsType(source, R.id.pic_equipment, "field 'picEquipment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picSpeechStart = null;
    target.tvEquipSelect = null;
    target.picEquipment = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f0b04bb.setOnClickListener(null);
    view7f0b04bb = null;
    view7f0b03c9.setOnClickListener(null);
    view7f0b03c9 = null;
  }
}
