/*
 * Binds one search result section. inflate builds item_search_content, and bind collects views
 * under a LinearLayout root: the arrow image, the menu LinearLayout, a RecyclerView for the
 * section's data, and the count and title text views. The public fields give callers direct access
 * to these views. Lookups run in the order of the body, and the first missing id stops binding
 * with a NullPointerException naming it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIvContentArrow;

  @NonNull
  public final LinearLayout llContentMenu;

  @NonNull
  public final RecyclerView rvContentData;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentTitle;

  private ItemSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIvContentArrow, @NonNull LinearLayout llContentMenu,
      @NonNull RecyclerView rvContentData, @NonNull TextView tvContentCount,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.ivIvContentArrow = ivIvContentArrow;
    this.llContentMenu = llContentMenu;
    this.rvContentData = rvContentData;
    this.tvContentCount = tvContentCount;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the section root layout parameters without being returned, and addView
    // attaches the root only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // For instance, a missing rv_content_data lets the arrow and menu lookups succeed, breaks at
    // the third step and reports rv_content_data, whatever the state of the count and title views.
    missingId: {
      id = R.id.iv_iv_content_arrow;
      ImageView ivIvContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIvContentArrow == null) {
        break missingId;
      }

      id = R.id.ll_content_menu;
      // The result is typed as LinearLayout, so a view with this id of another type fails at this
      // assignment with ClassCastException rather than being reported as missing.
      LinearLayout llContentMenu = ViewBindings.findChildViewById(rootView, id);
      if (llContentMenu == null) {
        break missingId;
      }

      id = R.id.rv_content_data;
      RecyclerView rvContentData = ViewBindings.findChildViewById(rootView, id);
      if (rvContentData == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, so every public field is
      // non-null.
      return new ItemSearchContentBinding((LinearLayout) rootView, ivIvContentArrow, llContentMenu,
          rvContentData, tvContentCount, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
