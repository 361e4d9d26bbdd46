/*
 * Wires the photo record screen to its activity. The start time, end time, area and all-devices
 * text views, the record list and sortTv are stored in the activity's fields, and five views
 * forward clicks to its onViewClicked. The sort image is bound for clicks only, and sortTv for its
 * field only. unbind clears the six fields and detaches the five listeners, and may run only once.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistFaceDeviceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private BlacklistFaceDeviceRecordActivity target;

  private View timeStartTvView;

  private View timeEndTvView;

  private View areaTvView;

  private View allDevicesTvView;

  /**
   * Only reference to the sort image; the activity has no field for it, so unbind relies on this
   * to remove its listener.
   */
  private View sortImgView;

  @UiThread
  public BlacklistFaceDeviceRecordActivity_ViewBinding(BlacklistFaceDeviceRecordActivity target) {
    // Searches the decor view, so the layout must already be set as content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistFaceDeviceRecordActivity_ViewBinding(final BlacklistFaceDeviceRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the start time view is absent, so a
    // renamed id shows up at construction.
    view = Utils.findRequiredView(source, R.id.blacklist_photo_record_time_start_tv, "field 'blacklistPhotoRecordTimeStartTv' and method 'onViewClicked'");
    target.blacklistPhotoRecordTimeStartTv = Utils.castView(view, R.id.blacklist_photo_record_time_start_tv, "field 'blacklistPhotoRecordTimeStartTv'", TextView.class);
    timeStartTvView = view;
    // Debounced: a click arriving before clicks are re-enabled on the main thread is dropped,
    // across all listeners of this type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_photo_record_time_end_tv, "field 'blacklistPhotoRecordTimeEndTv' and method 'onViewClicked'");
    target.blacklistPhotoRecordTimeEndTv = Utils.castView(view, R.id.blacklist_photo_record_time_end_tv, "field 'blacklistPhotoRecordTimeEndTv'", TextView.class);
    timeEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no listener, so there is nothing to detach for it in unbind.
    target.blacklistPhotoRecordRv = Utils.findRequiredViewAsType(source, R.id.blacklist_photo_record_rv, "field 'blacklistPhotoRecordRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blacklist_photo_record_area_tv, "field 'blacklistPhotoRecordAreaTv' and method 'onViewClicked'");
    target.blacklistPhotoRecordAreaTv = Utils.castView(view, R.id.blacklist_photo_record_area_tv, "field 'blacklistPhotoRecordAreaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_photo_record_all_devices_tv, "field 'blacklistPhotoRecordAllDevicesTv' and method 'onViewClicked'");
    target.blacklistPhotoRecordAllDevicesTv = Utils.castView(view, R.id.blacklist_photo_record_all_devices_tv, "field 'blacklistPhotoRecordAllDevicesTv'", TextView.class);
    allDevicesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sortTv is bound for display only; taps on the sort image, bound next, are what reach
    // onViewClicked.
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.blacklist_photo_record_sort_tv, "field 'sortTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blacklist_photo_record_sort_img, "method 'onViewClicked'");
    sortImgView = view;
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
    BlacklistFaceDeviceRecordActivity target = this.target;
    // A repeated call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistPhotoRecordTimeStartTv = null;
    target.blacklistPhotoRecordTimeEndTv = null;
    target.blacklistPhotoRecordRv = null;
    target.blacklistPhotoRecordAreaTv = null;
    target.blacklistPhotoRecordAllDevicesTv = null;
    target.sortTv = null;

    // Listeners hold the activity, so removing them keeps later clicks from calling onViewClicked
    // after its fields are cleared.
    timeStartTvView.setOnClickListener(null);
    timeStartTvView = null;
    timeEndTvView.setOnClickListener(null);
    timeEndTvView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    allDevicesTvView.setOnClickListener(null);
    allDevicesTvView = null;
    sortImgView.setOnClickListener(null);
    sortImgView = null;
  }
}
