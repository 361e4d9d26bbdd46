/*
 * Wires the take-photo screen's views into its activity fields and sends clicks on five of them to
 * one onViewClicked handler. The constructor looks up each view by id under a root view and
 * assigns it to the activity. For each clickable view it also keeps a private reference, so unbind
 * can detach the listener later. The binding must be built after the activity's layout is set,
 * because a missing clickable view throws. unbind may run only once; a second call throws.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseShopTakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CruiseShopTakePhotoActivity target;

  /**
   * These kept references let unbind remove the click listeners without a second lookup; each
   * holds the same object as the matching activity field.
   */
  private View mLocationLayoutView;

  private View mTakePhotoView;

  private View mPhotoView;

  private View mDeleteView;

  private View mSignView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window can be
   * found.
   */
  public CruiseShopTakePhotoActivity_ViewBinding(CruiseShopTakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseShopTakePhotoActivity_ViewBinding(final CruiseShopTakePhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent from the layout instead of
    // failing. The quoted text appears only in the exception thrown when the found view has the
    // wrong class.
    target.mShopName = Utils.findOptionalViewAsType(source, R.id.cruise_take_photo_shop_name, "field 'mShopName'", AppCompatTextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.cruise_take_photo_progress, "field 'progressBar'", ProgressBar.class);
    target.mAddress = Utils.findOptionalViewAsType(source, R.id.cruise_take_photo_adress, "field 'mAddress'", TextView.class);
    // A required lookup throws IllegalStateException naming the onViewClicked binding when the
    // view is missing, since a click target with no view cannot be wired.
    view = Utils.findRequiredView(source, R.id.shop_choose_location_layout, "method 'onViewClicked'");
    target.mLocationLayout = Utils.castView(view, R.id.shop_choose_location_layout, "field 'mLocationLayout'", RelativeLayout.class);
    mLocationLayoutView = view;
    // Each listener passes on the clicked view, so onViewClicked must tell the five sources apart
    // by view id. The debouncing wrapper drops a click that arrives before the previous click's
    // re-enable step has run, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_shop_take_photo, "method 'onViewClicked'");
    target.mTakePhoto = Utils.castView(view, R.id.cruise_shop_take_photo, "field 'mTakePhoto'", AppCompatTextView.class);
    mTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_take_photo, "method 'onViewClicked'");
    target.mPhoto = Utils.castView(view, R.id.cruise_take_photo, "field 'mPhoto'", ImageView.class);
    mPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_take_photo_delete, "method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cruise_take_photo_delete, "field 'mDelete'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruise_take_photo_sign, "method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.cruise_take_photo_sign, "field 'mSign'", AppCompatTextView.class);
    mSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mWeb is looked up last and is optional. It has no click handler, so no extra reference to it
    // is kept.
    target.mWeb = Utils.findOptionalViewAsType(source, R.id.web_location, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    CruiseShopTakePhotoActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopName = null;
    target.progressBar = null;
    target.mAddress = null;
    target.mLocationLayout = null;
    target.mTakePhoto = null;
    target.mPhoto = null;
    target.mDelete = null;
    target.mSign = null;
    target.mWeb = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer point back at it.
    mLocationLayoutView.setOnClickListener(null);
    mLocationLayoutView = null;
    mTakePhotoView.setOnClickListener(null);
    mTakePhotoView = null;
    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mSignView.setOnClickListener(null);
    mSignView = null;
  }
}
