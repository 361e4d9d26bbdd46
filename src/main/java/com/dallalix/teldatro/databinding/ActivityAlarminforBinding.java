/*
 * Binds the alarm-info layout, whose root is an InputMethodLayout, to ten typed views. They are
 * four TextViews, two Buttons, a LinearLayout, an ImageView, a ScrollView and an ImageButton. Both
 * inflate methods build the layout and pass it to bind. bind finds each view by id and returns the
 * binding only if all ten exist. Otherwise it throws an exception naming the first absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.InputMethodLayout;

public final class ActivityAlarminforBinding implements ViewBinding {
  /**
   * Typed as InputMethodLayout, so getRoot hands callers that class directly without a cast.
   */
  @NonNull
  private final InputMethodLayout rootView;

  @NonNull
  public final TextView alarmInforAlarmdes;

  @NonNull
  public final TextView alarmInforAlarmtype;

  @NonNull
  public final Button alarmInforBtForwarding;

  @NonNull
  public final Button alarmInforBtSave;

  @NonNull
  public final LinearLayout alarmInforCommitLayout;

  @NonNull
  public final TextView alarmInforData;

  @NonNull
  public final ImageView alarmInforPic;

  @NonNull
  public final ScrollView alarmInforScrollview;

  @NonNull
  public final TextView alarmInforShop;

  @NonNull
  public final ImageButton alarmPlayVideo;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has
   * already been checked for null.
   */
  private ActivityAlarminforBinding(@NonNull InputMethodLayout rootView,
      @NonNull TextView alarmInforAlarmdes, @NonNull TextView alarmInforAlarmtype,
      @NonNull Button alarmInforBtForwarding, @NonNull Button alarmInforBtSave,
      @NonNull LinearLayout alarmInforCommitLayout, @NonNull TextView alarmInforData,
      @NonNull ImageView alarmInforPic, @NonNull ScrollView alarmInforScrollview,
      @NonNull TextView alarmInforShop, @NonNull ImageButton alarmPlayVideo) {
    this.rootView = rootView;
    this.alarmInforAlarmdes = alarmInforAlarmdes;
    this.alarmInforAlarmtype = alarmInforAlarmtype;
    this.alarmInforBtForwarding = alarmInforBtForwarding;
    this.alarmInforBtSave = alarmInforBtSave;
    this.alarmInforCommitLayout = alarmInforCommitLayout;
    this.alarmInforData = alarmInforData;
    this.alarmInforPic = alarmInforPic;
    this.alarmInforScrollview = alarmInforScrollview;
    this.alarmInforShop = alarmInforShop;
    this.alarmPlayVideo = alarmPlayVideo;
  }

  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ActivityAlarminforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarminforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params be derived from it without adding
    // the view; because addView follows, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarminfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarminforBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id still naming that view.
    // For example, if alarm_infor_pic is missing, six lookups succeed first. The seventh sets id
    // to R.id.alarm_infor_pic and breaks, and alarm_play_video is never looked up.
    missingId: {
      id = R.id.alarm_infor_alarmdes;
      TextView alarmInforAlarmdes = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforAlarmdes == null) {
        break missingId;
      }

      id = R.id.alarm_infor_alarmtype;
      TextView alarmInforAlarmtype = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforAlarmtype == null) {
        break missingId;
      }

      id = R.id.alarm_infor_bt_forwarding;
      // The assignment casts to Button, so a view with this id of another class throws
      // ClassCastException rather than counting as missing.
      Button alarmInforBtForwarding = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforBtForwarding == null) {
        break missingId;
      }

      id = R.id.alarm_infor_bt_save;
      Button alarmInforBtSave = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforBtSave == null) {
        break missingId;
      }

      id = R.id.alarm_infor_commit_layout;
      LinearLayout alarmInforCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforCommitLayout == null) {
        break missingId;
      }

      id = R.id.alarm_infor_data;
      TextView alarmInforData = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforData == null) {
        break missingId;
      }

      id = R.id.alarm_infor_pic;
      ImageView alarmInforPic = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforPic == null) {
        break missingId;
      }

      id = R.id.alarm_infor_scrollview;
      ScrollView alarmInforScrollview = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforScrollview == null) {
        break missingId;
      }

      id = R.id.alarm_infor_shop;
      TextView alarmInforShop = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforShop == null) {
        break missingId;
      }

      id = R.id.alarm_play_video;
      // ImageButton extends ImageView, not Button, so this field and the two Button fields are not
      // interchangeable types.
      ImageButton alarmPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlayVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be an InputMethodLayout; the argument order must
      // match the constructor, where the adjacent TextViews and Buttons would compile if swapped.
      return new ActivityAlarminforBinding((InputMethodLayout) rootView, alarmInforAlarmdes,
          alarmInforAlarmtype, alarmInforBtForwarding, alarmInforBtSave, alarmInforCommitLayout,
          alarmInforData, alarmInforPic, alarmInforScrollview, alarmInforShop, alarmPlayVideo);
    }
    // getResourceName returns the full name, such as package:id/alarm_infor_pic, so the message
    // identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
