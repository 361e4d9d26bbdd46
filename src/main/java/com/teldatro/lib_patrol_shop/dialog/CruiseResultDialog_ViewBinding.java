/*
 * Wires the views of a CruiseResultDialog layout into the dialog's fields, sends clicks on five of
 * them to its onViewClicked method, and undoes all of this in unbind. The constructor looks up
 * each id in the source view. The five clickable ids are required, so a missing or wrongly typed
 * view throws. The other ids are optional and leave their field null when absent. The five
 * clickable views are kept in private fields so that unbind can later detach their listeners, and
 * unbind may run only once after construction.
 */
package com.teldatro.lib_patrol_shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseResultDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CruiseResultDialog target;

  /**
   * Held only so unbind can clear the share view's click listener; view702 to view705 do the same
   * for the history, detail, detail-check and close views.
   */
  private View view701;

  private View view702;

  private View view703;

  private View view704;

  private View view705;

  public CruiseResultDialog_ViewBinding(CruiseResultDialog target, View source) {
    this.target = target;

    // Reused for each required view: it is found, cast to the field's type, stored in its viewNNN
    // field and then given a listener.
    View view;
    // The description text appears only in the exception thrown when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.cruise_result_share, "method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.cruise_result_share, "field 'mShareBtn'", ImageView.class);
    view701 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run again,
    // so a quick double tap reaches onViewClicked once. All five views call the same method with
    // themselves as the argument, so onViewClicked must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookups leave the field null when the id is not in the inflated layout, so the
    // dialog has to null-check these fields before using them.
    target.mShareLayout = Utils.findOptionalViewAsType(source, R.id.cruise_result_share_layout, "field 'mShareLayout'", RelativeLayout.class);
    target.mCruiseResultShop = Utils.findOptionalViewAsType(source, R.id.cruise_result_shop, "field 'mCruiseResultShop'", AppCompatTextView.class);
    target.mCruiseResultName = Utils.findOptionalViewAsType(source, R.id.cruise_result_name, "field 'mCruiseResultName'", AppCompatTextView.class);
    target.mCruiseResultTime = Utils.findOptionalViewAsType(source, R.id.cruise_result_time, "field 'mCruiseResultTime'", AppCompatTextView.class);
    target.mEvaluationScore = Utils.findOptionalViewAsType(source, R.id.cruise_result_evaluation_score, "field 'mEvaluationScore'", TextView.class);
    target.mCruiseResultCheck = Utils.findOptionalViewAsType(source, R.id.cruise_result_check, "field 'mCruiseResultCheck'", TextView.class);
    target.mCruiseResultScore = Utils.findOptionalViewAsType(source, R.id.cruise_result_score, "field 'mCruiseResultScore'", TextView.class);
    target.mCruiseResultPass = Utils.findOptionalViewAsType(source, R.id.cruise_result_pass, "field 'mCruiseResultPass'", TextView.class);
    target.mCruiseResultUnpass = Utils.findOptionalViewAsType(source, R.id.cruise_result_unpass, "field 'mCruiseResultUnpass'", TextView.class);
    target.mCruiseResultUnfit = Utils.findOptionalViewAsType(source, R.id.cruise_result_unfit, "field 'mCruiseResultUnfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cruise_history_btn, "method 'onViewClicked'");
    target.mCruiseHistoryBtn = Utils.castView(view, R.id.cruise_history_btn, "field 'mCruiseHistoryBtn'", TextView.class);
    view702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_detail_btn, "method 'onViewClicked'");
    target.mCruiseDetailBtn = Utils.castView(view, R.id.cruise_detail_btn, "field 'mCruiseDetailBtn'", TextView.class);
    view703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_detail_check_btn, "method 'onViewClicked'");
    target.mCruiseDetailCheckBtn = Utils.castView(view, R.id.cruise_detail_check_btn, "field 'mCruiseDetailCheckBtn'", TextView.class);
    view704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain findViewById with no type check; the field is null when the id is absent.
    target.mMoneyLine = source.findViewById(R.id.cruise_result_money_line);
    target.mCruiseMoneyLayout = Utils.findOptionalViewAsType(source, R.id.cruise_result_money_layout, "field 'mCruiseMoneyLayout'", LinearLayout.class);
    target.mCruiseMoneyBtn = Utils.findOptionalViewAsType(source, R.id.cruise_result_money, "field 'mCruiseMoneyBtn'", TextView.class);
    // Like the share button, this lookup throws if the close view is missing, so any layout used
    // by this dialog must contain all five clickable ids.
    view = Utils.findRequiredView(source, R.id.cruise_close_btn, "method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.cruise_close_btn, "field 'mCloseBtn'", ImageView.class);
    view705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTimeTv = Utils.findOptionalViewAsType(source, R.id.tv_cruise_create_time, "field 'createTimeTv'", TextView.class);
    target.finishTimeTv = Utils.findOptionalViewAsType(source, R.id.tv_cruise_finish_time, "field 'finishTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target locally before nulling the field, so the checks below still work on the
    // dialog while any later call fails at the guard.
    CruiseResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareBtn = null;
    target.mShareLayout = null;
    target.mCruiseResultShop = null;
    target.mCruiseResultName = null;
    target.mCruiseResultTime = null;
    target.mEvaluationScore = null;
    target.mCruiseResultCheck = null;
    target.mCruiseResultScore = null;
    target.mCruiseResultPass = null;
    target.mCruiseResultUnpass = null;
    target.mCruiseResultUnfit = null;
    target.mCruiseHistoryBtn = null;
    target.mCruiseDetailBtn = null;
    target.mCruiseDetailCheckBtn = null;
    target.mMoneyLine = null;
    target.mCruiseMoneyLayout = null;
    target.mCruiseMoneyBtn = null;
    target.mCloseBtn = null;
    target.createTimeTv = null;
    target.finishTimeTv = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from keeping
    // the dialog reachable after unbind.
    view701.setOnClickListener(null);
    view701 = null;
    view702.setOnClickListener(null);
    view702 = null;
    view703.setOnClickListener(null);
    view703 = null;
    view704.setOnClickListener(null);
    view704 = null;
    view705.setOnClickListener(null);
    view705 = null;
  }
}
