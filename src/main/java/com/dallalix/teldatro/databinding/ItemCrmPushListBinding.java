/*
 * Binds a CRM push list row: a LinearLayout root with an inner LinearLayout and three text views
 * for push time, title and type. inflate builds the tree and bind resolves each child by id,
 * throwing on the first missing one, so a returned binding has every field set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemCrmPushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child looked up by id, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCrmRoot;

  @NonNull
  public final TextView tvCrmPushTime;

  @NonNull
  public final TextView tvCrmPushTitle;

  @NonNull
  public final TextView tvCrmPushType;

  private ItemCrmPushListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCrmRoot,
      @NonNull TextView tvCrmPushTime, @NonNull TextView tvCrmPushTitle,
      @NonNull TextView tvCrmPushType) {
    this.rootView = rootView;
    this.llCrmRoot = llCrmRoot;
    this.tvCrmPushTime = tvCrmPushTime;
    this.tvCrmPushTitle = tvCrmPushTitle;
    this.tvCrmPushType = tvCrmPushType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmPushListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the only combination of the two in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_crm_push_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmPushListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and any null leaves the block with id set to that
    // view's id.
    missingId: {
      id = R.id.ll_crm_root;
      LinearLayout llCrmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCrmRoot == null) {
        break missingId;
      }

      id = R.id.tv_crm_push_time;
      TextView tvCrmPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPushTime == null) {
        break missingId;
      }

      id = R.id.tv_crm_push_title;
      TextView tvCrmPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_crm_push_type;
      TextView tvCrmPushType = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPushType == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ItemCrmPushListBinding((LinearLayout) rootView, llCrmRoot, tvCrmPushTime,
          tvCrmPushTitle, tvCrmPushType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
