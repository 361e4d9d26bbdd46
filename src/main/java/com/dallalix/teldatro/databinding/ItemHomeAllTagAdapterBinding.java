/*
 * Gives typed access to a tag row whose root is a LinearLayout holding one required text view.
 * inflate builds the tree and passes it to bind, which looks the text view up by id and throws
 * with that id's resource name if it is absent.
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

public final class ItemHomeAllTagAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeTagTvName;

  private ItemHomeAllTagAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeTagTvName) {
    this.rootView = rootView;
    this.itemHomeTagTvName = itemHomeTagTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAllTagAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAllTagAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so layout params still come from parent; with attachToParent true
    // the view is added here, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_home_all_tag_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAllTagAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.item_home_tag_tv_name;
      // The lookup searches the children of rootView, not rootView itself.
      TextView itemHomeTagTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTagTvName == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new ItemHomeAllTagAdapterBinding((LinearLayout) rootView, itemHomeTagTvName);
    }
    // Reached only through a break, when id still holds the value that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
