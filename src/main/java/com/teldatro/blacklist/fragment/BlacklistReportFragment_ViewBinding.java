/*
 * Binds the report fragment's content container and its structure and time labels. Taps on both
 * labels go to the fragment's onViewClicked along with the tapped view. The constructor performs
 * every lookup, and unbind clears the three fields and both listeners and can run only once.
 */
package com.teldatro.blacklist.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistReportFragment_ViewBinding implements Unbinder {
  private BlacklistReportFragment target;

  private View mStructureClickView;

  private View mTimeClickView;

  @UiThread
  public BlacklistReportFragment_ViewBinding(final BlacklistReportFragment target, View source) {
    this.target = target;

    View view;
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ft_black_list_content_ll, "field 'mContentLl'", LinearLayout.class);
    // The same view becomes both the field, once castView confirms it is a TextView, and the click
    // source that is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ft_black_list_report_structure_tv, "field 'mStructureTv' and method 'onViewClicked'");
    target.mStructureTv = Utils.castView(view, R.id.ft_black_list_report_structure_tv, "field 'mStructureTv'", TextView.class);
    mStructureClickView = view;
    // Both labels share one handler, so the fragment has to branch on the id of the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ft_black_list_report_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
    target.mTimeTv = Utils.castView(view, R.id.ft_black_list_report_time_tv, "field 'mTimeTv'", TextView.class);
    mTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
    target.mStructureTv = null;
    target.mTimeTv = null;

    // Listener removal goes through the stored click views because the fragment's own fields were
    // nulled just above.
    mStructureClickView.setOnClickListener(null);
    mStructureClickView = null;
    mTimeClickView.setOnClickListener(null);
    mTimeClickView = null;
  }
}
