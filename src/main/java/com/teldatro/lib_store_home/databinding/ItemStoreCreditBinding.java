/*
 * Gives typed access to the six child views of the item_store_credit layout, a LinearLayout root
 * holding a SimpleProgressBar and five TextViews. inflate builds the layout and passes the root to
 * bind, which finds each child by id in declaration order and constructs the binding only when all
 * of them are found. Any missing id becomes a NullPointerException naming its resource, so a
 * layout that lacks one of these ids fails at bind time rather than later, when a field is used.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemStoreCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fails with ClassCastException if the view with id spb_credit is not a SimpleProgressBar.
   */
  @NonNull
  public final SimpleProgressBar spbCredit;

  @NonNull
  public final TextView tvCreditDescription;

  @NonNull
  public final TextView tvCreditValue;

  @NonNull
  public final TextView tvDelegateOperation;

  @NonNull
  public final TextView tvDelegateTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemStoreCreditBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar spbCredit, @NonNull TextView tvCreditDescription,
      @NonNull TextView tvCreditValue, @NonNull TextView tvDelegateOperation,
      @NonNull TextView tvDelegateTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.spbCredit = spbCredit;
    this.tvCreditDescription = tvCreditDescription;
    this.tvCreditValue = tvCreditValue;
    this.tvDelegateOperation = tvDelegateOperation;
    this.tvDelegateTitle = tvDelegateTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's declared layout parameters are not applied, and the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build layout parameters for the root.
    View root = inflater.inflate(R.layout.item_store_credit, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCreditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these checks decides the reported id: if spb_credit and tv_update_time are
      // both absent, spb_credit is named.
      id = R.id.spb_credit;
      SimpleProgressBar spbCredit = ViewBindings.findChildViewById(rootView, id);
      if (spbCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_description;
      TextView tvCreditDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDescription == null) {
        break missingId;
      }

      id = R.id.tv_credit_value;
      TextView tvCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tv_delegate_operation;
      TextView tvDelegateOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegateOperation == null) {
        break missingId;
      }

      id = R.id.tv_delegate_title;
      TextView tvDelegateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegateTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ItemStoreCreditBinding((LinearLayout) rootView, spbCredit, tvCreditDescription,
          tvCreditValue, tvDelegateOperation, tvDelegateTitle, tvUpdateTime);
    }
    // Reached only through a break, with id left at the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
