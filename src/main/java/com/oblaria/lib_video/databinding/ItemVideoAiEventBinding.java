/*
 * Binds the item_video_ai_event layout: date, time, name, event and device texts, two DividerView
 * lines, an AppCompatImageView, an ImageView and a right CardView, all under a ConstraintLayout
 * root. Views enter only through bind, which both inflate overloads call. bind checks all eleven
 * before the private constructor stores them, so every public field is non-null once an instance
 * exists.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.DividerView;

public final class ItemVideoAiEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceTagTv;

  @NonNull
  public final DividerView dvLineBottom;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final AppCompatImageView eventIv;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CardView rightCardView;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameters follow the alphabetical order of the field names. The call in bind must pass views
   * in this same order; several parameters share the TextView type, so a swap would still compile.
   */
  private ItemVideoAiEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView deviceNameTv, @NonNull TextView deviceTagTv,
      @NonNull DividerView dvLineBottom, @NonNull DividerView dvLineTop,
      @NonNull AppCompatImageView eventIv, @NonNull TextView eventTv, @NonNull ImageView ivIcon,
      @NonNull TextView nameTv, @NonNull CardView rightCardView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceTagTv = deviceTagTv;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.eventIv = eventIv;
    this.eventTv = eventTv;
    this.ivIcon = ivIcon;
    this.nameTv = nameTv;
    this.rightCardView = rightCardView;
    this.timeTv = timeTv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAiEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAiEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the row's root rather than parent, which is
    // what bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_video_ai_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAiEventBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups go in the same order as the constructor parameters, so the first absent id in that
      // order is the one reported.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_tag_tv;
      TextView deviceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTagTv == null) {
        break missingId;
      }

      id = R.id.dv_line_bottom;
      // findChildViewById is generic, so its result is assigned straight to DividerView. A view
      // with this id but of another class fails here with ClassCastException, not with the
      // missing-view message.
      DividerView dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.event_iv;
      AppCompatImageView eventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIv == null) {
        break missingId;
      }

      id = R.id.event_tv;
      TextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right_card_view;
      // The same holds for the CardView and the AppCompatImageView above: the check is only for
      // presence, and the assignment enforces the declared type.
      CardView rightCardView = ViewBindings.findChildViewById(rootView, id);
      if (rightCardView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only once all eleven checks pass; the cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ItemVideoAiEventBinding((ConstraintLayout) rootView, dateTv, deviceNameTv,
          deviceTagTv, dvLineBottom, dvLineTop, eventIv, eventTv, ivIcon, nameTv, rightCardView,
          timeTv);
    }
    // A break from any of the eleven checks lands here with id on the view that failed. For
    // example, if every view before it was found, the message names event_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
