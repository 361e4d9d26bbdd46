/*
 * Binds the pop_audio_layout layout, exposing its RelativeLayout root plus two TextView children
 * and one ImageView. inflate builds the layout and passes the root to bind. bind looks up each
 * child by id and returns a binding only when all three are found. Any missing child makes bind
 * throw a NullPointerException that names that child's resource id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * Every field is final and set once by the private constructor that bind calls.
 */
public final class PopAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popAudioPlayInfo;

  @NonNull
  public final TextView popAudioPlayTime;

  @NonNull
  public final ImageView popAudioVoice;

  private PopAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popAudioPlayInfo, @NonNull TextView popAudioPlayTime,
      @NonNull ImageView popAudioVoice) {
    this.rootView = rootView;
    this.popAudioPlayInfo = popAudioPlayInfo;
    this.popAudioPlayTime = popAudioPlayTime;
    this.popAudioVoice = popAudioVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; when asked, attaching is done right after,
    // by calling addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.pop_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in order info, time, voice; the first one that comes back null is the one
      // reported.
      id = R.id.pop_audio_play_info;
      TextView popAudioPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (popAudioPlayInfo == null) {
        break missingId;
      }

      id = R.id.pop_audio_play_time;
      TextView popAudioPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (popAudioPlayTime == null) {
        break missingId;
      }

      id = R.id.pop_audio_voice;
      ImageView popAudioVoice = ViewBindings.findChildViewById(rootView, id);
      if (popAudioVoice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class passes the
      // lookups and fails at this cast.
      return new PopAudioLayoutBinding((RelativeLayout) rootView, popAudioPlayInfo, popAudioPlayTime,
          popAudioVoice);
    }
    // getResourceName turns the integer id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
