/*
 * Connects the signature screen's drawing view and three buttons to its activity. Cancel, finish
 * and back all pass their clicks to one onViewClicked method. The drawing view is optional, while
 * the three buttons are required and throw IllegalStateException at construction when missing.
 * unbind nulls the fields, then removes each button's listener through the view reference kept for
 * that purpose. Calling it twice throws.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.TuyaWithBgView;

public final class SignNameActivity_ViewBinding implements Unbinder {
  private SignNameActivity target;

  private View mSignNameCancelView;

  private View mSignNameFinishView;

  private View mBackBtnView;

  public SignNameActivity_ViewBinding(SignNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
    this.target = target;

    View view;
    // mTuyaView is optional and has no listener, so no separate reference is stored for it.
    target.mTuyaView = Utils.findOptionalViewAsType(source, R.id.sign_name_view, "field 'mTuyaView'", TuyaWithBgView.class);
    view = Utils.findRequiredView(source, R.id.sign_name_cancel, "method 'onViewClicked'");
    target.mSignNameCancel = Utils.castView(view, R.id.sign_name_cancel, "field 'mSignNameCancel'", TextView.class);
    mSignNameCancelView = view;
    // Debouncing drops a second click that comes before the first one's re-enable step runs, so
    // one double tap on a button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_name_finish, "method 'onViewClicked'");
    target.mSignNameFinish = Utils.castView(view, R.id.sign_name_finish, "field 'mSignNameFinish'", TextView.class);
    mSignNameFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_name_back, "method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.sign_name_back, "field 'mBackBtn'", ImageView.class);
    mBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTuyaView = null;
    target.mSignNameCancel = null;
    target.mSignNameFinish = null;
    target.mBackBtn = null;

    // Listener removal uses the stored views because the activity's fields were already nulled
    // above.
    mSignNameCancelView.setOnClickListener(null);
    mSignNameCancelView = null;
    mSignNameFinishView.setOnClickListener(null);
    mSignNameFinishView = null;
    mBackBtnView.setOnClickListener(null);
    mBackBtnView = null;
  }
}
