/*
 * Inflates or wraps pop_member_ship_item_new and exposes its single CheckBox together with the
 * LinearLayout root. Both inflate overloads end in bind, which must find the CheckBox by ID before
 * the private constructor can run, so a returned binding always holds a non-null CheckBox.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopMemberShipItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox popMemberShipItemTxtCb;

  private PopMemberShipItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox popMemberShipItemTxtCb) {
    this.rootView = rootView;
    this.popMemberShipItemTxtCb = popMemberShipItemTxtCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMemberShipItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMemberShipItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts to
    // LinearLayout, not parent; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_member_ship_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMemberShipItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that, if the CheckBox is absent, the code after the block can
    // report pop_member_ship_item_txt_cb by name.
    missingId: {
      id = R.id.pop_member_ship_item_txt_cb;
      CheckBox popMemberShipItemTxtCb = ViewBindings.findChildViewById(rootView, id);
      if (popMemberShipItemTxtCb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopMemberShipItemNewBinding((LinearLayout) rootView, popMemberShipItemTxtCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
