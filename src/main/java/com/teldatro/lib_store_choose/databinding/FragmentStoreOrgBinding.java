/*
 * Wraps the fragment_store_org layout in an object with one final field per required view: two
 * RecyclerViews, a StateView, an AppCompatTextView title, an ImageView, a SmartRefreshLayout and a
 * watermark TextView. Callers obtain it from inflate, which inflates the resource and binds it, or
 * from bind on an existing root. bind resolves the ids one after another and constructs the
 * binding only when all seven resolve. The first failure throws instead of returning a partial
 * object.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreOrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactOrgRecyclerview;

  @NonNull
  public final StateView contactOrgStateview;

  /**
   * Declared as AppCompatTextView, which is narrower than TextView, so contact_org_title must
   * resolve to that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView contactOrgTitle;

  @NonNull
  public final ImageView imOrgStyle;

  @NonNull
  public final RecyclerView recyclerViewName;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvWaterMark;

  private FragmentStoreOrgBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactOrgRecyclerview, @NonNull StateView contactOrgStateview,
      @NonNull AppCompatTextView contactOrgTitle, @NonNull ImageView imOrgStyle,
      @NonNull RecyclerView recyclerViewName, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.contactOrgRecyclerview = contactOrgRecyclerview;
    this.contactOrgStateview = contactOrgStateview;
    this.contactOrgTitle = contactOrgTitle;
    this.imOrgStyle = imOrgStyle;
    this.recyclerViewName = recyclerViewName;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentStoreOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while false leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.fragment_store_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOrgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Seven lookups share one id variable, and the labelled block lets any of them exit to a
    // single throw site.
    missingId: {
      id = R.id.contact_org_recyclerview;
      RecyclerView contactOrgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgRecyclerview == null) {
        break missingId;
      }

      id = R.id.contact_org_stateview;
      StateView contactOrgStateview = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgStateview == null) {
        break missingId;
      }

      id = R.id.contact_org_title;
      AppCompatTextView contactOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgTitle == null) {
        break missingId;
      }

      id = R.id.im_org_style;
      ImageView imOrgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imOrgStyle == null) {
        break missingId;
      }

      id = R.id.recycler_view_name;
      RecyclerView recyclerViewName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewName == null) {
        break missingId;
      }

      // smart_refresh_layout and tv_water_mark are ids shared with other store layouts. The
      // lookups stay inside rootView, so each binding finds its own copy.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new FragmentStoreOrgBinding((RelativeLayout) rootView, contactOrgRecyclerview,
          contactOrgStateview, contactOrgTitle, imOrgStyle, recyclerViewName, smartRefreshLayout,
          tvWaterMark);
    }
    // For example, if contact_org_recyclerview and contact_org_stateview are found but
    // contact_org_title is absent, id is R.id.contact_org_title and the text ends in
    // "id/contact_org_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
