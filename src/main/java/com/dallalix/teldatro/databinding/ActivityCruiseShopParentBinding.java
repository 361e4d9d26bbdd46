/*
 * Keeps direct, final references to the views of the activity_cruise_shop_parent layout, whose
 * root is an InterceptLinearLayout. Both inflate overloads build the layout and pass its root to
 * bind. bind finds the recycler view, the state view and a text view in turn, and builds the
 * binding only if all three exist. getRoot returns the root as its own InterceptLinearLayout type.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.helper.InterceptLinearLayout;
import com.teldatro.widget.StateView;

public final class ActivityCruiseShopParentBinding implements ViewBinding {
  /**
   * bind casts its argument to InterceptLinearLayout. A layout whose root is a plain LinearLayout
   * or any other class fails there with ClassCastException.
   */
  @NonNull
  private final InterceptLinearLayout rootView;

  @NonNull
  public final RecyclerView cruiseShopParentList;

  @NonNull
  public final StateView cruiseShopParentStateview;

  @NonNull
  public final TextView gotoSetlabelsub;

  private ActivityCruiseShopParentBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull RecyclerView cruiseShopParentList, @NonNull StateView cruiseShopParentStateview,
      @NonNull TextView gotoSetlabelsub) {
    this.rootView = rootView;
    this.cruiseShopParentList = cruiseShopParentList;
    this.cruiseShopParentStateview = cruiseShopParentStateview;
    this.gotoSetlabelsub = gotoSetlabelsub;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseShopParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseShopParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment waits for the check below, and that
    // check requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cruise_shop_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseShopParentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, with id still set to the missing
    // view's ID.
    missingId: {
      id = R.id.cruise_shop_parent_list;
      RecyclerView cruiseShopParentList = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopParentList == null) {
        break missingId;
      }

      id = R.id.cruise_shop_parent_stateview;
      StateView cruiseShopParentStateview = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopParentStateview == null) {
        break missingId;
      }

      id = R.id.goto_setlabelsub;
      TextView gotoSetlabelsub = ViewBindings.findChildViewById(rootView, id);
      if (gotoSetlabelsub == null) {
        break missingId;
      }

      // Reached only with all three views present. For example, if cruise_shop_parent_list is
      // missing, the block exits at once, and the later views are never looked up.
      return new ActivityCruiseShopParentBinding((InterceptLinearLayout) rootView,
          cruiseShopParentList, cruiseShopParentStateview, gotoSetlabelsub);
    }
    // The full resource name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
