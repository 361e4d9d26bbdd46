/*
 * Binds three required child views of fragment_user_address_clue, a CircleImageView, a
 * LinearLayoutCompat and a RecyclerView, under a RelativeLayout root. Both inflate overloads lead
 * to bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one missing, and otherwise builds the binding through the private constructor.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentUserAddressClueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAddApproval;

  /**
   * ll_empty is a LinearLayoutCompat here, while other bindings in this package type the same id
   * as LinearLayout. Each binding expects the type its own layout uses under that id.
   */
  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvRecordList;

  private FragmentUserAddressClueBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAddApproval, @NonNull LinearLayoutCompat llEmpty,
      @NonNull RecyclerView rvRecordList) {
    this.rootView = rootView;
    this.ivAddApproval = ivAddApproval;
    this.llEmpty = llEmpty;
    this.rvRecordList = rvRecordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddressClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAddressClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_address_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAddressClueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iv_add_approval is found but ll_empty is missing, id equals R.id.ll_empty at the break,
    // and rv_record_list is never looked up.
    missingId: {
      id = R.id.iv_add_approval;
      CircleImageView ivAddApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivAddApproval == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      // Runs only when all three views are found, and it casts the root to RelativeLayout.
      return new FragmentUserAddressClueBinding((RelativeLayout) rootView, ivAddApproval, llEmpty,
          rvRecordList);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
