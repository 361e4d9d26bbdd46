/*
 * Binds the views of the live room layout to typed final fields, so callers can reach each view
 * without looking it up themselves. Callers either use an inflate overload, which builds the tree
 * and hands it to bind, or pass an already inflated root straight to bind. bind finds the twenty
 * views one after another and calls the constructor only when every lookup succeeded. Otherwise it
 * throws before any instance exists, so a binding never holds a null field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.train.widgets.HeartLayout;
import com.teldatro.train.widgets.TXMainAndSubView;

public final class ActivityLiveRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the very view passed
   * to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup in bind and never reassigned,
   * so it refers to a view inside rootView for the life of the binding.
   */
  @NonNull
  public final ImageView cleanScreen;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivLiveBackCloseClose;

  @NonNull
  public final ImageView ivLiveNice;

  @NonNull
  public final ImageView ivLiveSendmsg;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout recordBtn;

  @NonNull
  public final TextView recordStart;

  @NonNull
  public final ImageView recoveryScreen;

  @NonNull
  public final RelativeLayout rlLiveFull;

  @NonNull
  public final RelativeLayout rlLiveNiceRootview;

  /**
   * Separate from rootView: it is found with findViewById(R.id.rl_root), which also checks the
   * root itself, so both fields can refer to the same view if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SeekBar sbLiveNiceChange;

  @NonNull
  public final TextView tvLiveNetSpeed;

  @NonNull
  public final TextView tvLiveNiceChangeSure;

  @NonNull
  public final TextView tvLiveRecordRec;

  @NonNull
  public final TXMainAndSubView txMainSubView;

  @NonNull
  public final TextView videoInteract;

  /**
   * Private, so instances come only from bind after each argument has passed its null check; the
   * arguments follow the field order one for one.
   */
  private ActivityLiveRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cleanScreen,
      @NonNull HeartLayout heartLayout, @NonNull ListView imMsgListview,
      @NonNull ImageView ivCameraChange, @NonNull ImageView ivLiveBackCloseClose,
      @NonNull ImageView ivLiveNice, @NonNull ImageView ivLiveSendmsg, @NonNull ImageView ivRecord,
      @NonNull LinearLayout recordBtn, @NonNull TextView recordStart,
      @NonNull ImageView recoveryScreen, @NonNull RelativeLayout rlLiveFull,
      @NonNull RelativeLayout rlLiveNiceRootview, @NonNull RelativeLayout rlRoot,
      @NonNull SeekBar sbLiveNiceChange, @NonNull TextView tvLiveNetSpeed,
      @NonNull TextView tvLiveNiceChangeSure, @NonNull TextView tvLiveRecordRec,
      @NonNull TXMainAndSubView txMainSubView, @NonNull TextView videoInteract) {
    this.rootView = rootView;
    this.cleanScreen = cleanScreen;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.ivCameraChange = ivCameraChange;
    this.ivLiveBackCloseClose = ivLiveBackCloseClose;
    this.ivLiveNice = ivLiveNice;
    this.ivLiveSendmsg = ivLiveSendmsg;
    this.ivRecord = ivRecord;
    this.recordBtn = recordBtn;
    this.recordStart = recordStart;
    this.recoveryScreen = recoveryScreen;
    this.rlLiveFull = rlLiveFull;
    this.rlLiveNiceRootview = rlLiveNiceRootview;
    this.rlRoot = rlRoot;
    this.sbLiveNiceChange = sbLiveNiceChange;
    this.tvLiveNetSpeed = tvLiveNetSpeed;
    this.tvLiveNiceChangeSure = tvLiveNiceChangeSure;
    this.tvLiveRecordRec = tvLiveRecordRec;
    this.txMainSubView = txMainSubView;
    this.videoInteract = videoInteract;
  }

  /**
   * Returns the object given to bind, typed as RelativeLayout so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
   * nothing to apply to, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    // Attaching needs a non-null parent; passing null with true throws NullPointerException from
    // addView, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty ids, just inflated or not; the root must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    // Assigned only on a failed lookup; the labeled block is left either by break with this set or
    // by return, so the throw below always has a value.
    String missingId;
    // Lookups run in field-name order, so with both heart_layout and rl_root absent the message
    // names heartLayout, whose check comes first.
    missingId: {
      id = R.id.clean_screen;
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // class, this assignment throws ClassCastException instead of yielding null.
      ImageView cleanScreen = rootView.findViewById(id);
      if (cleanScreen == null) {
        missingId = "cleanScreen";
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        missingId = "heartLayout";
        break missingId;
      }

      id = R.id.im_msg_listview;
      ListView imMsgListview = rootView.findViewById(id);
      if (imMsgListview == null) {
        missingId = "imMsgListview";
        break missingId;
      }

      id = R.id.iv_camera_change;
      ImageView ivCameraChange = rootView.findViewById(id);
      if (ivCameraChange == null) {
        missingId = "ivCameraChange";
        break missingId;
      }

      id = R.id.iv_live_back_close_close;
      ImageView ivLiveBackCloseClose = rootView.findViewById(id);
      if (ivLiveBackCloseClose == null) {
        missingId = "ivLiveBackCloseClose";
        break missingId;
      }

      id = R.id.iv_live_nice;
      ImageView ivLiveNice = rootView.findViewById(id);
      if (ivLiveNice == null) {
        missingId = "ivLiveNice";
        break missingId;
      }

      id = R.id.iv_live_sendmsg;
      ImageView ivLiveSendmsg = rootView.findViewById(id);
      if (ivLiveSendmsg == null) {
        missingId = "ivLiveSendmsg";
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        missingId = "ivRecord";
        break missingId;
      }

      id = R.id.record_btn;
      LinearLayout recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        missingId = "recordBtn";
        break missingId;
      }

      id = R.id.record_start;
      TextView recordStart = rootView.findViewById(id);
      if (recordStart == null) {
        missingId = "recordStart";
        break missingId;
      }

      id = R.id.recovery_screen;
      ImageView recoveryScreen = rootView.findViewById(id);
      if (recoveryScreen == null) {
        missingId = "recoveryScreen";
        break missingId;
      }

      id = R.id.rl_live_full;
      RelativeLayout rlLiveFull = rootView.findViewById(id);
      if (rlLiveFull == null) {
        missingId = "rlLiveFull";
        break missingId;
      }

      id = R.id.rl_live_nice_rootview;
      RelativeLayout rlLiveNiceRootview = rootView.findViewById(id);
      if (rlLiveNiceRootview == null) {
        missingId = "rlLiveNiceRootview";
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        missingId = "rlRoot";
        break missingId;
      }

      id = R.id.sb_live_nice_change;
      SeekBar sbLiveNiceChange = rootView.findViewById(id);
      if (sbLiveNiceChange == null) {
        missingId = "sbLiveNiceChange";
        break missingId;
      }

      id = R.id.tv_live_net_speed;
      TextView tvLiveNetSpeed = rootView.findViewById(id);
      if (tvLiveNetSpeed == null) {
        missingId = "tvLiveNetSpeed";
        break missingId;
      }

      id = R.id.tv_live_nice_change_sure;
      TextView tvLiveNiceChangeSure = rootView.findViewById(id);
      if (tvLiveNiceChangeSure == null) {
        missingId = "tvLiveNiceChangeSure";
        break missingId;
      }

      id = R.id.tv_live_record_rec;
      TextView tvLiveRecordRec = rootView.findViewById(id);
      if (tvLiveRecordRec == null) {
        missingId = "tvLiveRecordRec";
        break missingId;
      }

      id = R.id.tx_main_sub_view;
      TXMainAndSubView txMainSubView = rootView.findViewById(id);
      if (txMainSubView == null) {
        missingId = "txMainSubView";
        break missingId;
      }

      id = R.id.video_interact;
      TextView videoInteract = rootView.findViewById(id);
      if (videoInteract == null) {
        missingId = "videoInteract";
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityLiveRoomBinding((RelativeLayout) rootView, cleanScreen, heartLayout,
          imMsgListview, ivCameraChange, ivLiveBackCloseClose, ivLiveNice, ivLiveSendmsg, ivRecord,
          recordBtn, recordStart, recoveryScreen, rlLiveFull, rlLiveNiceRootview, rlRoot,
          sbLiveNiceChange, tvLiveNetSpeed, tvLiveNiceChangeSure, tvLiveRecordRec, txMainSubView,
          videoInteract);
    }
    // The message carries the field name, not the numeric id, e.g. Missing required view with ID:
    // cleanScreen when clean_screen is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
