/*
 * Holds typed references to the views of the edit-video layout so callers reach them without their
 * own lookups. The inflate methods build the view tree from the layout resource and hand its root
 * to bind. bind looks up each required child by ID in a fixed order and, at the first one it
 * cannot find, throws a NullPointerException naming that ID. Only when every lookup succeeds does
 * it call the private constructor. The root must be a RelativeLayout because bind casts it, and
 * getRoot returns that same root for setContentView or for adding to a hierarchy.
 */
package com.oblaria.cameraview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.cameraview.R;
import com.oblaria.cameraview.view.LoopVideoView;
import com.oblaria.cameraview.view.StrokeColorRadioGroup;
import com.oblaria.cameraview.view.TuyaView;

public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the incoming view to RelativeLayout only after every
   * child is found, so a root of another type fails with ClassCastException at that last step
   * rather than with the missing-ID message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeColorRadioGroup colorRadio;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageView rlClose;

  @NonNull
  public final LinearLayout rlCutTime;

  @NonNull
  public final RelativeLayout rlEditText;

  @NonNull
  public final LinearLayout rlPen;

  @NonNull
  public final LinearLayout rlText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTouchView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinishVideo;

  @NonNull
  public final TextView tvHintDelete;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TuyaView tvVideo;

  @NonNull
  public final View vLine;

  @NonNull
  public final LoopVideoView vvPlay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the fields can therefore be read without null checks.
   */
  private ActivityEditVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeColorRadioGroup colorRadio, @NonNull EditText etTag, @NonNull ImageView ivPen,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llColor, @NonNull ImageView rlBack,
      @NonNull RelativeLayout rlBottom, @NonNull ImageView rlClose,
      @NonNull LinearLayout rlCutTime, @NonNull RelativeLayout rlEditText,
      @NonNull LinearLayout rlPen, @NonNull LinearLayout rlText, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTouchView, @NonNull RelativeLayout rlTuya,
      @NonNull TextView tvClose, @NonNull TextView tvFinish, @NonNull TextView tvFinishVideo,
      @NonNull TextView tvHintDelete, @NonNull TextView tvTag, @NonNull TuyaView tvVideo,
      @NonNull View vLine, @NonNull LoopVideoView vvPlay) {
    this.rootView = rootView;
    this.colorRadio = colorRadio;
    this.etTag = etTag;
    this.ivPen = ivPen;
    this.llBottom = llBottom;
    this.llColor = llColor;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlClose = rlClose;
    this.rlCutTime = rlCutTime;
    this.rlEditText = rlEditText;
    this.rlPen = rlPen;
    this.rlText = rlText;
    this.rlTitle = rlTitle;
    this.rlTouchView = rlTouchView;
    this.rlTuya = rlTuya;
    this.tvClose = tvClose;
    this.tvFinish = tvFinish;
    this.tvFinishVideo = tvFinishVideo;
    this.tvHintDelete = tvHintDelete;
    this.tvTag = tvTag;
    this.tvVideo = tvVideo;
    this.vLine = vLine;
    this.vvPlay = vvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root element's layout_ attributes have no parent to build
   * LayoutParams from, so the caller gets a root without parent-specific params, as setContentView
   * expects.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the method calls addView on it
   * directly and a null parent ends in a NullPointerException.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets LayoutInflater create LayoutParams of
    // the parent's type while still returning the layout's own root. The root is then attached by
    // hand, so the return value is never the parent itself.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, such as a root inflated elsewhere. The
   * labeled block acts as a single exit: every failed lookup breaks out to the shared throw below,
   * and the return inside the block is reached only when all lookups succeed.
   */
  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that was not found
    // and the error can name it.
    int id;
    missingId: {
      id = R.id.color_radio;
      // Searches the descendants of rootView, and the target type comes from the assignment. A
      // view found under this ID that has another class fails with ClassCastException here instead
      // of returning null.
      StrokeColorRadioGroup colorRadio = ViewBindings.findChildViewById(rootView, id);
      if (colorRadio == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_close;
      ImageView rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_cut_time;
      LinearLayout rlCutTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCutTime == null) {
        break missingId;
      }

      id = R.id.rl_edit_text;
      RelativeLayout rlEditText = ViewBindings.findChildViewById(rootView, id);
      if (rlEditText == null) {
        break missingId;
      }

      id = R.id.rl_pen;
      LinearLayout rlPen = ViewBindings.findChildViewById(rootView, id);
      if (rlPen == null) {
        break missingId;
      }

      id = R.id.rl_text;
      LinearLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_touch_view;
      RelativeLayout rlTouchView = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchView == null) {
        break missingId;
      }

      id = R.id.rl_tuya;
      RelativeLayout rlTuya = ViewBindings.findChildViewById(rootView, id);
      if (rlTuya == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_video;
      TextView tvFinishVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishVideo == null) {
        break missingId;
      }

      id = R.id.tv_hint_delete;
      TextView tvHintDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TuyaView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vv_play;
      LoopVideoView vvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vvPlay == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new ActivityEditVideoBinding((RelativeLayout) rootView, colorRadio, etTag, ivPen,
          llBottom, llColor, rlBack, rlBottom, rlClose, rlCutTime, rlEditText, rlPen, rlText,
          rlTitle, rlTouchView, rlTuya, tvClose, tvFinish, tvFinishVideo, tvHintDelete, tvTag,
          tvVideo, vLine, vvPlay);
    }
    // The resource name has the form package:type/entry. For example, a missing et_tag gives
    // "com.oblaria.cameraview:id/et_tag", which tells the maintainer which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
