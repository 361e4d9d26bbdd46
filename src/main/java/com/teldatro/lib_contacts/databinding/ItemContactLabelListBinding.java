/*
 * Binds the item_contact_label_list layout, whose root is a SwipeItemLayout, and exposes its five
 * required children as final public fields. The inflate overloads build the tree and pass it to
 * bind. bind looks each child up by id in a fixed order and stops at the first one not found with
 * a NullPointerException naming it, so a binding object is never built with a missing field. After
 * construction the binding keeps the same view references, and callers reach the root through
 * getRoot.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemContactLabelListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as SwipeItemLayout rather
   * than as a plain View.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView itemContactTagDelete;

  @NonNull
  public final LinearLayout itemContactTagLayout;

  @NonNull
  public final TextView itemContactTagMember;

  /**
   * Found by its own id in bind rather than copied from rootView; findViewById also checks the
   * view it is called on, so this reference equals the root only if the root itself carries that
   * id.
   */
  @NonNull
  public final SwipeItemLayout itemContactTagSwipeLayout;

  @NonNull
  public final TextView itemContactTagTitle;

  private ItemContactLabelListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull TextView itemContactTagDelete, @NonNull LinearLayout itemContactTagLayout,
      @NonNull TextView itemContactTagMember, @NonNull SwipeItemLayout itemContactTagSwipeLayout,
      @NonNull TextView itemContactTagTitle) {
    this.rootView = rootView;
    this.itemContactTagDelete = itemContactTagDelete;
    this.itemContactTagLayout = itemContactTagLayout;
    this.itemContactTagMember = itemContactTagMember;
    this.itemContactTagSwipeLayout = itemContactTagSwipeLayout;
    this.itemContactTagTitle = itemContactTagTitle;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLabelListBinding bind(@NonNull View rootView) {
    // Each lookup has its own null check so the message names exactly the absent field; for
    // example, a layout lacking item_contact_tag_layout passes the first check and fails at the
    // second with "Missing required view with ID: itemContactTagLayout".
    TextView itemContactTagDelete = rootView.findViewById(R.id.item_contact_tag_delete);
    if (itemContactTagDelete == null) {
      String missingId = "itemContactTagDelete";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout itemContactTagLayout = rootView.findViewById(R.id.item_contact_tag_layout);
    if (itemContactTagLayout == null) {
      String missingId = "itemContactTagLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView itemContactTagMember = rootView.findViewById(R.id.item_contact_tag_member);
    if (itemContactTagMember == null) {
      String missingId = "itemContactTagMember";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    SwipeItemLayout itemContactTagSwipeLayout = rootView.findViewById(R.id.item_contact_tag_swipe_layout);
    if (itemContactTagSwipeLayout == null) {
      String missingId = "itemContactTagSwipeLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView itemContactTagTitle = rootView.findViewById(R.id.item_contact_tag_title);
    if (itemContactTagTitle == null) {
      String missingId = "itemContactTagTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires bind's argument to be a SwipeItemLayout, otherwise a
    // ClassCastException is thrown after all five lookups succeed.
    return new ItemContactLabelListBinding((SwipeItemLayout) rootView, itemContactTagDelete,
        itemContactTagLayout, itemContactTagMember, itemContactTagSwipeLayout, itemContactTagTitle);
  }
}
