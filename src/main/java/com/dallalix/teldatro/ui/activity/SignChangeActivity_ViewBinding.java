/*
 * Connects SignChangeActivity's map, time and date labels, shop-name views, photo views, note
 * editor and counters to views found by id, and routes clicks on five views to its onViewClicked
 * method. The binder keeps each clickable view in a field of its own so unbind can remove its
 * listener; two of those views are used only for clicks and get no activity field. unbind sets the
 * activity's fields to null, detaches all five listeners, and may be called only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.oblaria.wave.WaveViewButton;
import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.widget.ScrollEditText;

public class SignChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private SignChangeActivity target;

  /**
   * This and the next four fields hold the views that carry click listeners, kept only so unbind
   * can detach them.
   */
  private View viewWave;

  private View viewSanpshotPhoto;

  private View viewSanpshot;

  private View viewNameNearbyLayout;

  private View viewLocation;

  @UiThread
  public SignChangeActivity_ViewBinding(SignChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignChangeActivity_ViewBinding(final SignChangeActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs a click listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_mapView, "field 'mMapView'", MapView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_time, "field 'mTimeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_date, "field 'mDateTv'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.sign_change_name_nearby, "field 'mShopName'", AppCompatTextView.class);
    target.mAlready = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_already, "field 'mAlready'", ImageView.class);
    // For a view that is both a field and a click target, it is found once and then cast. The same
    // instance therefore gets the listener and goes into the field, and the description names both
    // for error messages.
    view = Utils.findRequiredView(source, R.id.activity_sign_change_wave, "field 'mWaveViewButton' and method 'onViewClicked'");
    target.mWaveViewButton = Utils.castView(view, R.id.activity_sign_change_wave, "field 'mWaveViewButton'", WaveViewButton.class);
    viewWave = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still pending. Each listener passes the clicked view, so the single onViewClicked can tell
    // the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.sign_change_layout, "field 'mInputLayout'", InputMethodLayout.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_icon, "field 'mIconIv'", CircularImageView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_name, "field 'mUserTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_sign_change_sanpshot_photo, "field 'mSanpshotPhoto' and method 'onViewClicked'");
    target.mSanpshotPhoto = Utils.castView(view, R.id.activity_sign_change_sanpshot_photo, "field 'mSanpshotPhoto'", ImageView.class);
    viewSanpshotPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sign_change_sanpshot, "field 'mSanpshot' and method 'onViewClicked'");
    target.mSanpshot = Utils.castView(view, R.id.activity_sign_change_sanpshot, "field 'mSanpshot'", ImageView.class);
    viewSanpshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_edit, "field 'mEdit'", ScrollEditText.class);
    target.mSigntime = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_signtime, "field 'mSigntime'", RiseNumberTextView.class);
    target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_map_layout, "field 'mMapLayout'", RelativeLayout.class);
    target.mSigntimeLayout = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_signtime_layout, "field 'mSigntimeLayout'", LinearLayout.class);
    target.mShopNameChange = Utils.findRequiredViewAsType(source, R.id.sign_change_name_nearby_change, "field 'mShopNameChange'", AppCompatTextView.class);
    // This layout and the location view only take clicks and have no activity field, so only the
    // binder holds them.
    view = Utils.findRequiredView(source, R.id.sign_change_name_nearby_layout, "method 'onViewClicked'");
    viewNameNearbyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sign_change_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so a second unbind finds null and
    // throws.
    SignChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTimeTv = null;
    target.mDateTv = null;
    target.mShopName = null;
    target.mAlready = null;
    target.mWaveViewButton = null;
    target.mInputLayout = null;
    target.mIconIv = null;
    target.mUserTv = null;
    target.mSanpshotPhoto = null;
    target.mSanpshot = null;
    target.mEdit = null;
    target.mSigntime = null;
    target.mMapLayout = null;
    target.mSigntimeLayout = null;
    target.mShopNameChange = null;

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the activity.
    viewWave.setOnClickListener(null);
    viewWave = null;
    viewSanpshotPhoto.setOnClickListener(null);
    viewSanpshotPhoto = null;
    viewSanpshot.setOnClickListener(null);
    viewSanpshot = null;
    viewNameNearbyLayout.setOnClickListener(null);
    viewNameNearbyLayout = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
