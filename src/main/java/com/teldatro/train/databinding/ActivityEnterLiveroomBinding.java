/*
 * Holds typed references to the twelve views that a live-room layout must contain, together with
 * its RelativeLayout root. The two inflate methods create the layout and pass its root to bind.
 * bind searches the root for each id in a fixed order and builds the holder only when all twelve
 * are found; otherwise it throws with the name of the first view that is missing. All fields are
 * final, so a holder is tied to one inflated tree, and a new holder is needed if that tree is
 * replaced.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.train.widgets.HeartLayout;
import com.teldatro.train.widgets.TXMainAndSubView;

public final class ActivityEnterLiveroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cleanScreen;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivEnterroomBack;

  @NonNull
  public final ImageView ivLiveCloselianmai1;

  @NonNull
  public final ImageView ivLiveSendmsg;

  @NonNull
  public final ImageView ivLiveZan;

  @NonNull
  public final ImageView recoveryScreen;

  @NonNull
  public final RelativeLayout rlLiveFull;

  @NonNull
  public final TextView tvLiveNetSpeed;

  @NonNull
  public final TXMainAndSubView txMainSubView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityEnterLiveroomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cleanScreen, @NonNull HeartLayout heartLayout,
      @NonNull ListView imMsgListview, @NonNull ImageView ivCameraChange,
      @NonNull ImageView ivEnterroomBack, @NonNull ImageView ivLiveCloselianmai1,
      @NonNull ImageView ivLiveSendmsg, @NonNull ImageView ivLiveZan,
      @NonNull ImageView recoveryScreen, @NonNull RelativeLayout rlLiveFull,
      @NonNull TextView tvLiveNetSpeed, @NonNull TXMainAndSubView txMainSubView) {
    this.rootView = rootView;
    this.cleanScreen = cleanScreen;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.ivCameraChange = ivCameraChange;
    this.ivEnterroomBack = ivEnterroomBack;
    this.ivLiveCloselianmai1 = ivLiveCloselianmai1;
    this.ivLiveSendmsg = ivLiveSendmsg;
    this.ivLiveZan = ivLiveZan;
    this.recoveryScreen = recoveryScreen;
    this.rlLiveFull = rlLiveFull;
    this.tvLiveNetSpeed = tvLiveNetSpeed;
    this.txMainSubView = txMainSubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so it is the outermost view of the inflated layout
    // when the holder came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityEnterLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the parent's layout parameters
    // apply to the root without adding it. The explicit addView then attaches it only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterLiveroomBinding bind(@NonNull View rootView) {
    // missingId is assigned before each lookup so that the exception after the block can name the
    // view that failed.
    String missingId;
    missingId: {
      missingId = "cleanScreen";
      // findViewById searches the root and its descendants; if an id appears more than once in the
      // tree, only one of those views is bound.
      ImageView cleanScreen = rootView.findViewById(R.id.clean_screen);
      if (cleanScreen == null) {
        break missingId;
      }

      missingId = "heartLayout";
      HeartLayout heartLayout = rootView.findViewById(R.id.heart_layout);
      if (heartLayout == null) {
        break missingId;
      }

      missingId = "imMsgListview";
      ListView imMsgListview = rootView.findViewById(R.id.im_msg_listview);
      if (imMsgListview == null) {
        break missingId;
      }

      missingId = "ivCameraChange";
      ImageView ivCameraChange = rootView.findViewById(R.id.iv_camera_change);
      if (ivCameraChange == null) {
        break missingId;
      }

      missingId = "ivEnterroomBack";
      ImageView ivEnterroomBack = rootView.findViewById(R.id.iv_enterroom_back);
      if (ivEnterroomBack == null) {
        break missingId;
      }

      missingId = "ivLiveCloselianmai1";
      ImageView ivLiveCloselianmai1 = rootView.findViewById(R.id.iv_live_closelianmai1);
      if (ivLiveCloselianmai1 == null) {
        break missingId;
      }

      missingId = "ivLiveSendmsg";
      ImageView ivLiveSendmsg = rootView.findViewById(R.id.iv_live_sendmsg);
      if (ivLiveSendmsg == null) {
        break missingId;
      }

      missingId = "ivLiveZan";
      ImageView ivLiveZan = rootView.findViewById(R.id.iv_live_zan);
      if (ivLiveZan == null) {
        break missingId;
      }

      missingId = "recoveryScreen";
      ImageView recoveryScreen = rootView.findViewById(R.id.recovery_screen);
      if (recoveryScreen == null) {
        break missingId;
      }

      missingId = "rlLiveFull";
      RelativeLayout rlLiveFull = rootView.findViewById(R.id.rl_live_full);
      if (rlLiveFull == null) {
        break missingId;
      }

      missingId = "tvLiveNetSpeed";
      TextView tvLiveNetSpeed = rootView.findViewById(R.id.tv_live_net_speed);
      if (tvLiveNetSpeed == null) {
        break missingId;
      }

      missingId = "txMainSubView";
      TXMainAndSubView txMainSubView = rootView.findViewById(R.id.tx_main_sub_view);
      if (txMainSubView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityEnterLiveroomBinding((RelativeLayout) rootView, cleanScreen, heartLayout,
          imMsgListview, ivCameraChange, ivEnterroomBack, ivLiveCloselianmai1, ivLiveSendmsg,
          ivLiveZan, recoveryScreen, rlLiveFull, tvLiveNetSpeed, txMainSubView);
    }
    // For example, if heart_layout and tx_main_sub_view are both absent, the break happens at
    // heartLayout, the message ends with that name, and the later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
