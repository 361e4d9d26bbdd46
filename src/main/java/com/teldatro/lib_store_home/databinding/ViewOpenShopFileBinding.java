/*
 * Holds the views of the view_open_shop_file layout: a CardView, a RelativeLayout, a RecyclerView
 * and two text views under a LinearLayoutCompat root. The inflate overloads create the layout and
 * delegate to bind, which finds the five children in order and builds the holder, or throws with
 * the resource name of the first id it cannot find. Callers then fill the list and texts through
 * the public final fields.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ViewOpenShopFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as CardView, so the view with id ll_open_shop_file_list must be a CardView or bind fails
   * on the assignment with ClassCastException.
   */
  @NonNull
  public final CardView llOpenShopFileList;

  @NonNull
  public final RelativeLayout rlOpenShopAttachment;

  @NonNull
  public final RecyclerView rvOpenShopFileList;

  @NonNull
  public final TextView tvOpenShopAttachmentName;

  /**
   * This class changes no visibility; showing this text or the list is left to callers.
   */
  @NonNull
  public final TextView tvOpenShopFileListNone;

  private ViewOpenShopFileBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ViewOpenShopFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only by the addView below, which needs a non-null parent when it
    // is true; otherwise parent just supplies layout params.
    View root = inflater.inflate(R.layout.view_open_shop_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopFileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on break, it names the first of the five views not
    // found.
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

      // Reached only after all five lookups succeed; the cast fails if the root is not a
      // LinearLayoutCompat.
      return new ViewOpenShopFileBinding((LinearLayoutCompat) rootView, llOpenShopFileList,
          rlOpenShopAttachment, rvOpenShopFileList, tvOpenShopAttachmentName,
          tvOpenShopFileListNone);
    }
    // The resource name, not the raw int, goes into the message so the exception text identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
