/*
 * Gives typed access to the views of the activity_contact layout, whose root is a RelativeLayout.
 * inflate inflates the layout and passes its root to bind. bind looks up thirteen views by id in
 * declaration order and throws NullPointerException naming the first one it does not find. On
 * success every public field is final and non-null, and getRoot returns the RelativeLayout that
 * was bound.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to RelativeLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityContactList;

  @NonNull
  public final FrameLayout activityContactSearchHolder;

  /**
   * The layout must use StateView, XEditText and WaveSideBar, or their subclasses, at the matching
   * ids; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateView activityContactStateview;

  @NonNull
  public final TextView btSelect;

  @NonNull
  public final XEditText contactSearchEdittext;

  @NonNull
  public final TextView contactSearchHint;

  @NonNull
  public final LinearLayout contactSearchLayout;

  @NonNull
  public final RecyclerView contactSelectList;

  @NonNull
  public final LinearLayout contactSelectListLayout;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final TextView tvModelChange;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final WaveSideBar waveSideBar;

  /**
   * Private, so only bind can create an instance, and it does so only after its null checks.
   */
  private ActivityContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityContactList,
      @NonNull FrameLayout activityContactSearchHolder, @NonNull StateView activityContactStateview,
      @NonNull TextView btSelect, @NonNull XEditText contactSearchEdittext,
      @NonNull TextView contactSearchHint, @NonNull LinearLayout contactSearchLayout,
      @NonNull RecyclerView contactSelectList, @NonNull LinearLayout contactSelectListLayout,
      @NonNull RelativeLayout relateSelectBottom, @NonNull TextView tvModelChange,
      @NonNull TextView tvSelectNum, @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.activityContactList = activityContactList;
    this.activityContactSearchHolder = activityContactSearchHolder;
    this.activityContactStateview = activityContactStateview;
    this.btSelect = btSelect;
    this.contactSearchEdittext = contactSearchEdittext;
    this.contactSearchHint = contactSearchHint;
    this.contactSearchLayout = contactSearchLayout;
    this.contactSelectList = contactSelectList;
    this.contactSelectListLayout = contactSelectListLayout;
    this.relateSelectBottom = relateSelectBottom;
    this.tvModelChange = tvModelChange;
    this.tvSelectNum = tvSelectNum;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of parent. A non-null
    // parent still supplies layout params, and attaching follows explicitly. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // The first id missing in this order is the one reported. For example, with only
      // wave_side_bar absent, all twelve earlier lookups pass and id holds R.id.wave_side_bar at
      // the break.
      id = R.id.activity_contact_list;
      RecyclerView activityContactList = ViewBindings.findChildViewById(rootView, id);
      if (activityContactList == null) {
        break missingId;
      }

      id = R.id.activity_contact_search_holder;
      FrameLayout activityContactSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (activityContactSearchHolder == null) {
        break missingId;
      }

      id = R.id.activity_contact_stateview;
      StateView activityContactStateview = ViewBindings.findChildViewById(rootView, id);
      if (activityContactStateview == null) {
        break missingId;
      }

      id = R.id.bt_select;
      TextView btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.contact_search_edittext;
      XEditText contactSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchEdittext == null) {
        break missingId;
      }

      id = R.id.contact_search_hint;
      TextView contactSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchHint == null) {
        break missingId;
      }

      id = R.id.contact_search_layout;
      LinearLayout contactSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchLayout == null) {
        break missingId;
      }

      id = R.id.contact_select_list;
      RecyclerView contactSelectList = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectList == null) {
        break missingId;
      }

      id = R.id.contact_select_list_layout;
      LinearLayout contactSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectListLayout == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.tv_model_change;
      TextView tvModelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvModelChange == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.wave_side_bar;
      WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      return new ActivityContactBinding((RelativeLayout) rootView, activityContactList,
          activityContactSearchHolder, activityContactStateview, btSelect, contactSearchEdittext,
          contactSearchHint, contactSearchLayout, contactSelectList, contactSelectListLayout,
          relateSelectBottom, tvModelChange, tvSelectNum, waveSideBar);
    }
    // Converts the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
