/*
 * Wraps the item_org_all layout, a LinearLayout root holding a TextView and an ImageView child.
 * The inflate overloads hand the inflated root to bind, which looks up both children by id and
 * reuses the root as itemContactLayout. It calls the private constructor only when both children
 * are present.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ItemOrgAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  /**
   * bind passes one LinearLayout as both rootView and itemContactLayout, so the field and
   * getRoot() return the same object.
   */
  private ItemOrgAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect) {
    this.rootView = rootView;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and performed by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_org_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Because the root doubles as itemContactLayout, this cast runs first: a root that is not a
      // LinearLayout fails with ClassCastException before either child is looked up.
      LinearLayout itemContactLayout = (LinearLayout) rootView;

      id = R.id.item_contact_name;
      TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_select;
      ImageView itemContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelect == null) {
        break missingId;
      }

      return new ItemOrgAllBinding((LinearLayout) rootView, itemContactLayout, itemContactName,
          itemContactSelect);
    }
    // id still holds the id of the lookup that returned null, with item_contact_name checked
    // before item_contact_select, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
