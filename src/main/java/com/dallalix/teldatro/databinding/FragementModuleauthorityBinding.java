/*
 * Binds the fragement_moduleauthority layout, whose root is a ScrollView, to typed fields for a
 * TagCloudLayout and a NoneScrollListView inside it. Both inflate overloads delegate to bind,
 * which looks the two children up by id in that order and throws naming the first missing one. The
 * root is exposed twice, through getRoot and as moduleauthorityRootSv.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.TagCloudLayout;
import com.teldatro.framework.widgets.NoneScrollListView;

public final class FragementModuleauthorityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TagCloudLayout moduleauthorityContainer;

  @NonNull
  public final NoneScrollListView moduleauthorityListview;

  /**
   * Same object as rootView; bind sets it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ScrollView moduleauthorityRootSv;

  private FragementModuleauthorityBinding(@NonNull ScrollView rootView,
      @NonNull TagCloudLayout moduleauthorityContainer,
      @NonNull NoneScrollListView moduleauthorityListview,
      @NonNull ScrollView moduleauthorityRootSv) {
    this.rootView = rootView;
    this.moduleauthorityContainer = moduleauthorityContainer;
    this.moduleauthorityListview = moduleauthorityListview;
    this.moduleauthorityRootSv = moduleauthorityRootSv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementModuleauthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementModuleauthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the addView below
    // attaches the root and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragement_moduleauthority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementModuleauthorityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.moduleauthority_container;
      TagCloudLayout moduleauthorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleauthorityContainer == null) {
        break missingId;
      }

      id = R.id.moduleauthority_listview;
      NoneScrollListView moduleauthorityListview = ViewBindings.findChildViewById(rootView, id);
      if (moduleauthorityListview == null) {
        break missingId;
      }

      // No id lookup or null check is done for the root; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      ScrollView moduleauthorityRootSv = (ScrollView) rootView;

      return new FragementModuleauthorityBinding((ScrollView) rootView, moduleauthorityContainer,
          moduleauthorityListview, moduleauthorityRootSv);
    }
    // id here is moduleauthority_container or moduleauthority_listview, whichever check failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
