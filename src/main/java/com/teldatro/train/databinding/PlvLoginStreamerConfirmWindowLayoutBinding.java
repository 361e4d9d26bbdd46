/*
 * Wraps the confirm-window layout so callers reach its title, content text, left and right buttons
 * and two divider views through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind resolves each required child by ID in a fixed order and builds an instance
 * only when all six are found; otherwise it throws, naming the first absent one. The root must be
 * a PLVRoundRectLayout, since bind casts it to that type and getRoot returns it as that type.
 * Every field is final and set once in the private constructor, so an instance always describes
 * one inflated view tree.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.teldatro.train.R;

public final class PlvLoginStreamerConfirmWindowLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * PLVRoundRectLayout so callers need no cast.
   */
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final TextView plvConfirmContent;

  @NonNull
  public final View plvConfirmSeparatorLine;

  @NonNull
  public final TextView plvConfirmTitle;

  @NonNull
  public final View plvSplitView;

  @NonNull
  public final TextView plvLeftConfirmBtn;

  @NonNull
  public final TextView plvRightConfirmBtn;

  /**
   * Private so that instances come only from bind, after each child has been checked to be
   * non-null; note the parameter order differs from the field order, with plvSplitView passed
   * last.
   */
  private PlvLoginStreamerConfirmWindowLayoutBinding(@NonNull PLVRoundRectLayout rootView,
                                                     @NonNull TextView plvConfirmContent, @NonNull View plvConfirmSeparatorLine,
                                                     @NonNull TextView plvConfirmTitle, @NonNull TextView plvLeftConfirmBtn,
                                                     @NonNull TextView plvRightConfirmBtn, @NonNull View plvSplitView) {
    this.rootView = rootView;
    this.plvConfirmContent = plvConfirmContent;
    this.plvConfirmSeparatorLine = plvConfirmSeparatorLine;
    this.plvConfirmTitle = plvConfirmTitle;
    this.plvLeftConfirmBtn = plvLeftConfirmBtn;
    this.plvRightConfirmBtn = plvRightConfirmBtn;
    this.plvSplitView = plvSplitView;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvLoginStreamerConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvLoginStreamerConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while still
    // returning this layout's own root; with true it would return parent, and bind would search
    // and cast the wrong view. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.plv_login_streamer_confirm_window_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvLoginStreamerConfirmWindowLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.plv_confirm_content;
      TextView plvConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmContent == null) {
        break missingId;
      }

      id = R.id.plv_confirm_separator_line;
      View plvConfirmSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmSeparatorLine == null) {
        break missingId;
      }

      id = R.id.plv_confirm_title;
      TextView plvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.plv_left_confirm_btn;
      TextView plvLeftConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvLeftConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_right_confirm_btn;
      TextView plvRightConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvRightConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_split_view;
      View plvSplitView = ViewBindings.findChildViewById(rootView, id);
      if (plvSplitView == null) {
        break missingId;
      }

      return new PlvLoginStreamerConfirmWindowLayoutBinding((PLVRoundRectLayout) rootView,
          plvConfirmContent, plvConfirmSeparatorLine, plvConfirmTitle, plvLeftConfirmBtn,
          plvRightConfirmBtn, plvSplitView);
    }
    // Reached only through a break, so id still holds the last ID tried; for example, if content,
    // separator and title are found but the left button is not, the message names a resource of
    // the form package:id/plv_left_confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
