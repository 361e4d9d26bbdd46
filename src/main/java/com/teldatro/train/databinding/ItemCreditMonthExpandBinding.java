/*
 * Binds the item_credit_month_expand layout, whose root is a LinearLayoutCompat. It exposes a
 * LinearLayout, a RelativeLayout, a RecyclerView and four TextViews as public final fields. The
 * inflate overloads create the tree and pass it to bind, which is the only caller of the private
 * constructor. bind checks all seven children before constructing, so every field on a returned
 * instance is non-null. This class does not configure rvChild; it only holds the reference.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemCreditMonthExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llNotNone;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvSubtract;

  private ItemCreditMonthExpandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llNotNone, @NonNull RelativeLayout rlTitleLayout,
      @NonNull RecyclerView rvChild, @NonNull TextView tvAdd, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvNone, @NonNull TextView tvSubtract) {
    this.rootView = rootView;
    this.llNotNone = llNotNone;
    this.rlTitleLayout = rlTitleLayout;
    this.rvChild = rvChild;
    this.tvAdd = tvAdd;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNone = tvNone;
    this.tvSubtract = tvSubtract;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditMonthExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditMonthExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so LayoutParams match it. Attachment happens afterwards so the
    // returned root is the inflated layout.
    View root = inflater.inflate(R.layout.item_credit_month_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditMonthExpandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is ll_not_none, rl_title_layout, rv_child, tv_add, tv_group_title, tv_none,
    // tv_subtract. For example, if rv_child is absent, the first two are found, the break leaves
    // id as R.id.rv_child, and the last four are never searched.
    missingId: {
      id = R.id.ll_not_none;
      LinearLayout llNotNone = ViewBindings.findChildViewById(rootView, id);
      if (llNotNone == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_subtract;
      TextView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ItemCreditMonthExpandBinding((LinearLayoutCompat) rootView, llNotNone,
          rlTitleLayout, rvChild, tvAdd, tvGroupTitle, tvNone, tvSubtract);
    }
    // Converts the failing id to its resource name so the exception identifies the view by name,
    // not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
