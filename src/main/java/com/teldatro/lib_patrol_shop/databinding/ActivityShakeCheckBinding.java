/*
 * Binds the shake check layout, whose root is a DrawerLayout, to typed fields for its six child
 * views. inflate hands the inflated root to bind, which looks those views up in a fixed order.
 * bind constructs the binding only if all six are present and throws otherwise. The root itself is
 * exposed twice, through getRoot() and through the drawerLayout field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.DrawableText;

public final class ActivityShakeCheckBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: bind fills both from the one root view, so this field is not a
   * child looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout filterFrameLayout;

  @NonNull
  public final TextView shakeCheckInfo;

  @NonNull
  public final ListView shakeCheckListView;

  @NonNull
  public final DrawableText shakeCheckRightTips;

  @NonNull
  public final DrawableText shakeCheckTips;

  @NonNull
  public final LinearLayout shakeCheckTop;

  private ActivityShakeCheckBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout filterFrameLayout,
      @NonNull TextView shakeCheckInfo, @NonNull ListView shakeCheckListView,
      @NonNull DrawableText shakeCheckRightTips, @NonNull DrawableText shakeCheckTips,
      @NonNull LinearLayout shakeCheckTop) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filterFrameLayout = filterFrameLayout;
    this.shakeCheckInfo = shakeCheckInfo;
    this.shakeCheckListView = shakeCheckListView;
    this.shakeCheckRightTips = shakeCheckRightTips;
    this.shakeCheckTips = shakeCheckTips;
    this.shakeCheckTop = shakeCheckTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is inflated unattached
   * and then added to parent with addView.
   */
  @NonNull
  public static ActivityShakeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shake_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException at once, ahead of any missing-view check; this cast also supplies the
      // drawerLayout field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each search so that, on a break, it still holds the first id not found.
      // For example, it holds R.id.shake_check_list_view if shake_check_info exists but the list
      // does not.
      id = R.id.filter_frame_layout;
      FrameLayout filterFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFrameLayout == null) {
        break missingId;
      }

      id = R.id.shake_check_info;
      TextView shakeCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (shakeCheckInfo == null) {
        break missingId;
      }

      id = R.id.shake_check_list_view;
      ListView shakeCheckListView = ViewBindings.findChildViewById(rootView, id);
      if (shakeCheckListView == null) {
        break missingId;
      }

      id = R.id.shake_check_right_tips;
      DrawableText shakeCheckRightTips = ViewBindings.findChildViewById(rootView, id);
      if (shakeCheckRightTips == null) {
        break missingId;
      }

      id = R.id.shake_check_tips;
      DrawableText shakeCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (shakeCheckTips == null) {
        break missingId;
      }

      id = R.id.shake_check_top;
      LinearLayout shakeCheckTop = ViewBindings.findChildViewById(rootView, id);
      if (shakeCheckTop == null) {
        break missingId;
      }

      return new ActivityShakeCheckBinding((DrawerLayout) rootView, drawerLayout, filterFrameLayout,
          shakeCheckInfo, shakeCheckListView, shakeCheckRightTips, shakeCheckTips, shakeCheckTop);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
