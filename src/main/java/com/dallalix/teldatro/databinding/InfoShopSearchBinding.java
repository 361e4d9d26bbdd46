/*
 * Binds the info_shop_search layout: a LinearLayout root holding a search XEditText, a cancel
 * TextView, a result ListView, a loading area with an EasyArcLoading indicator and a separate none
 * layout. inflate builds the tree and passes it to bind, which resolves the six children by id and
 * builds the binding only when all are found. A missing child stops the chain at that point, so a
 * layout lacking several of them reports only the first in lookup order.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.EasyArcLoading;
import com.teldatro.widget.XEditText;

public final class InfoShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchLoadingLayout;

  @NonNull
  public final EasyArcLoading searchLoadingProgress;

  @NonNull
  public final RelativeLayout searchNoneLayout;

  @NonNull
  public final TextView shopSearchCancel;

  @NonNull
  public final XEditText shopSearchEdit;

  @NonNull
  public final ListView shopSearchList;

  private InfoShopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchLoadingLayout, @NonNull EasyArcLoading searchLoadingProgress,
      @NonNull RelativeLayout searchNoneLayout, @NonNull TextView shopSearchCancel,
      @NonNull XEditText shopSearchEdit, @NonNull ListView shopSearchList) {
    this.rootView = rootView;
    this.searchLoadingLayout = searchLoadingLayout;
    this.searchLoadingProgress = searchLoadingProgress;
    this.searchNoneLayout = searchNoneLayout;
    this.shopSearchCancel = shopSearchCancel;
    this.shopSearchEdit = shopSearchEdit;
    this.shopSearchList = shopSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, only decides layout params during inflation; the view joins it
    // through addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.info_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoShopSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: loading layout, progress, none layout, cancel, edit, list. For
      // example, if both the cancel and list views were missing, the thrown message would name
      // shop_search_cancel.
      id = R.id.search_loading_layout;
      RelativeLayout searchLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingLayout == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child of the root, so the progress view is
      // found even when it is nested deeper in the tree.
      id = R.id.search_loading_progress;
      EasyArcLoading searchLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingProgress == null) {
        break missingId;
      }

      id = R.id.search_none_layout;
      RelativeLayout searchNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNoneLayout == null) {
        break missingId;
      }

      id = R.id.shop_search_cancel;
      TextView shopSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchCancel == null) {
        break missingId;
      }

      id = R.id.shop_search_edit;
      XEditText shopSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchEdit == null) {
        break missingId;
      }

      id = R.id.shop_search_list;
      ListView shopSearchList = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchList == null) {
        break missingId;
      }

      // The constructor takes seven references, including the root, and stores them without
      // further checks.
      return new InfoShopSearchBinding((LinearLayout) rootView, searchLoadingLayout,
          searchLoadingProgress, searchNoneLayout, shopSearchCancel, shopSearchEdit, shopSearchList);
    }
    // The id at the break is the one that failed; getResourceName turns it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
