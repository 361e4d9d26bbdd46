/*
 * Binds the activity_invitation layout, a LinearLayout root, to two TextViews and two Buttons.
 * Both inflate overloads pass the inflated root to bind. bind checks the four ids in a fixed order
 * (code, copy, share, title) and stops at the first one not found. The private constructor runs
 * only after all four succeed, so every public field of a returned binding is set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final Button invitationCopy;

  @NonNull
  public final Button invitationShare;

  @NonNull
  public final TextView invitationTitle;

  private ActivityInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitationCode, @NonNull Button invitationCopy,
      @NonNull Button invitationShare, @NonNull TextView invitationTitle) {
    this.rootView = rootView;
    this.invitationCode = invitationCode;
    this.invitationCopy = invitationCopy;
    this.invitationShare = invitationShare;
    this.invitationTitle = invitationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind, not parent. Parent only
    // provides layout params, and addView attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, skipping the
    // return.
    missingId: {
      id = R.id.invitation_code;
      // The generic lookup's result is cast on assignment, so a view of another class with this id
      // throws ClassCastException.
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitation_copy;
      Button invitationCopy = ViewBindings.findChildViewById(rootView, id);
      if (invitationCopy == null) {
        break missingId;
      }

      id = R.id.invitation_share;
      Button invitationShare = ViewBindings.findChildViewById(rootView, id);
      if (invitationShare == null) {
        break missingId;
      }

      id = R.id.invitation_title;
      TextView invitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitle == null) {
        break missingId;
      }

      return new ActivityInvitationBinding((LinearLayout) rootView, invitationCode, invitationCopy,
          invitationShare, invitationTitle);
    }
    // For example, if invitation_share is absent, code and copy were found, title was never
    // checked, and the message names invitation_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
