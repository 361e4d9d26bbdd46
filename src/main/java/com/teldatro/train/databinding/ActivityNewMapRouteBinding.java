/*
 * Wraps the nine required views of R.layout.activity_new_map_route, including the app's
 * CatmullRomView and LimitedScrollView widgets, in typed public fields. The inflate overloads
 * create the tree and delegate to bind. bind resolves each id in turn, from catmull_rom_view
 * through toolbar, and builds the binding only when none is missing. That one instance then serves
 * all later view access through its fields and getRoot.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CatmullRomView;
import com.teldatro.train.widgets.LimitedScrollView;

public final class ActivityNewMapRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object bind received, cast to LinearLayoutCompat, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CatmullRomView catmullRomView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  /**
   * bind assigns the ll_content lookup to this type. A view of another class under that id
   * therefore fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvSerialNumberList;

  @NonNull
  public final LimitedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in. Every argument has already been checked non-null there.
   */
  private ActivityNewMapRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CatmullRomView catmullRomView, @NonNull ImageView ivBack, @NonNull ImageView ivMap,
      @NonNull ConstraintLayout llContent, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvSerialNumberList, @NonNull LimitedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.catmullRomView = catmullRomView;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.llContent = llContent;
    this.rlTagHeader = rlTagHeader;
    this.rvSerialNumberList = rvSerialNumberList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is then responsible for placing
   * getRoot in a hierarchy.
   */
  @NonNull
  public static ActivityNewMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies LayoutParams. Attaching
    // happens in the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMapRouteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Starts the fixed order. If both catmull_rom_view and iv_map are missing, the message names
      // catmull_rom_view.
      id = R.id.catmull_rom_view;
      CatmullRomView catmullRomView = ViewBindings.findChildViewById(rootView, id);
      if (catmullRomView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_serial_number_list;
      RecyclerView rvSerialNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvSerialNumberList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LimitedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so no field of the new binding is null.
      return new ActivityNewMapRouteBinding((LinearLayoutCompat) rootView, catmullRomView, ivBack,
          ivMap, llContent, rlTagHeader, rvSerialNumberList, scrollView, toolbar);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
