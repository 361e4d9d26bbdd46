/*
 * Wraps the view_item_im_base layout, a RelativeLayout root with twelve named descendants: two
 * FrameLayouts, five RelativeLayouts, three TextViews, an ImageView and a ProgressBar. inflate
 * builds that tree and passes it to bind, which resolves all twelve by id and returns a holder
 * only when none is missing. Every field is final and non-null, so code using the holder may touch
 * any of the twelve views without checking.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ViewItemImBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftAvatar;

  @NonNull
  public final FrameLayout flRightAvatar;

  @NonNull
  public final RelativeLayout leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final RelativeLayout rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final TextView sender;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ViewItemImBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftAvatar, @NonNull FrameLayout flRightAvatar,
      @NonNull RelativeLayout leftMessage, @NonNull RelativeLayout leftPanel,
      @NonNull TextView rightDesc, @NonNull RelativeLayout rightMessage,
      @NonNull RelativeLayout rightPanel, @NonNull ImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull TextView sender, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.flLeftAvatar = flLeftAvatar;
    this.flRightAvatar = flRightAvatar;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightDesc = rightDesc;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sender = sender;
    this.sending = sending;
    this.systemMessage = systemMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is not added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself. With true it would return
    // parent, which bind could not treat as this layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.view_item_im_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImBaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order written here, from fl_leftAvatar to systemMessage. If the first
      // eleven are present and systemMessage is absent, every lookup succeeds until the last, id
      // stays R.id.systemMessage at the break, and the thrown message names it.
      id = R.id.fl_leftAvatar;
      FrameLayout flLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAvatar == null) {
        break missingId;
      }

      id = R.id.fl_rightAvatar;
      FrameLayout flRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRightAvatar == null) {
        break missingId;
      }

      id = R.id.leftMessage;
      RelativeLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightDesc;
      TextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      RelativeLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sendStatus;
      RelativeLayout sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two RelativeLayouts, would still compile but would bind the wrong views.
      return new ViewItemImBaseBinding((RelativeLayout) rootView, flLeftAvatar, flRightAvatar,
          leftMessage, leftPanel, rightDesc, rightMessage, rightPanel, sendError, sendStatus,
          sender, sending, systemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, and no partial
    // holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
