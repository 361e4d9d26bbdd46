/*
 * Binds the contact-search fragment layout to typed view references. Either inflate overload
 * builds the tree from R.layout.fragment_contact_search and passes its root to bind. bind looks up
 * five required children by id and stores them with the RelativeLayout root in one immutable
 * holder. Callers show getRoot and reach the select button, list, StateView background, bottom bar
 * and count text through the public final fields. Binding fails fast with an exception naming the
 * first id it cannot find.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;

public final class FragmentContactSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSelect;

  @NonNull
  public final RecyclerView fragmentContactSearchList;

  @NonNull
  public final StateView fragmentContactSearchListBg;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final TextView tvSelectNum;

  private FragmentContactSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSelect,
      @NonNull RecyclerView fragmentContactSearchList,
      @NonNull StateView fragmentContactSearchListBg,
      @NonNull RelativeLayout relateSelectBottom, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.fragmentContactSearchList = fragmentContactSearchList;
    this.fragmentContactSearchListBg = fragmentContactSearchListBg;
    this.relateSelectBottom = relateSelectBottom;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root for bind. A given
    // parent only supplies layout params, and attaching is done by hand below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves id holding the view that was
    // missing and the error names the first absent one in this order.
    missingId: {
      id = R.id.bt_select;
      TextView btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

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

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentContactSearchBinding((RelativeLayout) rootView, btSelect,
          fragmentContactSearchList, fragmentContactSearchListBg, relateSelectBottom,
          tvSelectNum);
    }
    // Turns the int id into its resource name for the message, for example
    // com.teldatro.lib_contacts:id/bt_select when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
