/*
 * Holds typed references to the LinearLayout root of fragment_cruise_template and to the two views
 * inside it, a RecyclerView and a StateView. The inflate overloads build the tree and pass it to
 * bind. bind requires both child ids to be present before constructing the object and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class FragmentCruiseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentCruiseTemplateRecyclerview;

  @NonNull
  public final StateView fragmentCruiseTemplateStateview;

  private FragmentCruiseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentCruiseTemplateRecyclerview,
      @NonNull StateView fragmentCruiseTemplateStateview) {
    this.rootView = rootView;
    this.fragmentCruiseTemplateRecyclerview = fragmentCruiseTemplateRecyclerview;
    this.fragmentCruiseTemplateStateview = fragmentCruiseTemplateStateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cruise_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseTemplateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // The recyclerview id is checked first, so if both children are absent the message names
    // fragment_cruise_template_recyclerview.
    missingId: {
      id = R.id.fragment_cruise_template_recyclerview;
      RecyclerView fragmentCruiseTemplateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseTemplateRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_template_stateview;
      StateView fragmentCruiseTemplateStateview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseTemplateStateview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentCruiseTemplateBinding((LinearLayout) rootView,
          fragmentCruiseTemplateRecyclerview, fragmentCruiseTemplateStateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
