/*
 * Binds the blacklist details header: the image, name, tag flow layout, arrival-count labels and
 * their container, the divider and the arrival-time label. Only the image takes clicks. Its taps
 * call the header's no-argument onViewClicked, so the tapped view is not passed on. unbind clears
 * all eight fields and the image's listener, and it throws if the bindings were already cleared.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BlackListDetailsHeadView_ViewBinding implements Unbinder {
  private BlackListDetailsHeadView target;

  private View mImgClickView;

  @UiThread
  public BlackListDetailsHeadView_ViewBinding(final BlackListDetailsHeadView target, View source) {
    this.target = target;

    View view;
    // The view is looked up before it is cast, so a missing id and a wrong type each raise their
    // own error naming mImg.
    view = Utils.findRequiredView(source, R.id.view_blacklist_details_img, "field 'mImg' and method 'onViewClicked'");
    target.mImg = Utils.castView(view, R.id.view_blacklist_details_img, "field 'mImg'", ImageView.class);
    mImgClickView = view;
    // The listener holds the constructor's final target and stays live after this.target is
    // nulled, until unbind detaches it below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        }
    });
    // No listeners are registered for the remaining views, so unbind only has to null their
    // fields.
    target.mName = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_name, "field 'mName'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mArriveNumberFirstTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_arrive_times_first_tv, "field 'mArriveNumberFirstTv'", TextView.class);
    target.mArriveNumber = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_arrive_times, "field 'mArriveNumber'", TextView.class);
    target.mArriveNumberLl = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_arrive_times_ll, "field 'mArriveNumberLl'", LinearLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.view_blacklist_details_line, "field 'mLine'");
    target.mArriveTime = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_arrive_time, "field 'mArriveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListDetailsHeadView target = this.target;
    // A second unbind call finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mFlowLayout = null;
    target.mArriveNumberFirstTv = null;
    target.mArriveNumber = null;
    target.mArriveNumberLl = null;
    target.mLine = null;
    target.mArriveTime = null;

    mImgClickView.setOnClickListener(null);
    mImgClickView = null;
  }
}
