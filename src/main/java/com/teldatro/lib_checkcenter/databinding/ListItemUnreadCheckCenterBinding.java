/*
 * Gives typed access to the views of the list_item_unread_check_center layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and bind can also be called on a view that
 * was inflated elsewhere. bind looks up the seven child views by id in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first missing id. An
 * instance keeps nothing but these final references.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;

public final class ListItemUnreadCheckCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout columnsLinear;

  @NonNull
  public final TextView listItemCheckCenterCheckuser;

  @NonNull
  public final RelativeLayout listItemCheckCenterContainer;

  @NonNull
  public final ImageView listItemCheckCenterImage;

  @NonNull
  public final TextView listItemCheckCenterStatus;

  @NonNull
  public final TextView listItemCheckCenterTitle;

  @NonNull
  public final ImageView listItemCheckCenterTop;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ListItemUnreadCheckCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout columnsLinear, @NonNull TextView listItemCheckCenterCheckuser,
      @NonNull RelativeLayout listItemCheckCenterContainer,
      @NonNull ImageView listItemCheckCenterImage, @NonNull TextView listItemCheckCenterStatus,
      @NonNull TextView listItemCheckCenterTitle, @NonNull ImageView listItemCheckCenterTop) {
    this.rootView = rootView;
    this.columnsLinear = columnsLinear;
    this.listItemCheckCenterCheckuser = listItemCheckCenterCheckuser;
    this.listItemCheckCenterContainer = listItemCheckCenterContainer;
    this.listItemCheckCenterImage = listItemCheckCenterImage;
    this.listItemCheckCenterStatus = listItemCheckCenterStatus;
    this.listItemCheckCenterTitle = listItemCheckCenterTitle;
    this.listItemCheckCenterTop = listItemCheckCenterTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static ListItemUnreadCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnreadCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than the parent; the parent is still passed so that the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.list_item_unread_check_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnreadCheckCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.columns_linear;
      // A null result means this id is not among rootView's descendants. The order of the lookups
      // decides which id is reported when several views are missing.
      LinearLayout columnsLinear = ViewBindings.findChildViewById(rootView, id);
      if (columnsLinear == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_checkuser;
      TextView listItemCheckCenterCheckuser = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterCheckuser == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_container;
      RelativeLayout listItemCheckCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterContainer == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_image;
      ImageView listItemCheckCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterImage == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_status;
      TextView listItemCheckCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterStatus == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_title;
      TextView listItemCheckCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterTitle == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_top;
      ImageView listItemCheckCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterTop == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; it runs only after all seven lookups have
      // succeeded.
      return new ListItemUnreadCheckCenterBinding((RelativeLayout) rootView, columnsLinear,
          listItemCheckCenterCheckuser, listItemCheckCenterContainer, listItemCheckCenterImage,
          listItemCheckCenterStatus, listItemCheckCenterTitle, listItemCheckCenterTop);
    }
    // id still holds the lookup that failed. For example, if columns_linear is found but
    // list_item_check_center_checkuser is not, the message names the checkuser id in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
