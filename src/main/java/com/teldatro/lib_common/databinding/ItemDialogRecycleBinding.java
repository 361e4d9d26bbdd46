/*
 * Binds the item_dialog_recycle layout: a LinearLayout root with title, cancel and confirm
 * TextView widgets and a RecyclerView for the list. Both inflate overloads end in bind, so views
 * created by inflate and views passed in directly are checked the same way. bind looks up the four
 * ids one after another and returns a binding built from all of them. If any is missing, it throws
 * a NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemDialogRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDialogRecycleCancelTv;

  @NonNull
  public final TextView itemDialogRecycleConfirmTv;

  @NonNull
  public final RecyclerView itemDialogRecycleListRv;

  @NonNull
  public final TextView itemDialogRecycleTitleTv;

  private ItemDialogRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDialogRecycleCancelTv, @NonNull TextView itemDialogRecycleConfirmTv,
      @NonNull RecyclerView itemDialogRecycleListRv, @NonNull TextView itemDialogRecycleTitleTv) {
    this.rootView = rootView;
    this.itemDialogRecycleCancelTv = itemDialogRecycleCancelTv;
    this.itemDialogRecycleConfirmTv = itemDialogRecycleConfirmTv;
    this.itemDialogRecycleListRv = itemDialogRecycleListRv;
    this.itemDialogRecycleTitleTv = itemDialogRecycleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, which bind expects. When
    // attachToParent is true the root is added to parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_dialog_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRecycleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw after the block reports the lookup that failed.
    int id;
    missingId: {
      id = R.id.item_dialog_recycle_cancel_tv;
      TextView itemDialogRecycleCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRecycleCancelTv == null) {
        break missingId;
      }

      id = R.id.item_dialog_recycle_confirm_tv;
      TextView itemDialogRecycleConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRecycleConfirmTv == null) {
        break missingId;
      }

      id = R.id.item_dialog_recycle_list_rv;
      RecyclerView itemDialogRecycleListRv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRecycleListRv == null) {
        break missingId;
      }

      // The title is checked last, so if both cancel and title are missing the message names the
      // cancel id.
      id = R.id.item_dialog_recycle_title_tv;
      TextView itemDialogRecycleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRecycleTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemDialogRecycleBinding((LinearLayout) rootView, itemDialogRecycleCancelTv,
          itemDialogRecycleConfirmTv, itemDialogRecycleListRv, itemDialogRecycleTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
