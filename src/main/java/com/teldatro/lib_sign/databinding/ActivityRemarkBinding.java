/*
 * Binds the activity_remark layout, whose root is a LinearLayout, holding an EditText, a
 * TagFlowLayout, a StateView and a TextView named for a content number, to final fields. inflate
 * produces the root and delegates to bind. bind resolves the four children in order and constructs
 * the binding only if none is missing; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.StateView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TagFlowLayout llFlowLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvContentNumber;

  private ActivityRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TagFlowLayout llFlowLayout, @NonNull StateView stateView,
      @NonNull TextView tvContentNumber) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llFlowLayout = llFlowLayout;
    this.stateView = stateView;
    this.tvContentNumber = tvContentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root; attaching to parent is done by
    // hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order is et_content, ll_flow_layout, state_view, tv_content_number; a layout lacking only
    // tv_content_number still passes the first three checks and then fails naming
    // tv_content_number.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_flow_layout;
      TagFlowLayout llFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFlowLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_content_number;
      TextView tvContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNumber == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; a different root type raises a
      // ClassCastException here.
      return new ActivityRemarkBinding((LinearLayout) rootView, etContent, llFlowLayout, stateView,
          tvContentNumber);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
