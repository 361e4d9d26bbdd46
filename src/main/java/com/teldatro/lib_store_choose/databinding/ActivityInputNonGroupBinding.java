/*
 * Binds the activity_input_non_group layout, rooted at a RelativeLayout, to typed fields for a
 * done button, a bottom LinearLayout, a RecyclerView, a StateView and a count TextView. inflate
 * loads the layout unattached and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all five are found.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public final class ActivityInputNonGroupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneInput;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvLabelCount;

  private ActivityInputNonGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneInput, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerview, @NonNull StateView stateview,
      @NonNull TextView tvLabelCount) {
    this.rootView = rootView;
    this.btnDoneInput = btnDoneInput;
    this.llBottom = llBottom;
    this.recyclerview = recyclerview;
    this.stateview = stateview;
    this.tvLabelCount = tvLabelCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputNonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputNonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_non_group, parent, false);
    if (attachToParent) {
      // parent is Nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputNonGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_done_input;
      Button btnDoneInput = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneInput == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // If this lookup fails, id is left at R.id.recyclerview, and stateview and tv_label_count
      // are never searched.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_label_count;
      TextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException.
      return new ActivityInputNonGroupBinding((RelativeLayout) rootView, btnDoneInput, llBottom,
          recyclerview, stateview, tvLabelCount);
    }
    // Reached only by a break; getResourceName converts the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
