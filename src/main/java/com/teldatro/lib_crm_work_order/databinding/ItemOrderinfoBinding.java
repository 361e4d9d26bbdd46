/*
 * Wraps the item_orderinfo layout: a CardView root holding five TextViews and one plain View.
 * inflate builds the tree and defers to bind, which looks up the six children in a fixed order and
 * builds the binding only after all are found. The first absent child stops the search, so the
 * NullPointerException names that one ID even if later ones are also missing. The fields are
 * public and final, set once by the private constructor.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemOrderinfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOrderCreatetime;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderProposer;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so a widget of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemOrderinfoBinding(@NonNull CardView rootView, @NonNull TextView tvOrderCreatetime,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderProposer, @NonNull TextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.tvOrderCreatetime = tvOrderCreatetime;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderProposer = tvOrderProposer;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orderinfo, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent;
    // passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups sets which ID is reported: with tv_order_name and tv_status
      // both absent, id holds tv_order_name when the break happens.
      id = R.id.tv_order_createtime;
      TextView tvOrderCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_proposer;
      TextView tvOrderProposer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProposer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemOrderinfoBinding((CardView) rootView, tvOrderCreatetime, tvOrderName,
          tvOrderNum, tvOrderProposer, tvStatus, view);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.teldatro.lib_crm_work_order:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
