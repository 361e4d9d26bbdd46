/*
 * Binds the item_contact_org_list layout, a ConstraintLayout row with a name, a role label, a
 * selection image and an icon frame. The inflate methods create the tree and pass its root to
 * bind. bind uses the root itself as itemContactLayout and finds the other four views by id, in
 * order. If any of them is missing, bind stops and throws a NullPointerException naming that
 * view's id.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemContactOrgListBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code androidx.constraintlayout.widget.ConstraintLayout}.
 *
 * <p>The root view is returned by {@link ItemContactOrgListBinding#getRoot}.
 */
public final class ItemContactOrgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root into it instead of searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final TextView tvRoleName;

  private ItemContactOrgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect, @NonNull FrameLayout itemIcon,
      @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemIcon = itemIcon;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately, so bind always
    // receives this layout's own root and never the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_contact_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOrgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched. No id is assigned here, but every break below follows an
      // assignment, so id always has a value when the error is built.
      ConstraintLayout itemContactLayout = (ConstraintLayout) rootView;

      id = R.id.item_contact_name;
      // The search runs beneath rootView, not in the whole window, so only this row's name view
      // can match.
      TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_select;
      ImageView itemContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelect == null) {
        break missingId;
      }

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ItemContactOrgListBinding((ConstraintLayout) rootView, itemContactLayout,
          itemContactName, itemContactSelect, itemIcon, tvRoleName);
    }
    // id names the first view not found; for example, a row missing its icon frame produces a
    // message that ends in id/item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
