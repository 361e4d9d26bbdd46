/*
 * Binds the activity_contact_org_v2 layout: two RecyclerViews, a StateView, two AppCompatTextViews
 * and a LinearLayout, all found beneath a LinearLayout root. Every instance comes from bind,
 * called either directly on an existing view or through inflate. bind resolves the six ids in a
 * fixed order and throws at the first one that is absent. Each field is final and assigned once,
 * so a binding's references point to the same views for its whole lifetime.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityContactOrgV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. Its type matches the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactOrgRecyclerview;

  @NonNull
  public final StateView contactOrgStateview;

  @NonNull
  public final AppCompatTextView contactOrgTitle;

  @NonNull
  public final RecyclerView contactOrgTitleRv;

  @NonNull
  public final LinearLayout itemContactOrgLlAllChoose;

  @NonNull
  public final AppCompatTextView itemListNextItem;

  /**
   * Only bind calls this, once all six lookups have returned views, and the arguments follow the
   * lookup order.
   */
  private ActivityContactOrgV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactOrgRecyclerview, @NonNull StateView contactOrgStateview,
      @NonNull AppCompatTextView contactOrgTitle, @NonNull RecyclerView contactOrgTitleRv,
      @NonNull LinearLayout itemContactOrgLlAllChoose, @NonNull AppCompatTextView itemListNextItem) {
    this.rootView = rootView;
    this.contactOrgRecyclerview = contactOrgRecyclerview;
    this.contactOrgStateview = contactOrgStateview;
    this.contactOrgTitle = contactOrgTitle;
    this.contactOrgTitleRv = contactOrgTitleRv;
    this.itemContactOrgLlAllChoose = itemContactOrgLlAllChoose;
    this.itemListNextItem = itemListNextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactOrgV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the root to parent only when asked, then binds. A missing
   * view is therefore detected after the root has already been added to parent.
   */
  @NonNull
  public static ActivityContactOrgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_org_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, as long as the six ids exist below
   * it.
   */
  @NonNull
  public static ActivityContactOrgV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out here, so the return inside is reached only when every view was
    // found.
    missingId: {
      id = R.id.contact_org_recyclerview;
      RecyclerView contactOrgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgRecyclerview == null) {
        break missingId;
      }

      id = R.id.contact_org_stateview;
      StateView contactOrgStateview = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgStateview == null) {
        break missingId;
      }

      id = R.id.contact_org_title;
      AppCompatTextView contactOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgTitle == null) {
        break missingId;
      }

      id = R.id.contact_org_title_rv;
      RecyclerView contactOrgTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgTitleRv == null) {
        break missingId;
      }

      id = R.id.item_contact_org_ll_all_choose;
      LinearLayout itemContactOrgLlAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOrgLlAllChoose == null) {
        break missingId;
      }

      id = R.id.item_list_next_item;
      AppCompatTextView itemListNextItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListNextItem == null) {
        break missingId;
      }

      // All six lookups passed. The cast requires the layout root to be a LinearLayout.
      return new ActivityContactOrgV2Binding((LinearLayout) rootView, contactOrgRecyclerview,
          contactOrgStateview, contactOrgTitle, contactOrgTitleRv, itemContactOrgLlAllChoose,
          itemListNextItem);
    }
    // For example, if item_contact_org_ll_all_choose is missing, the first four views are found,
    // and id holds R.id.item_contact_org_ll_all_choose when its name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
