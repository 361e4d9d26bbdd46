/*
 * Connects the four package-visible view fields of IMItemShareReportView to the views with
 * matching ids inside source, and releases them again on unbind.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemShareReportView_ViewBinding implements Unbinder {
  private IMItemShareReportView target;

  @UiThread
  public IMItemShareReportView_ViewBinding(IMItemShareReportView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the binding fail
    // instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_im_share_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_im_share_content, "field 'contentTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_im_share_cover, "field 'coverIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_im_share_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMItemShareReportView target = this.target;
    // Clearing target before nulling the fields makes any later unbind fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.coverIv = null;
    target.rootRl = null;
  }
}
