/*
 * Finds the guide pager and its final text button by id and assigns them to the activity's fields,
 * then nulls them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. A missing or mistyped view throws during construction.
 */
package com.dallalix.teldatro.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mReadyGoBtn = Utils.findRequiredViewAsType(source, R.id.guide_page_vertical_ready_go, "field 'mReadyGoBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // Only the first unbind succeeds; a repeat call throws because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mReadyGoBtn = null;
  }
}
