/*
 * Binds MemberShipClerkDrawView's shop name label, sort radio group and enter-time radio button.
 * It sends clicks from the name label and from the reset and confirm views to a single
 * onViewClicked(View). The handler receives the clicked view, so it can tell the three sources
 * apart. unbind nulls the fields and detaches all three listeners, and it may be called only once.
 */
package com.teldatro.libmembermanage.widgets;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipClerkDrawView_ViewBinding implements Unbinder {
  private MemberShipClerkDrawView target;

  /**
   * Each of these fields keeps a clickable view so unbind can detach its listener.
   */
  private View view05E;

  private View view2CD;

  private View viewD08;

  @UiThread
  public MemberShipClerkDrawView_ViewBinding(final MemberShipClerkDrawView target,
      View source) {
    this.target = target;

    View view;
    // The name label is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.view_member_ship_shop_name_tv, "field 'mNameTv' and method 'onViewClicked'");
    target.mNameTv = Utils.castView(view, R.id.view_member_ship_shop_name_tv, "field 'mNameTv'", TextView.class);
    view05E = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 through, which is how the shared handler knows which of the
        // three views fired.
        target.onViewClicked(p0);
      }
    });
    target.mSortRg = Utils.findRequiredViewAsType(source, R.id.view_member_ship_shop_sort_rg, "field 'mSortRg'", RadioGroup.class);
    target.mEnterTimeRb = Utils.findRequiredViewAsType(source, R.id.view_member_ship_shop_enter_time_desc_rb, "field 'mEnterTimeRb'", RadioButton.class);
    // Reset and confirm are bound only for clicks and are not stored on the view.
    view = Utils.findRequiredView(source, R.id.view_member_ship_clerk_reset_tv, "method 'onViewClicked'");
    view2CD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm uses the same handler as reset and the name label, and it is distinguished only by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.view_member_ship_clerk_confirm_tv, "method 'onViewClicked'");
    viewD08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipClerkDrawView target = this.target;
    // A null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mSortRg = null;
    target.mEnterTimeRb = null;

    // All three listeners are removed so no click can reach a cleared target.
    view05E.setOnClickListener(null);
    view05E = null;
    view2CD.setOnClickListener(null);
    view2CD = null;
    viewD08.setOnClickListener(null);
    viewD08 = null;
  }
}
