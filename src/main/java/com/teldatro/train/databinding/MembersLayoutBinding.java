/*
 * Binds members_layout, whose LinearLayout root holds a ListView and a TextView with the id
 * member_nodata. inflate creates the tree, and bind resolves both children before constructing the
 * binding, throwing if one is missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * A view binding for {@code layout/members_layout.xml}.
 */
@SuppressWarnings("all")
public final class MembersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView rather than a RecyclerView, so it takes a ListAdapter.
   */
  @NonNull
  public final ListView memberList;

  @NonNull
  public final TextView memberNodata;

  private MembersLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView memberList,
      @NonNull TextView memberNodata) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.memberNodata = memberNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.members_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // member_list is checked before member_nodata, so the first missing one is named in the
      // exception.
      id = R.id.member_list;
      ListView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.member_nodata;
      TextView memberNodata = ViewBindings.findChildViewById(rootView, id);
      if (memberNodata == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new MembersLayoutBinding((LinearLayout) rootView, memberList, memberNodata);
    }
    // Converts the integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
