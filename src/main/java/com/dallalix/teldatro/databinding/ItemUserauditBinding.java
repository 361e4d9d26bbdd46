/*
 * Holds typed references to the four text views of an item_useraudit row, rooted in a
 * RelativeLayout: form user, name, phone number and state. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks the four ids in a fixed order and either
 * returns a binding whose fields are all set or throws, naming the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemUserauditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemUserauditFormUser;

  @NonNull
  public final TextView itemUserauditName;

  @NonNull
  public final TextView itemUserauditPhoneNum;

  @NonNull
  public final TextView itemUserauditState;

  /**
   * Reached only from bind once all four lookups have succeeded, so no field is ever null.
   */
  private ItemUserauditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemUserauditFormUser, @NonNull TextView itemUserauditName,
      @NonNull TextView itemUserauditPhoneNum, @NonNull TextView itemUserauditState) {
    this.rootView = rootView;
    this.itemUserauditFormUser = itemUserauditFormUser;
    this.itemUserauditName = itemUserauditName;
    this.itemUserauditPhoneNum = itemUserauditPhoneNum;
    this.itemUserauditState = itemUserauditState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserauditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserauditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand afterwards, so
    // both inflate paths end in the same bind call.
    View root = inflater.inflate(R.layout.item_useraudit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserauditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Example: if form_user is found but item_useraudit_name is not, id still holds the name's id
    // when the break fires, so the message reports item_useraudit_name and the phone and state
    // lookups never run.
    missingId: {
      id = R.id.item_useraudit_form_user;
      TextView itemUserauditFormUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUserauditFormUser == null) {
        break missingId;
      }

      id = R.id.item_useraudit_name;
      TextView itemUserauditName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserauditName == null) {
        break missingId;
      }

      id = R.id.item_useraudit_phone_num;
      TextView itemUserauditPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (itemUserauditPhoneNum == null) {
        break missingId;
      }

      id = R.id.item_useraudit_state;
      TextView itemUserauditState = ViewBindings.findChildViewById(rootView, id);
      if (itemUserauditState == null) {
        break missingId;
      }

      return new ItemUserauditBinding((RelativeLayout) rootView, itemUserauditFormUser,
          itemUserauditName, itemUserauditPhoneNum, itemUserauditState);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
