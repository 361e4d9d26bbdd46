/*
 * Binds the delete_reason_sheet_dialog_fragment layout to typed view references, so callers get
 * each required widget without doing their own lookups. Both inflate overloads end in bind, which
 * resolves every child by id and stops at the first one absent. Only when all are found does it
 * build the immutable holder, whose getRoot hands back the root that was passed to bind.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.StateView;

public final class DeleteReasonSheetDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnTip;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child, so this field
   * never causes a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvCertificateList;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  private DeleteReasonSheetDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCommit, @NonNull TextView btnTip, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat llContent, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView rvCertificateList, @NonNull StateView stateview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnTip = btnTip;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rvCertificateList = rvCertificateList;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReasonSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteReasonSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params and the addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_reason_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReasonSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_tip;
      TextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root throws
      // ClassCastException here, after the first three lookups have already passed.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_certificate_list;
      RecyclerView rvCertificateList = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificateList == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is what lets all public fields be
      // @NonNull.
      return new DeleteReasonSheetDialogFragmentBinding((LinearLayoutCompat) rootView, btnCommit,
          btnTip, ivClose, llContent, llTitle, rvCertificateList, stateview, tvTitle);
    }
    // Example: if rv_certificate_list is absent, id still holds R.id.rv_certificate_list, and its
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
