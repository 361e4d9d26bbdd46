/*
 * Binds the views of the activity_new_product_template layout into typed fields, with the root
 * taken as a RelativeLayout. Either inflate overload creates the tree and hands its root to bind,
 * which can also wrap a tree inflated elsewhere. bind searches for nine required descendants by id
 * in a fixed order. It throws naming the first absent one; otherwise it constructs the binding,
 * whose fields keep those references unchanged.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityNewProductTemplateBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvOpenShopTemplate;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvGlobalName;

  /**
   * Only bind calls this, once all nine views are in hand, so no argument is re-checked.
   */
  private ActivityNewProductTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull XEditText etScreenTextWord,
      @NonNull FrameLayout flCheckSearch, @NonNull FrameLayout flConfirm,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvOpenShopTemplate, @NonNull StateView stateview,
      @NonNull TextView tvGlobalName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.flConfirm = flConfirm;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rvOpenShopTemplate = rvOpenShopTemplate;
    this.stateview = stateview;
    this.tvGlobalName = tvGlobalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's own layout_* attributes are not turned into
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching would make inflate return the parent.
    // The new view is needed for bind, and passing parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_new_product_template, parent, false);
    // A true flag needs a non-null parent; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search and breaking on null means that, after the block, id names the
    // first missing view in this order.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById only searches inside rootView, at any depth. It returns null for a
      // rootView that is not a ViewGroup, so such a view is reported missing at btn_confirm.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_check_search;
      FrameLayout flCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (flCheckSearch == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_open_shop_template;
      RecyclerView rvOpenShopTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenShopTemplate == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      return new ActivityNewProductTemplateBinding((RelativeLayout) rootView, btnConfirm,
          etScreenTextWord, flCheckSearch, flConfirm, ivBack, rlHeader, rvOpenShopTemplate,
          stateview, tvGlobalName);
    }
    // Full resource name of the missing id in package:id/name form, for example ending in
    // :id/stateview when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
