/*
 * Wraps a RelativeLayout row inflated from item_user_spinner and exposes its delete image and name
 * text as typed fields. Callers get an instance either from inflate, which builds the view tree
 * and then hands it to bind, or from bind directly on a tree built elsewhere; bind resolves both
 * children by id and fails at once if either is absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemUserSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemUserSpinnerDelete;

  @NonNull
  public final TextView itemUserSpinnerName;

  /**
   * Only bind calls this, and only after every child has been found, so all fields are non-null
   * for the life of the instance.
   */
  private ItemUserSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemUserSpinnerDelete, @NonNull TextView itemUserSpinnerName) {
    this.rootView = rootView;
    this.itemUserSpinnerDelete = itemUserSpinnerDelete;
    this.itemUserSpinnerName = itemUserSpinnerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while false defers
    // attaching so the addView below happens only when asked.
    View root = inflater.inflate(R.layout.item_user_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_user_spinner_delete;
      ImageView itemUserSpinnerDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSpinnerDelete == null) {
        break missingId;
      }

      id = R.id.item_user_spinner_name;
      TextView itemUserSpinnerName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSpinnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemUserSpinnerBinding((RelativeLayout) rootView, itemUserSpinnerDelete,
          itemUserSpinnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
