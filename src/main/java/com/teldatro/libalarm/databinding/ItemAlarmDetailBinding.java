/*
 * Binds the item_alarm_detail layout: a top-level LinearLayout and eighteen child views found by
 * id. Those children are seven TextViews, two AppCompatTextViews, four nested LinearLayouts, one
 * ImageView, two ImageButtons and two plain Views. Both inflate overloads inflate the layout and
 * feed the root to bind. bind runs the lookups in a fixed order and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first missing id.
 * Unlike a container-root layout, no field here shares its object with rootView; every public
 * field is a distinct child.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;

public final class ItemAlarmDetailBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, returned by getRoot. bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmInforAlarmdes;

  @NonNull
  public final TextView alarmInforAlarmtype;

  @NonNull
  public final AppCompatTextView alarmInforBtForwarding;

  @NonNull
  public final AppCompatTextView alarmInforBtSave;

  @NonNull
  public final LinearLayout alarmInforCommitLayout;

  @NonNull
  public final TextView alarmInforData;

  @NonNull
  public final TextView alarmInforOfflineDuration;

  @NonNull
  public final TextView alarmInforOfflineTime;

  @NonNull
  public final TextView alarmInforOnlineTime;

  @NonNull
  public final ImageView alarmInforPic;

  @NonNull
  public final TextView alarmInforShop;

  @NonNull
  public final ImageButton alarmPlayAudio;

  @NonNull
  public final ImageButton alarmPlayVideo;

  /**
   * This field and dividerOnline are typed as plain View, so any view class under their ids passes
   * the cast; only their presence is checked.
   */
  @NonNull
  public final View dividerOffline;

  @NonNull
  public final View dividerOnline;

  /**
   * This nested LinearLayout and the two below it are found by id like any leaf view, so a layout
   * that drops one of them fails binding.
   */
  @NonNull
  public final LinearLayout offlineDurationLl;

  @NonNull
  public final LinearLayout offlineLl;

  @NonNull
  public final LinearLayout onlineLl;

  /**
   * Takes the root followed by the eighteen children in field-declaration order. bind passes them
   * by position, so swapping two arguments of the same type, such as two TextViews, would compile
   * and silently bind the wrong views.
   */
  private ItemAlarmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmInforAlarmdes, @NonNull TextView alarmInforAlarmtype,
      @NonNull AppCompatTextView alarmInforBtForwarding,
      @NonNull AppCompatTextView alarmInforBtSave,
      @NonNull LinearLayout alarmInforCommitLayout, @NonNull TextView alarmInforData,
      @NonNull TextView alarmInforOfflineDuration, @NonNull TextView alarmInforOfflineTime,
      @NonNull TextView alarmInforOnlineTime, @NonNull ImageView alarmInforPic,
      @NonNull TextView alarmInforShop, @NonNull ImageButton alarmPlayAudio,
      @NonNull ImageButton alarmPlayVideo, @NonNull View dividerOffline,
      @NonNull View dividerOnline, @NonNull LinearLayout offlineDurationLl,
      @NonNull LinearLayout offlineLl, @NonNull LinearLayout onlineLl) {
    this.rootView = rootView;
    this.alarmInforAlarmdes = alarmInforAlarmdes;
    this.alarmInforAlarmtype = alarmInforAlarmtype;
    this.alarmInforBtForwarding = alarmInforBtForwarding;
    this.alarmInforBtSave = alarmInforBtSave;
    this.alarmInforCommitLayout = alarmInforCommitLayout;
    this.alarmInforData = alarmInforData;
    this.alarmInforOfflineDuration = alarmInforOfflineDuration;
    this.alarmInforOfflineTime = alarmInforOfflineTime;
    this.alarmInforOnlineTime = alarmInforOnlineTime;
    this.alarmInforPic = alarmInforPic;
    this.alarmInforShop = alarmInforShop;
    this.alarmPlayAudio = alarmPlayAudio;
    this.alarmPlayVideo = alarmPlayVideo;
    this.dividerOffline = dividerOffline;
    this.dividerOnline = dividerOnline;
    this.offlineDurationLl = offlineDurationLl;
    this.offlineLl = offlineLl;
    this.onlineLl = onlineLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own LinearLayout rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDetailBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // The eighteen lookups follow the alphabetical order of their ids. The first null result
    // breaks out with id still set to that view. For example, a missing alarm_infor_pic is
    // reported even if alarm_play_audio is also missing, because alarm_play_audio is never
    // searched.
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
      // This view and the save button must be AppCompatTextView or a subclass of it. A plain
      // TextView under either id fails this assignment's cast with ClassCastException rather than
      // reaching the null check.
      AppCompatTextView alarmInforBtForwarding = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforBtForwarding == null) {
        break missingId;
      }

      id = R.id.alarm_infor_bt_save;
      AppCompatTextView alarmInforBtSave = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.alarm_infor_offline_duration;
      TextView alarmInforOfflineDuration = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforOfflineDuration == null) {
        break missingId;
      }

      id = R.id.alarm_infor_offline_time;
      TextView alarmInforOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforOfflineTime == null) {
        break missingId;
      }

      id = R.id.alarm_infor_online_time;
      TextView alarmInforOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforOnlineTime == null) {
        break missingId;
      }

      id = R.id.alarm_infor_pic;
      ImageView alarmInforPic = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforPic == null) {
        break missingId;
      }

      id = R.id.alarm_infor_shop;
      TextView alarmInforShop = ViewBindings.findChildViewById(rootView, id);
      if (alarmInforShop == null) {
        break missingId;
      }

      id = R.id.alarm_play_audio;
      // This lookup and the next one require ImageButton instances. An ImageView under these ids
      // would fail the cast.
      ImageButton alarmPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlayAudio == null) {
        break missingId;
      }

      id = R.id.alarm_play_video;
      ImageButton alarmPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlayVideo == null) {
        break missingId;
      }

      id = R.id.divider_offline;
      // With the declared type View, only a missing view can stop binding here; the cast never
      // fails.
      View dividerOffline = ViewBindings.findChildViewById(rootView, id);
      if (dividerOffline == null) {
        break missingId;
      }

      id = R.id.divider_online;
      View dividerOnline = ViewBindings.findChildViewById(rootView, id);
      if (dividerOnline == null) {
        break missingId;
      }

      id = R.id.offline_duration_ll;
      LinearLayout offlineDurationLl = ViewBindings.findChildViewById(rootView, id);
      if (offlineDurationLl == null) {
        break missingId;
      }

      id = R.id.offline_ll;
      LinearLayout offlineLl = ViewBindings.findChildViewById(rootView, id);
      if (offlineLl == null) {
        break missingId;
      }

      id = R.id.online_ll;
      LinearLayout onlineLl = ViewBindings.findChildViewById(rootView, id);
      if (onlineLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all eighteen lookups have
      // succeeded. A root of another type therefore throws ClassCastException here, not earlier.
      return new ItemAlarmDetailBinding((LinearLayout) rootView, alarmInforAlarmdes,
          alarmInforAlarmtype, alarmInforBtForwarding, alarmInforBtSave, alarmInforCommitLayout,
          alarmInforData, alarmInforOfflineDuration, alarmInforOfflineTime, alarmInforOnlineTime,
          alarmInforPic, alarmInforShop, alarmPlayAudio, alarmPlayVideo, dividerOffline,
          dividerOnline, offlineDurationLl, offlineLl, onlineLl);
    }
    // Resolves the id left by the break to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
