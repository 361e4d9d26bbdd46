/*
 * Binds the header of a contact list to typed references to nine child views: three LinearLayouts,
 * four FrameLayouts, an ImageView and a TextView, all under a LinearLayout root. The inflate
 * overloads create the tree from R.layout.item_contact_header and pass it to bind. bind resolves
 * the nine ids in a fixed order and returns one immutable holder. If the layout lacks any of them,
 * bind throws with that id's name instead of returning a partial holder.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ItemContactHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContactAllLayout;

  @NonNull
  public final ImageView itemContactAllSelect;

  @NonNull
  public final FrameLayout itemContactDutyLayout;

  @NonNull
  public final FrameLayout itemContactLabelLayout;

  @NonNull
  public final FrameLayout itemContactOrgLayout;

  @NonNull
  public final FrameLayout itemContactRoleLayout;

  @NonNull
  public final LinearLayout llHistoryGroup;

  @NonNull
  public final LinearLayout llOrgAndTag;

  @NonNull
  public final TextView tvContactAll;

  /**
   * Private, so a holder exists only after all nine lookups succeed. Its fields are final, so it
   * always describes the tree it was built from.
   */
  private ItemContactHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContactAllLayout, @NonNull ImageView itemContactAllSelect,
      @NonNull FrameLayout itemContactDutyLayout, @NonNull FrameLayout itemContactLabelLayout,
      @NonNull FrameLayout itemContactOrgLayout, @NonNull FrameLayout itemContactRoleLayout,
      @NonNull LinearLayout llHistoryGroup, @NonNull LinearLayout llOrgAndTag,
      @NonNull TextView tvContactAll) {
    this.rootView = rootView;
    this.itemContactAllLayout = itemContactAllLayout;
    this.itemContactAllSelect = itemContactAllSelect;
    this.itemContactDutyLayout = itemContactDutyLayout;
    this.itemContactLabelLayout = itemContactLabelLayout;
    this.itemContactOrgLayout = itemContactOrgLayout;
    this.itemContactRoleLayout = itemContactRoleLayout;
    this.llHistoryGroup = llHistoryGroup;
    this.llOrgAndTag = llOrgAndTag;
    this.tvContactAll = tvContactAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the header root itself, which bind needs. Attaching
    // afterwards through addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with one exit for all failures: id is set before every lookup, so a break
    // leaves it naming the missing view. The first missing id in this order is the one reported,
    // for example ll_history_group before tv_contact_all.
    missingId: {
      id = R.id.item_contact_all_layout;
      // findChildViewById searches only descendants of rootView, so these ids must be on child
      // views, not on the root.
      LinearLayout itemContactAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactAllLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_all_select;
      ImageView itemContactAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemContactAllSelect == null) {
        break missingId;
      }

      id = R.id.item_contact_duty_layout;
      FrameLayout itemContactDutyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactDutyLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_label_layout;
      FrameLayout itemContactLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactLabelLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_org_layout;
      FrameLayout itemContactOrgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOrgLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_role_layout;
      FrameLayout itemContactRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactRoleLayout == null) {
        break missingId;
      }

      id = R.id.ll_history_group;
      LinearLayout llHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryGroup == null) {
        break missingId;
      }

      id = R.id.ll_org_and_tag;
      LinearLayout llOrgAndTag = ViewBindings.findChildViewById(rootView, id);
      if (llOrgAndTag == null) {
        break missingId;
      }

      id = R.id.tv_contact_all;
      TextView tvContactAll = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemContactHeaderBinding((LinearLayout) rootView, itemContactAllLayout,
          itemContactAllSelect, itemContactDutyLayout, itemContactLabelLayout, itemContactOrgLayout,
          itemContactRoleLayout, llHistoryGroup, llOrgAndTag, tvContactAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
