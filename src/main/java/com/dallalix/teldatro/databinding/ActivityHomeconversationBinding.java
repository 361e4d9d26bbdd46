/*
 * Binds the home conversation screen's layout, a LinearLayout root holding a NoneScrollPager and
 * three tab views, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and wraps every tab view
 * in its own HomeTabBinding. An instance is built only when all four lookups succeed; the first
 * missing id ends the search with an exception that names it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.lib_common.databinding.HomeTabBinding;

public final class ActivityHomeconversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoneScrollPager homeContainer;

  @NonNull
  public final HomeTabBinding viewTab0;

  @NonNull
  public final HomeTabBinding viewTab1;

  @NonNull
  public final HomeTabBinding viewTab2;

  private ActivityHomeconversationBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollPager homeContainer, @NonNull HomeTabBinding viewTab0,
      @NonNull HomeTabBinding viewTab1, @NonNull HomeTabBinding viewTab2) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.viewTab0 = viewTab0;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeconversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given, so the new root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here because inflating with attach set would return parent
    // rather than the layout's own root. Parent still shapes the layout params, and addView
    // attaches the root afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_homeconversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeconversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.home_container;
      NoneScrollPager homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.view_tab_0;
      View viewTab0 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab0 == null) {
        break missingId;
      }
      // Each tab is bound as soon as it is found, so its own bind runs before the later ids are
      // checked.
      HomeTabBinding binding_viewTab0 = HomeTabBinding.bind(viewTab0);

      id = R.id.view_tab_1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }
      HomeTabBinding binding_viewTab1 = HomeTabBinding.bind(viewTab1);

      id = R.id.view_tab_2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }
      HomeTabBinding binding_viewTab2 = HomeTabBinding.bind(viewTab2);

      return new ActivityHomeconversationBinding((LinearLayout) rootView, homeContainer,
          binding_viewTab0, binding_viewTab1, binding_viewTab2);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, with
    // view_tab_1 absent the message names it even though the pager and first tab were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
