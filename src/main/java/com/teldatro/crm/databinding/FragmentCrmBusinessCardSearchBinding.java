/*
 * Gives typed access to the fragment_crm_business_card_search layout: a RelativeLayout root, a
 * RecyclerView list and a StateView found under ids prefixed fragment_contact_search_list. Both
 * inflate overloads create the tree and pass it to bind. bind searches the list first and the
 * StateView second, and creates the binding only when both exist. Unlike the other bindings here,
 * the root is typed as a RelativeLayout, both in the field and in getRoot.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;

public final class FragmentCrmBusinessCardSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentContactSearchList;

  @NonNull
  public final StateView fragmentContactSearchListBg;

  /**
   * Private, so the only route to an instance is bind, which supplies both children from the same
   * tree.
   */
  private FragmentCrmBusinessCardSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentContactSearchList,
      @NonNull StateView fragmentContactSearchListBg) {
    this.rootView = rootView;
    this.fragmentContactSearchList = fragmentContactSearchList;
    this.fragmentContactSearchListBg = fragmentContactSearchListBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmBusinessCardSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmBusinessCardSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards only if asked. This keeps a
    // single path that ends in bind.
    View root = inflater.inflate(R.layout.fragment_crm_business_card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmBusinessCardSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it on the failing lookup. If the list is
    // present but fragment_contact_search_list_bg is not, the reported id is the second one.
    missingId: {
      id = R.id.fragment_contact_search_list;
      RecyclerView fragmentContactSearchList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContactSearchList == null) {
        break missingId;
      }

      id = R.id.fragment_contact_search_list_bg;
      StateView fragmentContactSearchListBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContactSearchListBg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout whose root is another ViewGroup throws
      // ClassCastException here even when both children were found.
      return new FragmentCrmBusinessCardSearchBinding((RelativeLayout) rootView,
          fragmentContactSearchList, fragmentContactSearchListBg);
    }
    // Reports the missing view by its full resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
