/*
 * Gives typed access to the views of the activity_work_group_invoice_detail layout: a LinearLayout
 * root holding two ImageViews and a RecyclerView. inflate builds the tree and hands its root to
 * bind. bind resolves the three ids in order and builds the binding through the private
 * constructor only when all are found.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ActivityWorkGroupInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rcyInvoiceList;

  private ActivityWorkGroupInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivImg,
      @NonNull RecyclerView rcyInvoiceList) {
    // All fields are final and set only here, so the binding keeps pointing at the same views for
    // as long as it exists.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rcyInvoiceList = rcyInvoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkGroupInvoiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkGroupInvoiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attachToRoot is false; the
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_group_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkGroupInvoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the return, and id still holds the missing view's id; for
    // example, without iv_img the message names iv_img and rcy_invoice_list is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rcy_invoice_list;
      RecyclerView rcyInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvoiceList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWorkGroupInvoiceDetailBinding((LinearLayout) rootView, ivBack, ivImg,
          rcyInvoiceList);
    }
    // Resolves the id to its package:id/entry name so the NullPointerException below identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
