/*
 * Binds the task-link list item layout to typed fields so callers need no id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required child by id and
 * builds an immutable holder, or throws a NullPointerException naming the first id it could not
 * find. getRoot returns the outer RelativeLayout.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskLinkListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTaskLink;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Not looked up by id. bind takes it directly from the root view, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDelete;

  private ItemTaskLinkListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTaskLink,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etTaskLink = etTaskLink;
    this.llDelete = llDelete;
    this.rlRoot = rlRoot;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_task_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLinkListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_task_link;
      EditText etTaskLink = ViewBindings.findChildViewById(rootView, id);
      if (etTaskLink == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead. A top view
      // that is not a RelativeLayout throws ClassCastException here, before tv_delete is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemTaskLinkListBinding((RelativeLayout) rootView, etTaskLink, llDelete, rlRoot,
          tvDelete);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // et_task_link is found but ll_delete is not, the message names ll_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
