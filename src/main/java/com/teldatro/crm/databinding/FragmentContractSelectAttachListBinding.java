/*
 * Binds the fragment_contract_select_attach_list layout, keeping its LinearLayout root, three
 * LinearLayout sections, a MultiFilesSelectView and a NestedScrollView. Callers either inflate it
 * through one of the inflate overloads or bind a tree that already exists. Both paths end in bind,
 * which checks the five ids in declaration order and throws a NullPointerException naming the
 * first one not found. Because the constructor is private, no instance can exist with a missing
 * view.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;

public final class FragmentContractSelectAttachListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final LinearLayout llAddNewList;

  @NonNull
  public final LinearLayout llEmptyPage;

  /**
   * Must be a MultiFilesSelectView in the layout, or bind fails with ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final MultiFilesSelectView multiFileSelect;

  @NonNull
  public final NestedScrollView nsvPage;

  private FragmentContractSelectAttachListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddNew, @NonNull LinearLayout llAddNewList,
      @NonNull LinearLayout llEmptyPage, @NonNull MultiFilesSelectView multiFileSelect,
      @NonNull NestedScrollView nsvPage) {
    this.rootView = rootView;
    this.llAddNew = llAddNew;
    this.llAddNewList = llAddNewList;
    this.llEmptyPage = llEmptyPage;
    this.multiFileSelect = multiFileSelect;
    this.nsvPage = nsvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractSelectAttachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractSelectAttachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching happens on the next lines and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contract_select_attach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractSelectAttachListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three of the lookups are LinearLayouts, so a layout that swaps the ids of two of them still
    // binds without error, but with those fields pointing at each other's views.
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

      id = R.id.multi_file_select;
      MultiFilesSelectView multiFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (multiFileSelect == null) {
        break missingId;
      }

      id = R.id.nsv_page;
      NestedScrollView nsvPage = ViewBindings.findChildViewById(rootView, id);
      if (nsvPage == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new FragmentContractSelectAttachListBinding((LinearLayout) rootView, llAddNew,
          llAddNewList, llEmptyPage, multiFileSelect, nsvPage);
    }
    // Example: with ll_empty_page missing, id holds R.id.ll_empty_page and the message ends in
    // :id/ll_empty_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
