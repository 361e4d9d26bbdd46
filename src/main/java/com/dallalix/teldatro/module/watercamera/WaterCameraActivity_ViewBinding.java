/*
 * Connects fifteen view fields of WaterCameraActivity to views under one root and sends clicks on
 * seven of them to the single onViewClicked. Because every click goes to that one method, it must
 * tell the sources apart by the view it receives. The constructor fills the fields and attaches
 * the listeners; unbind nulls every field, removes each listener and may run only once. Each
 * clickable view is also stored in its own private field here, so its listener can still be
 * detached after the activity's field is cleared.
 */
package com.dallalix.teldatro.module.watercamera;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class WaterCameraActivity_ViewBinding implements Unbinder {
  private WaterCameraActivity target;

  private View view2131758495;

  private View view2131758496;

  private View view2131758502;

  private View view2131758498;

  private View view2131758499;

  private View view2131758501;

  private View view2131758503;

  public WaterCameraActivity_ViewBinding(WaterCameraActivity target) {
    // The decor view is the whole window tree, so this form needs setContentView to have been
    // called first.
    this(target, target.getWindow().getDecorView());
  }

  public WaterCameraActivity_ViewBinding(final WaterCameraActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup, and its value is copied into a dedicated
    // field before the next lookup overwrites it.
    View view;
    target.mSurfaceSv = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_surface_sv, "field 'mSurfaceSv'", SurfaceView.class);
    target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_select_ll, "field 'mSelectLl'", RelativeLayout.class);
    // Clickable fields take two steps: findRequiredView throws if the id is absent, then castView
    // throws if the view is not an ImageButton. The description string names both the field and
    // the method for those error messages.
    view = Utils.findRequiredView(source, R.id.ay_water_camera_picture_location, "field 'locationButton' and method 'onViewClicked'");
    target.locationButton = Utils.castView(view, R.id.ay_water_camera_picture_location, "field 'locationButton'", ImageButton.class);
    view2131758495 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_water_camera_switch_camera, "field 'switchCameraButton' and method 'onViewClicked'");
    target.switchCameraButton = Utils.castView(view, R.id.ay_water_camera_switch_camera, "field 'switchCameraButton'", ImageButton.class);
    view2131758496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_water_camera_store, "field 'ibtnStore' and method 'onViewClicked'");
    target.ibtnStore = Utils.castView(view, R.id.ay_water_camera_store, "field 'ibtnStore'", ImageButton.class);
    view2131758502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_water_camera_ibtn_cancel, "field 'ibtnCancel' and method 'onViewClicked'");
    target.ibtnCancel = Utils.castView(view, R.id.ay_water_camera_ibtn_cancel, "field 'ibtnCancel'", ImageButton.class);
    view2131758498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_water_camera_ibtn_submit, "field 'ibtnSubmit' and method 'onViewClicked'");
    target.ibtnSubmit = Utils.castView(view, R.id.ay_water_camera_ibtn_submit, "field 'ibtnSubmit'", ImageButton.class);
    view2131758499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ivShotedPic = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_iv_shotedpic, "field 'ivShotedPic'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.rvWaterInfo = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_txt_rv, "field 'rvWaterInfo'", RecyclerView.class);
    target.rlWaterPic = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_rl_waterpic, "field 'rlWaterPic'", RelativeLayout.class);
    target.rvShottedPic = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_rv_shotted_pic, "field 'rvShottedPic'", RecyclerView.class);
    // This view is cast to TextView rather than ImageButton, so the layout must provide a
    // TextView-compatible view at this id.
    view = Utils.findRequiredView(source, R.id.ay_water_camera_picture_tv, "field 'tvTakePicture' and method 'onViewClicked'");
    target.tvTakePicture = Utils.castView(view, R.id.ay_water_camera_picture_tv, "field 'tvTakePicture'", TextView.class);
    view2131758501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ibtnBack is bound to the ay_water_camera_album_tv id, so clicks on that view reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ay_water_camera_album_tv, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ay_water_camera_album_tv, "field 'ibtnBack'", ImageButton.class);
    view2131758503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup comes last, so if it throws, the seven listeners above are already attached.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web_camera, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    WaterCameraActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    target.mSurfaceSv = null;
    target.mSelectLl = null;
    target.locationButton = null;
    target.switchCameraButton = null;
    target.ibtnStore = null;
    target.ibtnCancel = null;
    target.ibtnSubmit = null;
    target.ivShotedPic = null;
    target.rlPic = null;
    target.rvWaterInfo = null;
    target.rlWaterPic = null;
    target.rvShottedPic = null;
    target.tvTakePicture = null;
    target.ibtnBack = null;
    target.mWeb = null;

    // Each anonymous listener captured target, so any view still holding its listener would keep
    // the activity reachable.
    view2131758495.setOnClickListener(null);
    view2131758495 = null;
    view2131758496.setOnClickListener(null);
    view2131758496 = null;
    view2131758502.setOnClickListener(null);
    view2131758502 = null;
    view2131758498.setOnClickListener(null);
    view2131758498 = null;
    view2131758499.setOnClickListener(null);
    view2131758499 = null;
    view2131758501.setOnClickListener(null);
    view2131758501 = null;
    view2131758503.setOnClickListener(null);
    view2131758503 = null;
  }
}
