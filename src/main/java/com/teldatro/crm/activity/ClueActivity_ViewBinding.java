/*
 * Binds twenty view fields of a ClueActivity, among them a drawer layout, a recycler view, a state
 * view and a floating action button, and nulls all of them on unbind. This binding attaches no
 * click listeners. The one-argument constructor searches the window's decor view; the two-argument
 * one accepts any root view.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public class ClueActivity_ViewBinding implements Unbinder {
  private ClueActivity target;

  /**
   * Every id below, including those of views inside the drawer, must be found somewhere under the
   * decor view or construction fails.
   */
  @UiThread
  public ClueActivity_ViewBinding(ClueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and the first missing or mistyped id throws, leaving the fields above it
   * assigned; the binding is then never returned, so nothing can unbind those partial assignments.
   */
  @UiThread
  public ClueActivity_ViewBinding(ClueActivity target, View source) {
    this.target = target;

    target.crmSearchEdittext = Utils.findRequiredViewAsType(source, R.id.crm_search_edittext, "field 'crmSearchEdittext'", XEditText.class);
    target.imgClueFilter = Utils.findRequiredViewAsType(source, R.id.clue_filter, "field 'imgClueFilter'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
    target.clueLlFilterArea = Utils.findRequiredViewAsType(source, R.id.clue_ll_filter_area, "field 'clueLlFilterArea'", LinearLayout.class);
    target.clueDrawerLayout = Utils.findRequiredViewAsType(source, R.id.clue_drawer_layout, "field 'clueDrawerLayout'", DrawerLayout.class);
    target.imgCloseDrawView = Utils.findRequiredViewAsType(source, R.id.img_close_draw_view, "field 'imgCloseDrawView'", ImageView.class);
    target.llSelectIndustry = Utils.findRequiredViewAsType(source, R.id.ll_select_industry, "field 'llSelectIndustry'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.llSelectClueLevel = Utils.findRequiredViewAsType(source, R.id.ll_select_clue_level, "field 'llSelectClueLevel'", LinearLayout.class);
    target.llSelectCommunicationLevel = Utils.findRequiredViewAsType(source, R.id.ll_select_communication_level, "field 'llSelectCommunicationLevel'", LinearLayout.class);
    target.llSelectClueFrom = Utils.findRequiredViewAsType(source, R.id.ll_select_clue_from, "field 'llSelectClueFrom'", LinearLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvClueLevel = Utils.findRequiredViewAsType(source, R.id.tv_clue_level, "field 'tvClueLevel'", TextView.class);
    target.tvCommunicationStatus = Utils.findRequiredViewAsType(source, R.id.tv_communication_status, "field 'tvCommunicationStatus'", TextView.class);
    target.tvClueFrom = Utils.findRequiredViewAsType(source, R.id.tv_clue_from, "field 'tvClueFrom'", TextView.class);
    // The cast check requires a FloatingActionButton, so a plain ImageButton under this id would
    // throw.
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
  }

  /**
   * Subclasses that override this must call super so all twenty fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClueActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views means any later use of these fields fails at
    // once with a NullPointerException.
    target.crmSearchEdittext = null;
    target.imgClueFilter = null;
    target.recyclerview = null;
    target.stateview = null;
    target.clueLlFilterArea = null;
    target.clueDrawerLayout = null;
    target.imgCloseDrawView = null;
    target.llSelectIndustry = null;
    target.startTime = null;
    target.endTime = null;
    target.llSelectClueLevel = null;
    target.llSelectCommunicationLevel = null;
    target.llSelectClueFrom = null;
    target.btnReset = null;
    target.btnCommit = null;
    target.tvIndustry = null;
    target.tvClueLevel = null;
    target.tvCommunicationStatus = null;
    target.tvClueFrom = null;
    target.floatButton = null;
  }
}
