/*
 * Binds seventeen views of StationDetailActivity into the activity's fields and nulls them on
 * unbind. The constructor runs the lookups in order, so the first missing id or mismatched type
 * stops construction with an exception and leaves the later fields unassigned. The binder keeps
 * only the target reference. Unbind clears that reference first and then every field, and a second
 * unbind throws.
 */
package com.teldatro.lib_electronic_control_engineer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_electronic_control_engineer.R;

public class StationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is what the unbind guard
   * checks.
   */
  private StationDetailActivity target;

  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target) {
    // Uses the decor view of the activity's window as the search root; calling this before the
    // content view is set leaves the ids unfound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target, View source) {
    this.target = target;

    // Each call finds the view under source and checks that it is an instance of the given class,
    // throwing IllegalStateException with the quoted field description if either step fails.
    target.flVideoPlayContainerLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_play_container_layout, "field 'flVideoPlayContainerLayout'", FrameLayout.class);
    target.rlCreateOrder = Utils.findRequiredViewAsType(source, R.id.rl_create_order, "field 'rlCreateOrder'", TextView.class);
    target.llCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_car_number, "field 'llCarNumber'", TextView.class);
    target.llAdmissionTime = Utils.findRequiredViewAsType(source, R.id.ll_admission_time, "field 'llAdmissionTime'", TextView.class);
    target.llLeavingTime = Utils.findRequiredViewAsType(source, R.id.ll_leaving_time, "field 'llLeavingTime'", TextView.class);
    target.llStayLength = Utils.findRequiredViewAsType(source, R.id.ll_stay_length, "field 'llStayLength'", TextView.class);
    target.llWorkNumber = Utils.findRequiredViewAsType(source, R.id.ll_work_number, "field 'llWorkNumber'", TextView.class);
    target.llServiceMember = Utils.findRequiredViewAsType(source, R.id.ll_service_member, "field 'llServiceMember'", TextView.class);
    target.llServiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_service_recyclerview, "field 'llServiceRecyclerview'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llTvStoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_tv_store_layout, "field 'llTvStoreLayout'", LinearLayout.class);
    target.ivReturnLive = Utils.findRequiredViewAsType(source, R.id.iv_return_live, "field 'ivReturnLive'", ImageView.class);
    target.flShareLayout = Utils.findRequiredViewAsType(source, R.id.fl_share_layout, "field 'flShareLayout'", FrameLayout.class);
    target.videoContainerBottomSnapshot = Utils.findRequiredViewAsType(source, R.id.video_container_bottom_snapshot, "field 'videoContainerBottomSnapshot'", AppCompatTextView.class);
    target.videoQuickCapture = Utils.findRequiredViewAsType(source, R.id.video_quick_capture, "field 'videoQuickCapture'", AppCompatTextView.class);
    // The field is typed as a checkbox, so the layout element with this id must be an
    // AppCompatCheckBox or a subclass, not just any text view.
    target.videoMendianDeviceManager = Utils.findRequiredViewAsType(source, R.id.video_mendian_device_manager, "field 'videoMendianDeviceManager'", AppCompatCheckBox.class);
    target.flPlayBackVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_play_back_video_layout, "field 'flPlayBackVideoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailActivity target = this.target;
    // A second unbind lands here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to these views, so any of its code
    // that runs later must allow for null fields.
    target.flVideoPlayContainerLayout = null;
    target.rlCreateOrder = null;
    target.llCarNumber = null;
    target.llAdmissionTime = null;
    target.llLeavingTime = null;
    target.llStayLength = null;
    target.llWorkNumber = null;
    target.llServiceMember = null;
    target.llServiceRecyclerview = null;
    target.tvStoreName = null;
    target.llTvStoreLayout = null;
    target.ivReturnLive = null;
    target.flShareLayout = null;
    target.videoContainerBottomSnapshot = null;
    target.videoQuickCapture = null;
    target.videoMendianDeviceManager = null;
    target.flPlayBackVideoLayout = null;
  }
}
