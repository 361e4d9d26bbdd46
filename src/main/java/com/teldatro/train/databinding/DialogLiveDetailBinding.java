/*
 * Binds the dialog_live_detail layout, rooted in a LinearLayout, to four TextView fields.
 * Instances come only from bind, called directly or through either inflate overload. bind checks
 * btn_cancel, tv_admires, tv_members and tv_time in that order, and stops at the first one that is
 * absent by throwing with its resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the element with btn_cancel must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTime;

  private DialogLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvAdmires, @NonNull TextView tvMembers, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAdmires = tvAdmires;
    this.tvMembers = tvMembers;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout parameters from a parent; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id still set to that view's ID, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_admires;
      TextView tvAdmires = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogLiveDetailBinding((LinearLayout) rootView, btnCancel, tvAdmires, tvMembers,
          tvTime);
    }
    // Only reached after a break, so id is always the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
