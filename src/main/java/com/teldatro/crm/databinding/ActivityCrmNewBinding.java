/*
 * Binds the activity_crm_new layout, exposing a draggable add button, a tab strip and a pager next
 * to the RelativeLayout root. Both inflate overloads hand the inflated root to bind. bind looks up
 * the three ids in order and calls the private constructor only when every view is present;
 * otherwise it throws naming the first missing id. The root must be a RelativeLayout because bind
 * casts it.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.widget.DragFloatActionButton;

public final class ActivityCrmNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton crmBtnAdd;

  @NonNull
  public final CommonTabLayout crmTabLayout;

  @NonNull
  public final NoneScrollPager viewpageCrmMain;

  private ActivityCrmNewBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton crmBtnAdd, @NonNull CommonTabLayout crmTabLayout,
      @NonNull NoneScrollPager viewpageCrmMain) {
    this.rootView = rootView;
    this.crmBtnAdd = crmBtnAdd;
    this.crmTabLayout = crmTabLayout;
    this.viewpageCrmMain = viewpageCrmMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_crm_new, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks to the throw with id still set. crm_btn_add is checked first, so if
    // it and viewpage_crm_main are both missing, the message names crm_btn_add.
    missingId: {
      id = R.id.crm_btn_add;
      DragFloatActionButton crmBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (crmBtnAdd == null) {
        break missingId;
      }

      id = R.id.crm_tab_layout;
      CommonTabLayout crmTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpage_crm_main;
      NoneScrollPager viewpageCrmMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpageCrmMain == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCrmNewBinding((RelativeLayout) rootView, crmBtnAdd, crmTabLayout,
          viewpageCrmMain);
    }
    // The name is looked up only on this failure path and gives the package:id/entry form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
