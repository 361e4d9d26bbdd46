/*
 * Butter Knife binding for SignModuleActivity: it resolves the pager, segment tab bar, back icon,
 * detail text and WebView by id and assigns them to the activity. Any missing or mistyped id makes
 * the constructor throw. unbind nulls those five fields and fails if called twice.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dallalix.teldatro.R;

public class SignModuleActivity_ViewBinding implements Unbinder {
  private SignModuleActivity target;

  @UiThread
  public SignModuleActivity_ViewBinding(SignModuleActivity target) {
    // The decor view is only a valid search root after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignModuleActivity_ViewBinding(SignModuleActivity target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.stupidHeaderLayoutSegment = Utils.findRequiredViewAsType(source, R.id.stupid_header_layout_segment, "field 'stupidHeaderLayoutSegment'", SegmentTabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDetaile = Utils.findRequiredViewAsType(source, R.id.tv_detaile, "field 'tvDetaile'", TextView.class);
    // mWeb must be bound because onActivityResult can hand it to GeoLocationHelper.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignModuleActivity target = this.target;
    // Clearing this.target before nulling the fields is what makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.stupidHeaderLayoutSegment = null;
    target.ivBack = null;
    target.tvDetaile = null;
    target.mWeb = null;
  }
}
