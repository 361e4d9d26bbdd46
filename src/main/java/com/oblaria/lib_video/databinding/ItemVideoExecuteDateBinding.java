/*
 * Turns the item_video_execute_date layout into typed fields: three LinearLayout containers, a
 * TextView, an ExpandIconView and a RecyclerView under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind searches for the six ids in a fixed order and throws on the
 * first one it cannot find. Only after every lookup succeeds does it build a binding.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;
import com.teldatro.widget.ExpandIconView;

public final class ItemVideoExecuteDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView name;

  @NonNull
  public final ExpandIconView pickUpIcon;

  /**
   * Exposed as the found view only; this class sets no adapter or layout manager, so the caller
   * must configure the list before it shows rows.
   */
  @NonNull
  public final RecyclerView recycleAiExection;

  /**
   * Reached from bind only once all six children exist, so every field is non-null for the
   * binding's lifetime.
   */
  private ItemVideoExecuteDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPickUp, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWarning, @NonNull TextView name,
      @NonNull ExpandIconView pickUpIcon, @NonNull RecyclerView recycleAiExection) {
    this.rootView = rootView;
    this.llPickUp = llPickUp;
    this.llTop = llTop;
    this.llWarning = llWarning;
    this.name = name;
    this.pickUpIcon = pickUpIcon;
    this.recycleAiExection = recycleAiExection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoExecuteDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoExecuteDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_execute_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoExecuteDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // A lookup that returns null breaks out with id still set to the view just searched. If ll_top
    // is missing, for example, ll_warning through recycle_ai_exection are never searched.
    missingId: {
      id = R.id.ll_pick_up;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.recycle_ai_exection;
      RecyclerView recycleAiExection = ViewBindings.findChildViewById(rootView, id);
      if (recycleAiExection == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemVideoExecuteDateBinding((LinearLayout) rootView, llPickUp, llTop, llWarning,
          name, pickUpIcon, recycleAiExection);
    }
    // Converts the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
