/*
 * Holds typed references to the views of the item_contact_label layout, so callers can use them
 * without looking up ids themselves. The inflate methods create the layout and pass its root to
 * bind; bind can also wrap a view that already exists. bind finds each required child by id, and
 * the private constructor only stores what bind found. Every instance therefore holds six non-null
 * references that never change.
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
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemContactLabelBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code com.teldatro.widget.SwipeItemLayout}.
 *
 * <p>The root view is returned by {@link ItemContactLabelBinding#getRoot}.
 */
public final class ItemContactLabelBinding implements ViewBinding {
  @NonNull
  private final com.teldatro.widget.SwipeItemLayout rootView;

  @NonNull
  public final TextView itemContactTagDelete;

  @NonNull
  public final LinearLayout itemContactTagLayout;

  @NonNull
  public final TextView itemContactTagMember;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final com.teldatro.widget.SwipeItemLayout itemContactTagSwipeLayout;

  @NonNull
  public final TextView itemContactTagTitle;

  private ItemContactLabelBinding(@NonNull com.teldatro.widget.SwipeItemLayout rootView,
      @NonNull TextView itemContactTagDelete, @NonNull LinearLayout itemContactTagLayout,
      @NonNull TextView itemContactTagMember,
      @NonNull com.teldatro.widget.SwipeItemLayout itemContactTagSwipeLayout,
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
  public com.teldatro.widget.SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's layout parameters, and the
    // view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root. attachToRoot stays
    // false because with true the inflater would return the parent rather than the new root, and
    // bind would then search the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_contact_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so breaking out of this block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.item_contact_tag_delete;
      TextView itemContactTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagDelete == null) {
        break missingId;
      }

      id = R.id.item_contact_tag_layout;
      LinearLayout itemContactTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_tag_member;
      TextView itemContactTagMember = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagMember == null) {
        break missingId;
      }

      // No id is set here because the root itself fills this field, so if the title below is
      // missing, the error still names the title's id.
      com.teldatro.widget.SwipeItemLayout itemContactTagSwipeLayout = (com.teldatro.widget.SwipeItemLayout) rootView;

      id = R.id.item_contact_tag_title;
      TextView itemContactTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagTitle == null) {
        break missingId;
      }

      return new ItemContactLabelBinding((com.teldatro.widget.SwipeItemLayout) rootView,
          itemContactTagDelete, itemContactTagLayout, itemContactTagMember,
          itemContactTagSwipeLayout, itemContactTagTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing title gives a
    // message ending in id/item_contact_tag_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
