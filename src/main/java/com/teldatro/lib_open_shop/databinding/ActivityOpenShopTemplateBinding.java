/*
 * Binds the activity_open_shop_template layout, whose RelativeLayout root holds a header with back
 * image and title text. It also holds a search field of type XEditText, search and confirm
 * FrameLayouts with a confirm text, a RecyclerView and a StateView. The inflate overloads create
 * the tree and pass it to bind. bind looks up the nine children in order and returns a binding
 * only when all are present, otherwise throwing a NullPointerException with the first missing id's
 * resource name.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityOpenShopTemplateBinding implements ViewBinding {
  /**
   * The RelativeLayout root, separate from rlHeader, which is a child found by id.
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
   * Private; reached only from bind once all nine lookups have succeeded.
   */
  private ActivityOpenShopTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull XEditText etScreenTextWord,
      @NonNull FrameLayout flCheckSearch, @NonNull FrameLayout flConfirm, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvOpenShopTemplate,
      @NonNull StateView stateview, @NonNull TextView tvGlobalName) {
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

  /**
   * Inflates unattached with no parent, so the root's layout params come from no parent and it
   * must be added by the caller.
   */
  @NonNull
  public static ActivityOpenShopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attachment is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_shop_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShopTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the view that was
    // not found. Order is btn_confirm first and tv_global_name last, and that order decides which
    // id a failure reports.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_screen_text_word;
      // The found view is cast to XEditText at assignment; if the layout places another view type
      // under this id, binding throws ClassCastException here instead.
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

      // The root must be a RelativeLayout; this cast is the last check before the binding is
      // built.
      return new ActivityOpenShopTemplateBinding((RelativeLayout) rootView, btnConfirm,
          etScreenTextWord, flCheckSearch, flConfirm, ivBack, rlHeader, rvOpenShopTemplate,
          stateview, tvGlobalName);
    }
    // Only after a break: turns the missing numeric id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
