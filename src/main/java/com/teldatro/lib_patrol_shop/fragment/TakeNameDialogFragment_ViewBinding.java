/*
 * Connects TakeNameDialogFragment to three required views, two sign images and a submit text. Each
 * view is cast to its field type and given a debounced listener that calls onViewClicked with the
 * tapped view. The three views are kept in view19ba, view4c6 and view26 so unbind can detach their
 * listeners after clearing the fields. Construction throws if any of the three ids is missing or
 * of the wrong type, and unbind throws on a second call.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class TakeNameDialogFragment_ViewBinding implements Unbinder {
  private TakeNameDialogFragment target;

  private View view19ba;

  private View view4c6;

  private View view26;

  /**
   * The target is final because each of the three anonymous listeners captures it.
   */
  public TakeNameDialogFragment_ViewBinding(final TakeNameDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_manager_sign, "method 'onViewClicked'");
    target.mShopManagerSign = Utils.castView(view, R.id.shop_manager_sign, "field 'mShopManagerSign'", ImageView.class);
    view19ba = view;
    // All three listeners call the same onViewClicked with the clicked view, so that method has to
    // tell the manager sign, person sign and submit views apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_shop_person_sign, "method 'onViewClicked'");
    target.mCruiseShopPersonSign = Utils.castView(view, R.id.cruise_shop_person_sign, "field 'mCruiseShopPersonSign'", ImageView.class);
    view4c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is looked up like the two sign images, so a layout without it fails during
    // construction rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.cruise_shop_sign_submit, "method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.cruise_shop_sign_submit, "field 'mSubmitBtn'", AppCompatTextView.class);
    view26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeNameDialogFragment target = this.target;
    // The first call nulls the target before clearing anything, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopManagerSign = null;
    target.mCruiseShopPersonSign = null;
    target.mSubmitBtn = null;

    // The listeners capture the fragment, so they are removed to stop the three views from keeping
    // it reachable after unbind.
    view19ba.setOnClickListener(null);
    view19ba = null;
    view4c6.setOnClickListener(null);
    view4c6 = null;
    view26.setOnClickListener(null);
    view26 = null;
  }
}
