/*
 * Looks up a VideoDownloadListActivity's tab strip and pager under its window decor view or a
 * given root and stores them in the activity. unbind nulls both and throws if the bindings were
 * already cleared.
 */
package com.dallalix.lib_video.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;
import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;

public class VideoDownloadListActivity_ViewBinding implements Unbinder {
  private VideoDownloadListActivity target;

  @UiThread
  public VideoDownloadListActivity_ViewBinding(VideoDownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownloadListActivity_ViewBinding(VideoDownloadListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in its message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.common_viewpager, "field 'mViewPager'", NoneScrollPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
