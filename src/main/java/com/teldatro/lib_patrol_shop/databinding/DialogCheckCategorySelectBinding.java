/*
 * Gives typed access to the views of the dialog_check_category_select layout: a LinearLayoutCompat
 * root and eight child views. Both inflate overloads inflate the layout and hand the root to bind,
 * and a caller holding an already inflated root can call bind directly. bind looks up each child
 * by id in a fixed order and builds the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find. The instance keeps no state beyond its final view
 * references.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.MaxLimitRecyclerView;

public final class DialogCheckCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public view field is final and non-null once constructed, because bind calls the
   * constructor only after all eight lookups have returned a view.
   */
  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final ExpandIconView eivSubscribe;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout llSelectAlreadyLayout;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final MaxLimitRecyclerView rvAlreadySelect;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private DialogCheckCategorySelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnSelect, @NonNull ExpandIconView eivSubscribe,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayout llSelectAlreadyLayout, @NonNull RelativeLayout relateSelectBottom,
      @NonNull MaxLimitRecyclerView rvAlreadySelect, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.eivSubscribe = eivSubscribe;
    this.ivCloseDialog = ivCloseDialog;
    this.llContent = llContent;
    this.llSelectAlreadyLayout = llSelectAlreadyLayout;
    this.relateSelectBottom = relateSelectBottom;
    this.rvAlreadySelect = rvAlreadySelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent still
    // supplies layout params while the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.dialog_check_category_select, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCategorySelectBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // failed lookup. For example, if btn_select is found and eiv_subscribe is not, the exception
    // names eiv_subscribe.
    int id;
    missingId: {
      id = R.id.btn_select;
      // Searches below the given root; a null result breaks out of the block, and the remaining
      // lookups are skipped.
      FrameLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.eiv_subscribe;
      ExpandIconView eivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (eivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_select_already_layout;
      LinearLayout llSelectAlreadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAlreadyLayout == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.rv_already_select;
      MaxLimitRecyclerView rvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvAlreadySelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // class throws ClassCastException here.
      return new DialogCheckCategorySelectBinding((LinearLayoutCompat) rootView, btnSelect,
          eivSubscribe, ivCloseDialog, llContent, llSelectAlreadyLayout, relateSelectBottom,
          rvAlreadySelect, tvSelectNum);
    }
    // Converts the numeric id into its full resource name so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
