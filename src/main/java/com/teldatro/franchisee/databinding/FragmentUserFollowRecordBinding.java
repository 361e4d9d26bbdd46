/*
 * Binds the same three ids as the address-clue binding, iv_add_approval, ll_empty and
 * rv_record_list, with the same types, but resolves them in fragment_user_follow_record under a
 * RelativeLayout root. inflate builds the layout and hands its root to bind. bind checks the ids
 * in that order and either builds the binding or throws for the first one missing.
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

public final class FragmentUserFollowRecordBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the supplied root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAddApproval;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvRecordList;

  private FragmentUserFollowRecordBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentUserFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_follow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFollowRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups search only descendants of the root. If ll_empty is absent, the break leaves id
    // at R.id.ll_empty, and rv_record_list is skipped.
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

      // Reached only after all three lookups succeed. A root of another layout type throws
      // ClassCastException here.
      return new FragmentUserFollowRecordBinding((RelativeLayout) rootView, ivAddApproval, llEmpty,
          rvRecordList);
    }
    // Converts the failed lookup's id into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
