/*
 * Wires a MemberShipClerkActivity to its layout through ButterKnife. The constructor looks up the
 * search field, list, drawer frame and drawer layout and stores them in the activity's fields. It
 * then attaches a debounced click listener to the screen view that calls the activity's
 * no-argument onViewClicked. unbind reverses this by clearing the fields and the listener, and it
 * may run only once per binding.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipClerkActivity_ViewBinding implements Unbinder {
  private MemberShipClerkActivity target;

  private View screenTvView;

  @UiThread
  public MemberShipClerkActivity_ViewBinding(MemberShipClerkActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set; otherwise a required id is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipClerkActivity_ViewBinding(final MemberShipClerkActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.member_ship_clerk_search_et, "field 'mSearchEt'", EditText.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.member_ship_clerk_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mDrawFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_clerk_draw_fl, "field 'mDrawFl'", FrameLayout.class);
    target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_clerk_layout_dl, "field 'mLayoutDl'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.member_ship_clerk_screen_tv, "method 'onViewClicked'");
    // Kept so unbind can detach the listener, which holds the activity through the captured
    // target.
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mListRv = null;
    target.mDrawFl = null;
    target.mLayoutDl = null;

    screenTvView.setOnClickListener(null);
    screenTvView = null;
  }
}
