/*
 * Binds the view_toolbar_translate_dou_title layout, whose root is an AppBarLayout, to typed
 * references for that root and five named children: two LinearLayouts, a Toolbar and two
 * TextViews. Either inflate overload produces the root view and hands it to bind. bind casts the
 * root, looks up the children by ID and throws a NullPointerException naming the first one absent.
 * The appBarLayout field is not looked up by ID; it is the root itself, so appBarLayout and
 * getRoot return the same object.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_robot.R;

public final class ViewToolbarTranslateDouTitleBinding implements ViewBinding {
  /**
   * Typed as AppBarLayout because bind casts the root to that class before any lookup.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same instance as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout linDouTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle1;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView tvSubmit;

  private ViewToolbarTranslateDouTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linDouTitle,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle1,
      @NonNull LinearLayout toolbarTitleLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linDouTitle = linDouTitle;
    this.toolbar = toolbar;
    this.toolbarTitle1 = toolbarTitle1;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_ attributes get no
   * LayoutParams.
   */
  @NonNull
  public static ViewToolbarTranslateDouTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarTranslateDouTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_toolbar_translate_dou_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarTranslateDouTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not an AppBarLayout fails with a ClassCastException
      // before any child is checked, not with the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.lin_dou_title;
      LinearLayout linDouTitle = ViewBindings.findChildViewById(rootView, id);
      if (linDouTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_1;
      TextView toolbarTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle1 == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as appBarLayout.
      return new ViewToolbarTranslateDouTitleBinding((AppBarLayout) rootView, appBarLayout,
          linDouTitle, toolbar, toolbarTitle1, toolbarTitleLayout, tvSubmit);
    }
    // id holds the ID of the failed lookup; for example, with no toolbar child the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
