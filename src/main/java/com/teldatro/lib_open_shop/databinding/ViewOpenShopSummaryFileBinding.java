/*
 * Holds the views of the view_open_shop_summary_file layout under its LinearLayoutCompat root: a
 * CardView, a RelativeLayout, a RecyclerView and two TextViews. Both inflate overloads inflate
 * that layout and pass its root to bind, which looks up each id in order and throws at the first
 * one missing, so a returned binding has all five views set.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ViewOpenShopSummaryFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed CardView, so the element with this id must be a CardView or subclass; another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CardView llOpenShopFileList;

  @NonNull
  public final RelativeLayout rlOpenShopAttachment;

  @NonNull
  public final RecyclerView rvOpenShopFileList;

  @NonNull
  public final TextView tvOpenShopAttachmentName;

  @NonNull
  public final TextView tvOpenShopFileListNone;

  private ViewOpenShopSummaryFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView llOpenShopFileList, @NonNull RelativeLayout rlOpenShopAttachment,
      @NonNull RecyclerView rvOpenShopFileList, @NonNull TextView tvOpenShopAttachmentName,
      @NonNull TextView tvOpenShopFileListNone) {
    this.rootView = rootView;
    this.llOpenShopFileList = llOpenShopFileList;
    this.rlOpenShopAttachment = rlOpenShopAttachment;
    this.rvOpenShopFileList = rvOpenShopFileList;
    this.tvOpenShopAttachmentName = tvOpenShopAttachmentName;
    this.tvOpenShopFileListNone = tvOpenShopFileListNone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenShopSummaryFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopSummaryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type, and false keeps the
    // inflater from attaching, so the layout root rather than the parent is what bind receives.
    View root = inflater.inflate(R.layout.view_open_shop_summary_file, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException; the root is
    // attached before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopSummaryFileBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the error code after this block with id still set to the id
    // just searched, so tv_open_shop_file_list_none is reported only when the four ids before it
    // were found.
    missingId: {
      id = R.id.ll_open_shop_file_list;
      CardView llOpenShopFileList = ViewBindings.findChildViewById(rootView, id);
      if (llOpenShopFileList == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_attachment;
      RelativeLayout rlOpenShopAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopAttachment == null) {
        break missingId;
      }

      id = R.id.rv_open_shop_file_list;
      RecyclerView rvOpenShopFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenShopFileList == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_attachment_name;
      TextView tvOpenShopAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_file_list_none;
      TextView tvOpenShopFileListNone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopFileListNone == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another class fails here
      // with ClassCastException.
      return new ViewOpenShopSummaryFileBinding((LinearLayoutCompat) rootView,
          llOpenShopFileList, rlOpenShopAttachment, rvOpenShopFileList, tvOpenShopAttachmentName,
          tvOpenShopFileListNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
