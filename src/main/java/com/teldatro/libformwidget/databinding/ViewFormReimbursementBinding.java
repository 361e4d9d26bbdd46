/*
 * Binds the reimbursement form layout: a CheckBox, two LinearLayouts, a RecyclerView, three
 * TextViews and a divider under a LinearLayout root. inflate creates the tree from its resource
 * and hands the root to bind; bind can also wrap a tree inflated elsewhere. bind searches for the
 * eight children in a fixed order and yields either a binding with all of them or a
 * NullPointerException naming the first one it could not find. Nothing here sets text, listeners
 * or adapters; the binding only holds references.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

/**
 * All fields are final and filled once by the private constructor, which bind alone invokes.
 */
public final class ViewFormReimbursementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout only after all eight lookups succeed,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVerification;

  @NonNull
  public final LinearLayout legalEntityLayout;

  /**
   * Like every child field, found under the root with the root itself excluded, so it can never be
   * the same object as rootView.
   */
  @NonNull
  public final LinearLayout llAddNew;

  /**
   * bind only locates this list; no adapter or layout manager is set here, so it shows no rows
   * until a caller provides them.
   */
  @NonNull
  public final RecyclerView rcyCostList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountChinese;

  @NonNull
  public final View vDivider;

  private ViewFormReimbursementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbVerification, @NonNull LinearLayout legalEntityLayout,
      @NonNull LinearLayout llAddNew, @NonNull RecyclerView rcyCostList, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalCountChinese,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbVerification = cbVerification;
    this.legalEntityLayout = legalEntityLayout;
    this.llAddNew = llAddNew;
    this.rcyCostList = rcyCostList;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountChinese = tvTotalCountChinese;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root have no container to build
    // LayoutParams and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment, when requested, is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.view_form_reimbursement, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormReimbursementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cb_verification;
      // The generic lookup casts to CheckBox, so a view with this id of an unrelated class throws
      // ClassCastException rather than the missing-view error.
      CheckBox cbVerification = ViewBindings.findChildViewById(rootView, id);
      if (cbVerification == null) {
        break missingId;
      }

      id = R.id.legal_entity_layout;
      LinearLayout legalEntityLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalEntityLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_new;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.rcy_cost_list;
      RecyclerView rcyCostList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCostList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count_chinese;
      TextView tvTotalCountChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountChinese == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so none of the arguments is null.
      return new ViewFormReimbursementBinding((LinearLayout) rootView, cbVerification,
          legalEntityLayout, llAddNew, rcyCostList, tvTitle, tvTotalCount, tvTotalCountChinese,
          vDivider);
    }
    // Example: if only tv_total_count_chinese is missing, the first six lookups pass, id holds
    // R.id.tv_total_count_chinese, and the message ends in that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
