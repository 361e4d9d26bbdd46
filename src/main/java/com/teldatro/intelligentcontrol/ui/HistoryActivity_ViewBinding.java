/*
 * Binds a content layout, a time text view and a time-picker layout into HistoryActivity fields,
 * and nulls them on unbind. With one argument, the constructor looks views up under the window's
 * decor view.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Any of the three ids missing from source throws, naming the field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTimePicker = Utils.findRequiredViewAsType(source, R.id.ll_time_picker, "field 'llTimePicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // target is cleared before the fields, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvTime = null;
    target.llTimePicker = null;
  }
}
