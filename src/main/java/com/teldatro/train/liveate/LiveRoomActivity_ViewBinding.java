/*
 * Assigns twenty-seven views found under a source view to fields of a LiveRoomActivity, then lets
 * unbind clear them again. The one-argument constructor delegates to the two-argument one with the
 * activity's decor view. That constructor does every lookup in a fixed order and stops with an
 * exception at the first required view that is missing or of the wrong type. unbind detaches the
 * target before nulling the fields, so unbinding is allowed once.
 */
package com.teldatro.train.liveate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.gallery.gallery.widget.HorizontalListView;
import com.teldatro.train.R;
import com.teldatro.train.widgets.HeartLayout;
import com.teldatro.train.widgets.TXMainAndSubView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, after which its null value
   * signals that the bindings are cleared.
   */
  private LiveRoomActivity target;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // The decor view is the top of the window's hierarchy, so every view set as the activity's
    // content is reachable; calling this before the content is set makes the first lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target, View source) {
    // If a lookup below throws, this binding is never returned to the caller, so fields already
    // assigned to the activity stay set and cannot be cleared through unbind.
    this.target = target;

    // Each lookup casts the found view to the given class, and the quoted field text appears in
    // the exception when the ID is absent or the type differs. Lookups run top to bottom, so when
    // several views are missing only the first, such as txMainAndSubView before backIv, is
    // reported.
    target.txMainAndSubView = Utils.findRequiredViewAsType(source, R.id.tx_main_sub_view, "field 'txMainAndSubView'", TXMainAndSubView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_live_back_close_close, "field 'backIv'", ImageView.class);
    target.cameraChangeIv = Utils.findRequiredViewAsType(source, R.id.iv_camera_change, "field 'cameraChangeIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.broadcasting_time, "field 'timeTv'", TextView.class);
    target.sendMsgIv = Utils.findRequiredViewAsType(source, R.id.iv_live_sendmsg, "field 'sendMsgIv'", ImageView.class);
    target.circularImageView = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'circularImageView'", CircularImageView.class);
    target.mListViewMsgItems = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'mListViewMsgItems'", ListView.class);
    target.allAudienceCounts = Utils.findRequiredViewAsType(source, R.id.uncommitted_member_counts, "field 'allAudienceCounts'", TextView.class);
    target.cleanScreen = Utils.findRequiredViewAsType(source, R.id.clean_screen, "field 'cleanScreen'", ImageView.class);
    target.recoveryScreen = Utils.findRequiredViewAsType(source, R.id.recovery_screen, "field 'recoveryScreen'", ImageView.class);
    target.liveFullRl = Utils.findRequiredViewAsType(source, R.id.rl_live_full, "field 'liveFullRl'", RelativeLayout.class);
    target.videoInteract = Utils.findRequiredViewAsType(source, R.id.video_interact, "field 'videoInteract'", TextView.class);
    target.recordRl = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'recordRl'", LinearLayout.class);
    target.recordStartTv = Utils.findRequiredViewAsType(source, R.id.record_start, "field 'recordStartTv'", TextView.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'recordIv'", ImageView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.activity_live_memberlist_hlv, "field 'horizontalListView'", HorizontalListView.class);
    target.niceIv = Utils.findRequiredViewAsType(source, R.id.iv_live_nice, "field 'niceIv'", ImageView.class);
    target.niceRootViewRl = Utils.findRequiredViewAsType(source, R.id.rl_live_nice_rootview, "field 'niceRootViewRl'", RelativeLayout.class);
    target.niceChangeSureTv = Utils.findRequiredViewAsType(source, R.id.tv_live_nice_change_sure, "field 'niceChangeSureTv'", TextView.class);
    target.niceChangeSb = Utils.findRequiredViewAsType(source, R.id.sb_live_nice_change, "field 'niceChangeSb'", SeekBar.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", HeartLayout.class);
    target.recordRecTv = Utils.findRequiredViewAsType(source, R.id.tv_live_record_rec, "field 'recordRecTv'", TextView.class);
    target.netSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_live_net_speed, "field 'netSpeedTv'", TextView.class);
    target.rlSendMsgView = Utils.findRequiredViewAsType(source, R.id.rl_outside_view, "field 'rlSendMsgView'", RelativeLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confrim_btn, "field 'confirmBtn'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // Checking and clearing target first turns a repeated unbind into an IllegalStateException;
    // @CallSuper requires overriding subclasses to call this method so the fields still get
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other to be released.
    target.txMainAndSubView = null;
    target.backIv = null;
    target.cameraChangeIv = null;
    target.timeTv = null;
    target.sendMsgIv = null;
    target.circularImageView = null;
    target.mListViewMsgItems = null;
    target.allAudienceCounts = null;
    target.cleanScreen = null;
    target.recoveryScreen = null;
    target.liveFullRl = null;
    target.videoInteract = null;
    target.recordRl = null;
    target.recordStartTv = null;
    target.recordIv = null;
    target.horizontalListView = null;
    target.niceIv = null;
    target.niceRootViewRl = null;
    target.niceChangeSureTv = null;
    target.niceChangeSb = null;
    target.mHeartLayout = null;
    target.recordRecTv = null;
    target.netSpeedTv = null;
    target.rlSendMsgView = null;
    target.messageTextView = null;
    target.confirmBtn = null;
    target.rlRoot = null;
  }
}
