/*
 * Assigns sixteen views found under a source view to fields of an EnterLiveRoomActivity and later
 * clears them. The constructor looks up each view by ID and stores it on the activity, stopping at
 * the first ID that is missing or of the wrong type. unbind releases all those references and the
 * target, and may run only once per binding.
 */
package com.teldatro.train.liveate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class EnterLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as spent.
   */
  private EnterLiveRoomActivity target;

  @UiThread
  public EnterLiveRoomActivity_ViewBinding(EnterLiveRoomActivity target) {
    // Searching the window's decor view covers the activity's whole view hierarchy, so the content
    // layout must already be set before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterLiveRoomActivity_ViewBinding(EnterLiveRoomActivity target, View source) {
    this.target = target;

    // Each call finds the view by ID and casts it to the given class; the quoted string names the
    // field in the exception raised when the view is absent or has another type, and views bound
    // before that point remain assigned.
    target.txMainAndSubView = Utils.findRequiredViewAsType(source, R.id.tx_main_sub_view, "field 'txMainAndSubView'", TXMainAndSubView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_enterroom_back, "field 'backIv'", ImageView.class);
    target.sendMsgIv = Utils.findRequiredViewAsType(source, R.id.iv_live_sendmsg, "field 'sendMsgIv'", ImageView.class);
    target.mListViewMsgItems = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'mListViewMsgItems'", ListView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.iv_live_zan, "field 'zanIv'", ImageView.class);
    target.closeView1 = Utils.findRequiredViewAsType(source, R.id.iv_live_closelianmai1, "field 'closeView1'", ImageView.class);
    target.cleanScreen = Utils.findRequiredViewAsType(source, R.id.clean_screen, "field 'cleanScreen'", ImageView.class);
    target.recoveryScreen = Utils.findRequiredViewAsType(source, R.id.recovery_screen, "field 'recoveryScreen'", ImageView.class);
    target.liveFullRl = Utils.findRequiredViewAsType(source, R.id.rl_live_full, "field 'liveFullRl'", RelativeLayout.class);
    target.anchorNameTv = Utils.findRequiredViewAsType(source, R.id.broadcasting_time, "field 'anchorNameTv'", TextView.class);
    target.memberCountsTv = Utils.findRequiredViewAsType(source, R.id.uncommitted_member_counts, "field 'memberCountsTv'", TextView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.activity_live_memberlist_hlv, "field 'horizontalListView'", HorizontalListView.class);
    target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIconIv'", CircularImageView.class);
    target.cameraChangeIv = Utils.findRequiredViewAsType(source, R.id.iv_camera_change, "field 'cameraChangeIv'", ImageView.class);
    target.netSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_live_net_speed, "field 'netSpeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterLiveRoomActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so they are not used after
    // unbinding.
    target.txMainAndSubView = null;
    target.backIv = null;
    target.sendMsgIv = null;
    target.mListViewMsgItems = null;
    target.heartLayout = null;
    target.zanIv = null;
    target.closeView1 = null;
    target.cleanScreen = null;
    target.recoveryScreen = null;
    target.liveFullRl = null;
    target.anchorNameTv = null;
    target.memberCountsTv = null;
    target.horizontalListView = null;
    target.headIconIv = null;
    target.cameraChangeIv = null;
    target.netSpeedTv = null;
  }
}
