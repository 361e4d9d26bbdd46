/*
 * Binds the fragment_product_center layout to a holder with nine typed child views: a search
 * EditText with a clear ImageView and a search TextView, two inner LinearLayouts, a category
 * RecyclerView and a goods RecyclerView, a SmartRefreshLayout and a StateView. inflate builds the
 * tree from the layout and passes the root to bind, which resolves every child by id in one fixed
 * order. bind returns a holder only if all nine are present and otherwise throws an exception
 * naming the first gap, so callers can rely on every public field being non-null.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProductCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * An inner LinearLayout found by the ll_content id; it is distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcyCategory;

  /**
   * The second RecyclerView; it is kept apart from rcyCategory only by its id, since both share
   * the same type.
   */
  @NonNull
  public final RecyclerView rcyGoodsList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvSearch;

  private FragmentProductCenterBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llContent, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcyCategory, @NonNull RecyclerView rcyGoodsList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.rcyCategory = rcyCategory;
    this.rcyGoodsList = rcyGoodsList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; when attachToParent is
    // true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The lookup order et_search, iv_clear, ll_content, ll_search, rcy_category, rcy_goods_list,
    // smart_refresh_layout, stateview, tv_search decides which id is reported when several are
    // absent; for example, with iv_clear and tv_search both missing, iv_clear is the one named.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcy_category;
      RecyclerView rcyCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcyCategory == null) {
        break missingId;
      }

      id = R.id.rcy_goods_list;
      RecyclerView rcyGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rcyGoodsList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a LinearLayout
      // throws ClassCastException and not the missing-view exception.
      return new FragmentProductCenterBinding((LinearLayout) rootView, etSearch, ivClear, llContent,
          llSearch, rcyCategory, rcyGoodsList, smartRefreshLayout, stateview, tvSearch);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
