/*
 * Binds the layout_select_punish_bottom_view layout, which pairs a RecyclerView list with title,
 * cancel and confirm TextViews under a LinearLayout root. inflate creates the tree and hands it to
 * bind, which looks up the four children in order and constructs the binding once all are present.
 * The RecyclerView is handed over as found; setting its adapter and layout manager is left to the
 * code that holds this binding.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class LayoutSelectPunishBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcPunishList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutSelectPunishBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcPunishList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcPunishList = rcPunishList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPunishBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPunishBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching can be controlled by the flag below; the parent
    // still supplies layout params, and a null parent is allowed only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_select_punish_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPunishBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always tracks the current lookup; breaking out leaves it naming the missing view. If
    // tv_cancel is absent, lookups for tv_confirm and tv_title never run.
    missingId: {
      id = R.id.rc_punish_list;
      // findChildViewById returns a generically typed result, so a view of another class under
      // this id causes ClassCastException here instead of a null.
      RecyclerView rcPunishList = ViewBindings.findChildViewById(rootView, id);
      if (rcPunishList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutSelectPunishBottomViewBinding((LinearLayout) rootView, rcPunishList,
          tvCancel, tvConfirm, tvTitle);
    }
    // The resource name gives a readable id such as the package, type and entry of the missing
    // view in place of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
