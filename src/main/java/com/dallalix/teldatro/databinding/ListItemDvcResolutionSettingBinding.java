/*
 * Binds the list_item_dvc_resolution_setting layout, a LinearLayout holding an ImageView and a
 * TextView, to typed fields. Both inflate overloads create the tree and hand it to bind. bind
 * looks up the two children in order and throws NullPointerException with the first missing view's
 * resource name. Otherwise bind builds the binding through the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ListItemDvcResolutionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemDvcResolutionSettingChecked;

  @NonNull
  public final TextView listItemDvcResolutionSettingName;

  /**
   * Private, so each instance comes from bind, after both children were found.
   */
  private ListItemDvcResolutionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemDvcResolutionSettingChecked,
      @NonNull TextView listItemDvcResolutionSettingName) {
    this.rootView = rootView;
    this.listItemDvcResolutionSettingChecked = listItemDvcResolutionSettingChecked;
    this.listItemDvcResolutionSettingName = listItemDvcResolutionSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDvcResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDvcResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view joins parent solely through the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_dvc_resolution_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDvcResolutionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first, so if both children are absent, the error names
    // list_item_dvc_resolution_setting_checked, because id was set to it just before the failed
    // lookup.
    missingId: {
      id = R.id.list_item_dvc_resolution_setting_checked;
      ImageView listItemDvcResolutionSettingChecked = ViewBindings.findChildViewById(rootView, id);
      if (listItemDvcResolutionSettingChecked == null) {
        break missingId;
      }

      id = R.id.list_item_dvc_resolution_setting_name;
      TextView listItemDvcResolutionSettingName = ViewBindings.findChildViewById(rootView, id);
      if (listItemDvcResolutionSettingName == null) {
        break missingId;
      }

      return new ListItemDvcResolutionSettingBinding((LinearLayout) rootView,
          listItemDvcResolutionSettingChecked, listItemDvcResolutionSettingName);
    }
    // Reached only by a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
