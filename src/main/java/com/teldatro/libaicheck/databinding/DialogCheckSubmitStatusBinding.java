/*
 * Binds the dialog_check_submit_status layout, whose root is a CardView holding a status icon, a
 * progress bar, a countdown text and a message text. bind finds these four views beneath the root
 * in a fixed order and only then calls the constructor, so a returned binding has all fields set.
 * The first missing view ends bind with a NullPointerException naming it.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class DialogCheckSubmitStatusBinding implements ViewBinding {
  /**
   * Typed as CardView. bind casts the given view to it, so another root type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvStatusMsg;

  private DialogCheckSubmitStatusBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStatusIcon, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvCountdown, @NonNull TextView tvStatusMsg) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.pbLoading = pbLoading;
    this.tvCountdown = tvCountdown;
    this.tvStatusMsg = tvStatusMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the card
    // itself.
    View root = inflater.inflate(R.layout.dialog_check_submit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSubmitStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, if pb_loading is missing,
    // iv_status_icon has already been found and tv_countdown is never searched.
    missingId: {
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      return new DialogCheckSubmitStatusBinding((CardView) rootView, ivStatusIcon, pbLoading,
          tvCountdown, tvStatusMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
