/*
 * Connects the list and search box of AbnormalOrderVideoDownloadActivity to its fields and clears
 * them again. The one-argument constructor needs the activity's content already set, because it
 * searches the decor view. unbind may run only once per binding.
 */
package com.teldatro.abnormal.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;
import com.teldatro.widget.XEditText;

public class AbnormalOrderVideoDownloadActivity_ViewBinding implements Unbinder {
  private AbnormalOrderVideoDownloadActivity target;

  @UiThread
  public AbnormalOrderVideoDownloadActivity_ViewBinding(AbnormalOrderVideoDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalOrderVideoDownloadActivity_ViewBinding(AbnormalOrderVideoDownloadActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is not of the requested class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.abnormalOrderSearchEdittext = Utils.findRequiredViewAsType(source, R.id.abnormal_order_search_edittext, "field 'abnormalOrderSearchEdittext'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOrderVideoDownloadActivity target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.abnormalOrderSearchEdittext = null;
  }
}
