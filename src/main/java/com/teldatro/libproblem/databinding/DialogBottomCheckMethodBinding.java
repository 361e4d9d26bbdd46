/*
 * Holds the two BorderTextView buttons, a NestedScrollView and a RecyclerView of
 * dialog_bottom_check_method under a LinearLayout root. The inflate methods inflate the layout and
 * hand the root to bind. bind resolves btv_cancel, btv_confirm, nsv_content and recycle in that
 * order. If any of them is missing, bind throws a NullPointerException naming the first gap;
 * otherwise it returns a holder whose public fields are all non-null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomCheckMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * DialogBottomOrderBinding looks up the same recycle id; each binding searches only beneath its
   * own root, so the two stay independent.
   */
  @NonNull
  public final RecyclerView recycle;

  private DialogBottomCheckMethodBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvConfirm,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvConfirm = btvConfirm;
    this.nsvContent = nsvContent;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCheckMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned binding's root is the
    // layout root; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bottom_check_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCheckMethodBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The checks run in field order, so with btv_cancel present but btv_confirm missing, the
      // block exits with id equal to R.id.btv_confirm.
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a root that is not a LinearLayout
      // fails here.
      return new DialogBottomCheckMethodBinding((LinearLayout) rootView, btvCancel, btvConfirm,
          nsvContent, recycle);
    }
    // The message carries the full resource name of the missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
