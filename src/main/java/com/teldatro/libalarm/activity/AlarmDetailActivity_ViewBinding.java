/*
 * Wires an AlarmDetailActivity to its layout: it assigns the recycler view and three clickable
 * views to activity fields, and routes clicks on all three to the same onViewClicked(View) method,
 * which receives the clicked view to tell them apart. unbind nulls the fields, detaches those
 * listeners and may be called only once.
 */
package com.teldatro.libalarm.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblaria.wave.WaveViewButton;
import com.teldatro.libalarm.R;

public class AlarmDetailActivity_ViewBinding implements Unbinder {
  private AlarmDetailActivity target;

  /**
   * Holds the save view so unbind can remove its listener; view2721 and view26f7 do the same for
   * the forwarding and call views.
   */
  private View view2722;

  private View view2721;

  private View view26f7;

  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target) {
    // Searches the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDetailActivity_ViewBinding(final AlarmDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_detail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.alarm_infor_bt_save, "field 'mBtCanAlarm' and method 'onViewClicked'");
    target.mBtCanAlarm = Utils.castView(view, R.id.alarm_infor_bt_save, "field 'mBtCanAlarm'", AppCompatTextView.class);
    view2722 = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_infor_bt_forwarding, "field 'mBtToPro' and method 'onViewClicked'");
    target.mBtToPro = Utils.castView(view, R.id.alarm_infor_bt_forwarding, "field 'mBtToPro'", AppCompatTextView.class);
    view2721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_info_call, "field 'mWaveViewButton' and method 'onViewClicked'");
    target.mWaveViewButton = Utils.castView(view, R.id.alarm_info_call, "field 'mWaveViewButton'", WaveViewButton.class);
    view26f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtCanAlarm = null;
    target.mBtToPro = null;
    target.mWaveViewButton = null;

    // Removing listeners stops the views from calling into an activity whose fields are now null.
    view2722.setOnClickListener(null);
    view2722 = null;
    view2721.setOnClickListener(null);
    view2721 = null;
    view26f7.setOnClickListener(null);
    view26f7 = null;
  }
}
