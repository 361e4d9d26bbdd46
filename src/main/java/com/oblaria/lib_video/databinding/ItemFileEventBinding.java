/*
 * Wraps the item_file_event layout, a ConstraintLayout root containing a nested ConstraintLayout,
 * an ImageFilterView, an ImageView, a name TextView and a plain View, in typed fields. Both
 * inflate overloads inflate the layout detached, attach it on request and pass it to bind. bind
 * looks up the five children in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws naming the first missing id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemFileEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from rootView: rootView is the cast root of the layout,
   * while this one is looked up by the id csl_content.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvName;

  /**
   * Declared only as View, so any view class with the id view_file_event satisfies the lookup.
   */
  @NonNull
  public final View viewFileEvent;

  private ItemFileEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageFilterView ifvPic,
      @NonNull ImageView ivOpen, @NonNull TextView tvName, @NonNull View viewFileEvent) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ifvPic = ifvPic;
    this.ivOpen = ivOpen;
    this.tvName = tvName;
    this.viewFileEvent = viewFileEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside the inflater; the addView below is the only attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_file_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups stop at the first null with id naming that child. For example, if csl_content and
    // ifv_pic are found but iv_open is not, tv_name and view_file_event are never searched and the
    // message names iv_open.
    missingId: {
      id = R.id.csl_content;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_file_event;
      View viewFileEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewFileEvent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ItemFileEventBinding((ConstraintLayout) rootView, cslContent, ifvPic, ivOpen,
          tvName, viewFileEvent);
    }
    // The numeric id is resolved to its resource name so the exception names the child that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
