/*
 * Gives typed access to the views of the fragment_contract_select_goods_list layout. Both inflate
 * overloads build the layout and pass its root to bind, and bind can also wrap a tree that was
 * inflated elsewhere. bind finds five required descendants by id and stores them, with the root,
 * in one instance whose fields are all final. If any of the five ids is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentContractSelectGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final LinearLayout llAddNewList;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final NestedScrollView nsvPage;

  @NonNull
  public final RecyclerView recycleview;

  private FragmentContractSelectGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddNew, @NonNull LinearLayout llAddNewList,
      @NonNull LinearLayout llEmptyPage, @NonNull NestedScrollView nsvPage,
      @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.llAddNew = llAddNew;
    this.llAddNewList = llAddNewList;
    this.llEmptyPage = llEmptyPage;
    this.nsvPage = nsvPage;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractSelectGoodsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractSelectGoodsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // the view is added below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contract_select_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractSelectGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break from this labelled block therefore leaves
    // id naming the first view not found, and the later ids are never searched.
    missingId: {
      id = R.id.ll_add_new;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.ll_add_new_list;
      LinearLayout llAddNewList = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewList == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.nsv_page;
      NestedScrollView nsvPage = ViewBindings.findChildViewById(rootView, id);
      if (nsvPage == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentContractSelectGoodsListBinding((LinearLayout) rootView, llAddNew,
          llAddNewList, llEmptyPage, nsvPage, recycleview);
    }
    // getResourceName gives the package:type/entry form of the id. A missing nsv_page is therefore
    // reported by name, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
