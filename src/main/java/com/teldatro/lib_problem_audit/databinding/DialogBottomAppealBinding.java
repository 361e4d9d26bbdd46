/*
 * Gives typed access to the ten views of dialog_bottom_appeal: an EditText, an ExpandIconView, a
 * BorderTextView, an ImageView, a nested LinearLayout, three RecyclerViews and two TextViews. An
 * inflate overload builds the layout unattached, optionally adds it to a parent, and passes the
 * root to bind. bind checks the ten ids one after another, so only the first absent id is reported
 * even if several are missing. It constructs the binding only when every lookup succeeds, and the
 * final fields are set once.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;

public final class DialogBottomAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * A custom type from com.teldatro.widget. The assignment in bind casts to it, so another view
   * class under eiv_state throws ClassCastException.
   */
  @NonNull
  public final ExpandIconView eivState;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView recycleItems;

  @NonNull
  public final RecyclerView recycleReason;

  @NonNull
  public final RecyclerView recycleType;

  @NonNull
  public final TextView tvDescribeNum;

  /**
   * tvSend is a BorderTextView while the other tv fields are plain TextViews, so changing its
   * class in the layout requires changing this field too.
   */
  @NonNull
  public final BorderTextView tvSend;

  @NonNull
  public final TextView tvState;

  private DialogBottomAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull ExpandIconView eivState, @NonNull ImageView imgClose,
      @NonNull LinearLayout llState, @NonNull RecyclerView recycleItems,
      @NonNull RecyclerView recycleReason, @NonNull RecyclerView recycleType,
      @NonNull TextView tvDescribeNum, @NonNull BorderTextView tvSend, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.eivState = eivState;
    this.imgClose = imgClose;
    this.llState = llState;
    this.recycleItems = recycleItems;
    this.recycleReason = recycleReason;
    this.recycleType = recycleType;
    this.tvDescribeNum = tvDescribeNum;
    this.tvSend = tvSend;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case, so the root is never added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_appeal, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAppealBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.eiv_state;
      ExpandIconView eivState = ViewBindings.findChildViewById(rootView, id);
      if (eivState == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // The three lists are checked in the order items, reason, type. If reason and type are both
      // absent, only recycle_reason is reported.
      id = R.id.recycle_items;
      RecyclerView recycleItems = ViewBindings.findChildViewById(rootView, id);
      if (recycleItems == null) {
        break missingId;
      }

      id = R.id.recycle_reason;
      RecyclerView recycleReason = ViewBindings.findChildViewById(rootView, id);
      if (recycleReason == null) {
        break missingId;
      }

      id = R.id.recycle_type;
      RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
      if (recycleType == null) {
        break missingId;
      }

      id = R.id.tv_describe_num;
      TextView tvDescribeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BorderTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Only reached with all ten views found; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogBottomAppealBinding((LinearLayout) rootView, edtInput, eivState, imgClose,
          llState, recycleItems, recycleReason, recycleType, tvDescribeNum, tvSend, tvState);
    }
    // For example, with everything through tv_describe_num present but tv_send absent, id holds
    // tv_send and getResourceName gives its package:id/tv_send name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
