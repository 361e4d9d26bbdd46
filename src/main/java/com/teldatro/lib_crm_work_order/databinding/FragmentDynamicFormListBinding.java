package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;

/**
 * Typed references to the id-bearing views of fragment_dynamic_form_list.
 */
public final class FragmentDynamicFormListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBatchCheck;

  @NonNull
  public final TextView tvBatchCheck;

  @NonNull
  public final TextView tvSelectCount;

  private FragmentDynamicFormListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll, @NonNull LinearLayout llBatchCheck, @NonNull TextView tvBatchCheck, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.llBatchCheck = llBatchCheck;
    this.tvBatchCheck = tvBatchCheck;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicFormListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_batch_check;
      LinearLayout llBatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCheck == null) {
        break missingId;
      }

      id = R.id.tv_batch_check;
      TextView tvBatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCheck == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new FragmentDynamicFormListBinding((LinearLayout) rootView, ivSelectAll, llBatchCheck, tvBatchCheck, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
