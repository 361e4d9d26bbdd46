/*
 * Binds a small LinearLayout layout to its one text view. inflate loads the layout and passes its
 * root to bind, which looks the view up by id and throws, naming that id, if it is absent.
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

@SuppressWarnings("unused")
public final class ItemCrmBrandTopListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSort;

  private ItemCrmBrandTopListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmBrandTopListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmBrandTopListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params for it while
    // returning the root itself.
    View root = inflater.inflate(R.layout.item_crm_brand_top_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmBrandTopListHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when tv_sort was found; the root cast requires a LinearLayout.
      return new ItemCrmBrandTopListHeadBinding((LinearLayout) rootView, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
