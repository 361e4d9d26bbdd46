/*
 * Binds a delete action view whose LinearLayout root doubles as the removable item container and
 * holds one required image view. inflate passes the built tree to bind, which takes the container
 * from the root and looks up only the image.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homev2ItemRemove;

  @NonNull
  public final ImageView homev2IvDelete;

  private ItemHomeDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homev2ItemRemove, @NonNull ImageView homev2IvDelete) {
    this.rootView = rootView;
    this.homev2ItemRemove = homev2ItemRemove;
    this.homev2IvDelete = homev2IvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens through addView, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    LinearLayout homev2ItemRemove = (LinearLayout) rootView;

    // The container field comes from the root before any lookup, so a root of another type throws
    // ClassCastException even before the image check.
    int id;
    missingId: {
      id = R.id.homev2_iv_delete;
      ImageView homev2IvDelete = ViewBindings.findChildViewById(rootView, id);
      if (homev2IvDelete == null) {
        break missingId;
      }

      // rootView and homev2ItemRemove are the same object, so a change made through one field
      // shows in the other.
      return new ItemHomeDeleteBinding((LinearLayout) rootView, homev2ItemRemove, homev2IvDelete);
    }
    // The message names the image id, the only view that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
