/*
 * Holds typed references to the home item header layout: an arrow image, three text views and the
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. Bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root doubles as the llFunction field, so that field and getRoot() share one
 * object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ViewHomeitemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibArrowDown;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView tvDateTypeSelect;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvSevenday;

  private ViewHomeitemHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibArrowDown,
      @NonNull LinearLayout llFunction, @NonNull TextView tvDateTypeSelect,
      @NonNull TextView tvFunctionTitle, @NonNull TextView tvSevenday) {
    this.rootView = rootView;
    this.ibArrowDown = ibArrowDown;
    this.llFunction = llFunction;
    this.tvDateTypeSelect = tvDateTypeSelect;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvSevenday = tvSevenday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeitemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params from the XML unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeitemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching, when wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.view_homeitem_head, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so
    // attachToParent requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeitemHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first missing view;
    // for example, with both tv_function_title and tv_sevenday absent, the message names
    // tv_function_title.
    missingId: {
      id = R.id.ib_arrow_down;
      ImageView ibArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowDown == null) {
        break missingId;
      }

      // llFunction is not searched for among the children: the root itself is cast and kept, so a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llFunction = (LinearLayout) rootView;

      id = R.id.tv_date_type_select;
      TextView tvDateTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_sevenday;
      TextView tvSevenday = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenday == null) {
        break missingId;
      }

      return new ViewHomeitemHeadBinding((LinearLayout) rootView, ibArrowDown, llFunction,
          tvDateTypeSelect, tvFunctionTitle, tvSevenday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
