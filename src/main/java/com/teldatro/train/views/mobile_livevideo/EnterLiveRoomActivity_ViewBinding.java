/*
 * Binds the widgets of the live-room viewer screen to fields of EnterLiveRoomActivity, and clears
 * those fields again. A constructor looks up each view under a root view by resource id and
 * assigns it to the matching activity field, cast to the declared type. unbind later nulls the
 * same fields so the activity stops holding the views. Construction must come first, and unbind
 * may run only once per instance.
 */
package com.teldatro.train.views.mobile_livevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.gallery.gallery.widget.HorizontalListView;
import com.teldatro.train.R;
import com.teldatro.train.views.customviews.HeartLayout;
import com.teldatro.train.views.mobile_livevideo.widgets.TXMainAndSubView;

public class EnterLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private EnterLiveRoomActivity target;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found. The content view must already be set, or the first required lookup fails.
   */
  public EnterLiveRoomActivity_ViewBinding(EnterLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent under source or the view is not
   * of the requested class. The quoted field name is used only in that error message. A failure
   * part way through leaves the earlier fields assigned.
   */
  public EnterLiveRoomActivity_ViewBinding(EnterLiveRoomActivity target, View source) {
    this.target = target;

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
  public void unbind() {
    // Reads the field into a local before nulling it, so the fields below can still be cleared
    // while a second call sees null and throws.
    EnterLiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
