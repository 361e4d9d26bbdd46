/*
 * Binds the activity's photo pager and sends clicks on its more-operation view to onViewClicked,
 * then undoes both on unbind. The clickable view is also kept in a private field so unbind can
 * remove its listener. Without that, the listener would still hold the captured activity after
 * unbind.
 */
package com.dallalix.teldatro.module.watercamera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.HackyViewPager;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  private View view2131758155;

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    // The decor view covers the whole window, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.pic_modify_pager, "field 'hackyViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.ay_show_photo_more_operation, "method 'onViewClicked'");
    view2131758155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPager = null;

    // The listener captured target, so detaching it stops the view from keeping the activity
    // reachable.
    view2131758155.setOnClickListener(null);
    view2131758155 = null;
  }
}
