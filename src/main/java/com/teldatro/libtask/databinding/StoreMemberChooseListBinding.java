/*
 * Holds typed references to the store_member_choose_list layout, whose root is a
 * MaxHeightLinearLayout that also serves as llContent. The other children are a FrameLayout body,
 * a LinearLayoutCompat title bar, a RecyclerView, a StateView and three TextViews. inflate creates
 * the tree and passes its root to bind; bind can also wrap an existing tree. bind finds each child
 * by ID, throws on the first one missing, and only then builds the instance, so every field is
 * non-null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;

public final class StoreMemberChooseListBinding implements ViewBinding {
  /**
   * Same object as llContent. getRoot returns it typed as MaxHeightLinearLayout.
   */
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final FrameLayout llBody;

  @NonNull
  public final MaxHeightLinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rvStoreGroup;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private StoreMemberChooseListBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull FrameLayout llBody, @NonNull MaxHeightLinearLayout llContent,
      @NonNull LinearLayoutCompat llTitle, @NonNull RecyclerView rvStoreGroup,
      @NonNull StateView stateView, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rvStoreGroup = rvStoreGroup;
    this.stateView = stateView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMemberChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached and its root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMemberChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the MaxHeightLinearLayout itself, not the parent,
    // which bind needs to cast. Attachment is done separately below.
    View root = inflater.inflate(R.layout.store_member_choose_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMemberChooseListBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the ID just tried, so the exception below names the first
    // missing child and the later lookups are skipped.
    missingId: {
      id = R.id.ll_body;
      FrameLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      // The root is cast here, after ll_body has been found. A root of another type throws
      // ClassCastException only when ll_body exists; otherwise the missing-view exception comes
      // first.
      MaxHeightLinearLayout llContent = (MaxHeightLinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_store_group;
      // The assignment casts to RecyclerView implicitly. A view of another type under
      // rv_store_group throws ClassCastException instead of breaking out.
      RecyclerView rvStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreGroup == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is camel case, so the message for a missing view shows
      // stateView.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llContent, so both fields refer to the same
      // object.
      return new StoreMemberChooseListBinding((MaxHeightLinearLayout) rootView, llBody, llContent,
          llTitle, rvStoreGroup, stateView, tvCancel, tvSure, tvTitle);
    }
    // Builds the message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
