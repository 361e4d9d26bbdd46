/*
 * Wraps dialog_choose_full_tag as typed fields: three TextViews, two RecyclerViews and a nested
 * LinearLayout, all under a LinearLayout root. The inflate overloads build the tree and delegate
 * to bind. bind resolves each child by id in declaration order and either constructs the holder or
 * throws on the first id it cannot find.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class DialogChooseFullTagBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * A LinearLayout child found by its own id; it is a separate view from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout llTagList;

  @NonNull
  public final RecyclerView recLeftTagList;

  @NonNull
  public final RecyclerView recTagList;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  private DialogChooseFullTagBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout llTagList, @NonNull RecyclerView recLeftTagList,
      @NonNull RecyclerView recTagList, @NonNull TextView saveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.llTagList = llTagList;
    this.recLeftTagList = recLeftTagList;
    this.recTagList = recTagList;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFullTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFullTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_full_tag, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params that
      // inflation derived from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFullTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both cancel_tv and save_tv are
      // absent, only cancel_tv is named.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ll_tag_list;
      LinearLayout llTagList = ViewBindings.findChildViewById(rootView, id);
      if (llTagList == null) {
        break missingId;
      }

      id = R.id.rec_left_tag_list;
      RecyclerView recLeftTagList = ViewBindings.findChildViewById(rootView, id);
      if (recLeftTagList == null) {
        break missingId;
      }

      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All six references are non-null here, which matches their @NonNull fields. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogChooseFullTagBinding((LinearLayout) rootView, cancelTv, llTagList,
          recLeftTagList, recTagList, saveTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
