/*
 * Binds the activity_create_group layout, whose root is a LinearLayout, to typed fields for a
 * header layout, a RecyclerView, a WithGroupWaveSideBar, a TextView and an XEditText. inflate
 * loads the layout without attaching and passes the root to bind. bind resolves the children in a
 * fixed order and either constructs the binding or throws naming the first absent id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactLabelHeaderLayout;

  @NonNull
  public final RecyclerView recyclerviewShop;

  @NonNull
  public final WithGroupWaveSideBar sideBar;

  @NonNull
  public final TextView tvAddShops;

  @NonNull
  public final XEditText xedittext;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactLabelHeaderLayout, @NonNull RecyclerView recyclerviewShop,
      @NonNull WithGroupWaveSideBar sideBar, @NonNull TextView tvAddShops,
      @NonNull XEditText xedittext) {
    this.rootView = rootView;
    this.contactLabelHeaderLayout = contactLabelHeaderLayout;
    this.recyclerviewShop = recyclerviewShop;
    this.sideBar = sideBar;
    this.tvAddShops = tvAddShops;
    this.xedittext = xedittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout root; attaching, if asked, happens
    // on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so when a check breaks out it still holds the id that
    // failed.
    missingId: {
      id = R.id.contact_label_header_layout;
      LinearLayout contactLabelHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelHeaderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_shop;
      RecyclerView recyclerviewShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShop == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // The custom side-bar and XEditText types are checked by the cast on assignment, so a plain
      // view under these ids throws ClassCastException instead of reaching the constructor.
      WithGroupWaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_add_shops;
      TextView tvAddShops = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShops == null) {
        break missingId;
      }

      id = R.id.xedittext;
      XEditText xedittext = ViewBindings.findChildViewById(rootView, id);
      if (xedittext == null) {
        break missingId;
      }

      return new ActivityCreateGroupBinding((LinearLayout) rootView, contactLabelHeaderLayout,
          recyclerviewShop, sideBar, tvAddShops, xedittext);
    }
    // Runs only after a break; the NullPointerException message carries the resource name, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
