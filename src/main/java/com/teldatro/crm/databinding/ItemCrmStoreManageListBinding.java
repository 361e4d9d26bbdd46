/*
 * Binds the item_crm_store_manage_list layout, a LinearLayout row with eight text views about a
 * store. inflate creates the tree and passes it to bind, which resolves each text view once and
 * stores it in a final public field. llRoot is the root view itself rather than a looked-up child,
 * so getRoot() and llRoot return the same object.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemCrmStoreManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here, so changes made through either
   * reference apply to the one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAreaManager;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDivision;

  @NonNull
  public final TextView tvStoreInspector;

  @NonNull
  public final TextView tvStoreManager;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreState;

  @NonNull
  public final TextView tvThirdStoreId;

  private ItemCrmStoreManageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAreaManager,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDivision,
      @NonNull TextView tvStoreInspector, @NonNull TextView tvStoreManager,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreState,
      @NonNull TextView tvThirdStoreId) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAreaManager = tvAreaManager;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDivision = tvStoreDivision;
    this.tvStoreInspector = tvStoreInspector;
    this.tvStoreManager = tvStoreManager;
    this.tvStoreName = tvStoreName;
    this.tvStoreState = tvStoreState;
    this.tvThirdStoreId = tvThirdStoreId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ItemCrmStoreManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmStoreManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the tree on its own; attachment happens only
    // through the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crm_store_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmStoreManageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for llRoot, so it can never trigger the missing-view path; the cast
      // throws ClassCastException if the passed view is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The eight text views are checked in this order, and the first absent one ends the search;
      // for example, if tv_store_name and tv_store_state are both missing, id stops at
      // tv_store_name and only that name appears in the exception.
      id = R.id.tv_area_manager;
      TextView tvAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManager == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_division;
      TextView tvStoreDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDivision == null) {
        break missingId;
      }

      id = R.id.tv_store_inspector;
      TextView tvStoreInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspector == null) {
        break missingId;
      }

      id = R.id.tv_store_manager;
      TextView tvStoreManager = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreManager == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_state;
      TextView tvStoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreState == null) {
        break missingId;
      }

      id = R.id.tv_third_store_id;
      TextView tvThirdStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStoreId == null) {
        break missingId;
      }

      return new ItemCrmStoreManageListBinding((LinearLayout) rootView, llRoot, tvAreaManager,
          tvStoreAddress, tvStoreDivision, tvStoreInspector, tvStoreManager, tvStoreName,
          tvStoreState, tvThirdStoreId);
    }
    // Reached only by a break; id then holds the last id assigned, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
