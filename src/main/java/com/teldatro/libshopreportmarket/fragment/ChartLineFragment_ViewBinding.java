/*
 * Binds 22 views of a fragment from its inflated root into its fields, and unbind nulls each one
 * again. The views form two parallel sets, one for read data and one for share data. Each set has
 * a touch line view, a line chart, count and time text views, start and end time labels, selection
 * and span layouts, and its own StateView. Only the two-argument constructor exists, and every
 * lookup throws if its id is missing or of another class.
 */
package com.teldatro.libshopreportmarket.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libshopreportmarket.R;
import com.teldatro.libshopreportmarket.widget.LineChartView;
import com.teldatro.libshopreportmarket.widget.TouchLineView;
import com.teldatro.widget.StateView;

public class ChartLineFragment_ViewBinding implements Unbinder {
  private ChartLineFragment target;

  /**
   * The source must be the fragment's inflated layout, because every id below is searched under
   * it.
   */
  public ChartLineFragment_ViewBinding(ChartLineFragment target, View source) {
    this.target = target;

    // The read-side views start here. Binding order only follows the fields and does not affect
    // behaviour.
    target.nowTimeReadTv = Utils.findRequiredViewAsType(source, R.id.tv_until_now, "field 'nowTimeReadTv'", TextView.class);
    target.chooseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'chooseTimeTv'", TextView.class);
    target.readNumTv = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNumTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'dayTv'", TextView.class);
    target.readTouchLine = Utils.findRequiredViewAsType(source, R.id.touch_line_read, "field 'readTouchLine'", TouchLineView.class);
    target.lineReadTimeFromTv = Utils.findRequiredViewAsType(source, R.id.tv_read_line_time, "field 'lineReadTimeFromTv'", TextView.class);
    target.timeReadEndTv = Utils.findRequiredViewAsType(source, R.id.tv_read_line_time_end, "field 'timeReadEndTv'", TextView.class);
    // The share-side time labels are bound among the read-side views. The order is not grouped by
    // chart.
    target.lineShareTimeFromTv = Utils.findRequiredViewAsType(source, R.id.tv_share_line_time, "field 'lineShareTimeFromTv'", TextView.class);
    target.timeShareEndTv = Utils.findRequiredViewAsType(source, R.id.tv_share_line_time_end, "field 'timeShareEndTv'", TextView.class);
    target.readChartLine = Utils.findRequiredViewAsType(source, R.id.line_read, "field 'readChartLine'", LineChartView.class);
    // Some share-side ids carry no share prefix (tv_choose, tv_time). Renaming them in the layout
    // must be matched here.
    target.nowTimeShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share_until_now, "field 'nowTimeShareTv'", TextView.class);
    target.chooseShareTv = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'chooseShareTv'", TextView.class);
    target.shareNumTv = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'shareNumTv'", TextView.class);
    target.shareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'shareTimeTv'", TextView.class);
    target.shareTouchLine = Utils.findRequiredViewAsType(source, R.id.touch_line_share, "field 'shareTouchLine'", TouchLineView.class);
    target.shareChartLine = Utils.findRequiredViewAsType(source, R.id.line_share, "field 'shareChartLine'", LineChartView.class);
    target.selectShareLl = Utils.findRequiredViewAsType(source, R.id.ll_share_select, "field 'selectShareLl'", LinearLayout.class);
    target.selectReadLl = Utils.findRequiredViewAsType(source, R.id.ll_select_read, "field 'selectReadLl'", LinearLayout.class);
    // There are two state views: mStateView comes from stateview and stareStateView from
    // share_stateview. Each chart can therefore show its own state.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    target.readSpanLl = Utils.findRequiredViewAsType(source, R.id.ll_line_read_span, "field 'readSpanLl'", LinearLayout.class);
    target.shareSpanLl = Utils.findRequiredViewAsType(source, R.id.ll_line_share_span, "field 'shareSpanLl'", LinearLayout.class);
    target.stareStateView = Utils.findRequiredViewAsType(source, R.id.share_stateview, "field 'stareStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ChartLineFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These null the fields in the order they were bound. A field added to the constructor needs a
    // null here too, or the fragment keeps that view after unbinding.
    target.nowTimeReadTv = null;
    target.chooseTimeTv = null;
    target.readNumTv = null;
    target.dayTv = null;
    target.readTouchLine = null;
    target.lineReadTimeFromTv = null;
    target.timeReadEndTv = null;
    target.lineShareTimeFromTv = null;
    target.timeShareEndTv = null;
    target.readChartLine = null;
    target.nowTimeShareTv = null;
    target.chooseShareTv = null;
    target.shareNumTv = null;
    target.shareTimeTv = null;
    target.shareTouchLine = null;
    target.shareChartLine = null;
    target.selectShareLl = null;
    target.selectReadLl = null;
    target.mStateView = null;
    target.readSpanLl = null;
    target.shareSpanLl = null;
    target.stareStateView = null;
  }
}
