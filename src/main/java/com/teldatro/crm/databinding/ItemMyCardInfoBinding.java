/*
 * Gives direct access to the head CircleTextView and ImageView, a nested LinearLayout and four
 * text views of the item_my_card_info layout. inflate produces the view tree and passes it to
 * bind. bind checks the seven required children in order and either builds the binding or throws,
 * naming the first absent id. The head is looked up both as a CircleTextView and as an ImageView
 * under separate ids, so the layout must contain both.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CircleTextView;

public final class ItemMyCardInfoBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; llRoot is a separate view found by id under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGiveEachOther;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private ItemMyCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvHead, @NonNull ImageView ivHead,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCompany, @NonNull TextView tvGiveEachOther,
      @NonNull TextView tvJob, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ctvHead = ctvHead;
    this.ivHead = ivHead;
    this.llRoot = llRoot;
    this.tvCompany = tvCompany;
    this.tvGiveEachOther = tvGiveEachOther;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done through addView, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_my_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // ctv_head is checked first, so if several ids are missing the message names ctv_head; tv_name
    // is reported only when all six ids before it are found.
    missingId: {
      id = R.id.ctv_head;
      // findChildViewById is generic, so its result is assigned to CircleTextView with no explicit
      // cast; a view of another type under this id fails with ClassCastException at this
      // assignment.
      CircleTextView ctvHead = ViewBindings.findChildViewById(rootView, id);
      if (ctvHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_give_each_other;
      TextView tvGiveEachOther = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveEachOther == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order must match the constructor, because the four TextView parameters would
      // still compile if swapped.
      return new ItemMyCardInfoBinding((LinearLayout) rootView, ctvHead, ivHead, llRoot, tvCompany,
          tvGiveEachOther, tvJob, tvName);
    }
    // Only reached after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
