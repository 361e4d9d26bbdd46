/*
 * Binds the tab_layout_tempdb layout, whose LinearLayout root contains two
 * AppCompatCheckedTextView children, atv_all and atv_relevance. Inflation goes through bind, which
 * finds the two children by id in order. If one is missing, it throws with that id's resource
 * name.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class TabLayoutTempdbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView atvAll;

  @NonNull
  public final AppCompatCheckedTextView atvRelevance;

  @NonNull
  public final LinearLayout drawerLayout;

  private TabLayoutTempdbBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView atvAll, @NonNull AppCompatCheckedTextView atvRelevance,
      @NonNull LinearLayout drawerLayout) {
    this.rootView = rootView;
    this.atvAll = atvAll;
    this.atvRelevance = atvRelevance;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutTempdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutTempdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the explicit addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_tempdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutTempdbBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view. atv_all is
    // checked first, so if both are absent only atv_all is reported.
    missingId: {
      id = R.id.atv_all;
      AppCompatCheckedTextView atvAll = ViewBindings.findChildViewById(rootView, id);
      if (atvAll == null) {
        break missingId;
      }

      id = R.id.atv_relevance;
      AppCompatCheckedTextView atvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (atvRelevance == null) {
        break missingId;
      }

      // drawerLayout is the root itself and not a separate child, so drawerLayout and getRoot()
      // return the same object. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      return new TabLayoutTempdbBinding((LinearLayout) rootView, atvAll, atvRelevance,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
