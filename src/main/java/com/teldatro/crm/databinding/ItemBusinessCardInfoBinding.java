/*
 * Binds item_business_card_info, whose layout carries both a CircleTextView ctvHead and an
 * ImageView ivHead, plus a LinearLayout llRoot and five TextViews. Both inflate methods lead to
 * bind, which looks up all eight ids in order and builds the binding only when every one is
 * present, so each of the two head views is required. Callers then read the public final fields
 * and getRoot; no view is looked up again after bind.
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

public final class ItemBusinessCardInfoBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvType;

  private ItemBusinessCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvHead, @NonNull ImageView ivHead, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCompany, @NonNull TextView tvGiveEachOther, @NonNull TextView tvJob,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctvHead = ctvHead;
    this.ivHead = ivHead;
    this.llRoot = llRoot;
    this.tvCompany = tvCompany;
    this.tvGiveEachOther = tvGiveEachOther;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater hands back the layout root itself; the optional
    // addView below is the only attaching step.
    View root = inflater.inflate(R.layout.item_business_card_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // ctv_head is checked before iv_head, so a layout lacking both reports ctv_head; a layout
      // with only one of them still fails.
      id = R.id.ctv_head;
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemBusinessCardInfoBinding((LinearLayout) rootView, ctvHead, ivHead, llRoot,
          tvCompany, tvGiveEachOther, tvJob, tvName, tvType);
    }
    // Resolves the numeric id to its name for the message, so the message ends in id/tv_type when
    // only tv_type is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
