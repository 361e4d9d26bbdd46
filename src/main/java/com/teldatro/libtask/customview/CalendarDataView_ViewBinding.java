/*
 * Fills the four view fields of a CalendarDataView by looking up their ids in a source view, and
 * sets them back to null on unbind. Each lookup throws if the id is missing or the view has
 * another type, and the message names the field.
 */
package com.teldatro.libtask.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public class CalendarDataView_ViewBinding implements Unbinder {
  private CalendarDataView target;

  @UiThread
  public CalendarDataView_ViewBinding(CalendarDataView target) {
    // The one-argument form uses the target itself as the source, since the layout is inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public CalendarDataView_ViewBinding(CalendarDataView target, View source) {
    this.target = target;

    target.calendarListDateOne = Utils.findRequiredViewAsType(source, R.id.calendar_list_date_one, "field 'calendarListDateOne'", TextView.class);
    target.calendarListDateThree = Utils.findRequiredViewAsType(source, R.id.calendar_list_date_three, "field 'calendarListDateThree'", TextView.class);
    target.calendarListIvArrowsS = Utils.findRequiredViewAsType(source, R.id.calendar_list_iv_arrows_s, "field 'calendarListIvArrowsS'", ImageView.class);
    target.calendarListDataTvContent = Utils.findRequiredViewAsType(source, R.id.calendar_list_data_tv_content, "field 'calendarListDataTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDataView target = this.target;
    // unbind works only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarListDateOne = null;
    target.calendarListDateThree = null;
    target.calendarListIvArrowsS = null;
    target.calendarListDataTvContent = null;
  }
}
