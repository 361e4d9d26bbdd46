/*
 * Binds the item_ai_task_check_hor_subscribe layout, a LinearLayout root with three BorderTextView
 * children, to typed fields. inflate creates the view tree and hands it to bind. bind resolves
 * btv_name, btv_set and btv_tag in that order and builds the instance only when all three are
 * found; otherwise it throws, naming the first absent id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAiTaskCheckHorSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  private ItemAiTaskCheckHorSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvName, @NonNull BorderTextView btvSet,
      @NonNull BorderTextView btvTag) {
    this.rootView = rootView;
    this.btvName = btvName;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTaskCheckHorSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTaskCheckHorSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is never added twice. parent, when given, only
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_ai_task_check_hor_subscribe, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTaskCheckHorSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if btv_name is found but btv_set and btv_tag are both missing, the break happens
    // with id set to btv_set. The message names only btv_set, and btv_tag is never looked up.
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      id = R.id.btv_set;
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id);
      if (btvSet == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      return new ItemAiTaskCheckHorSubscribeBinding((LinearLayout) rootView, btvName, btvSet,
          btvTag);
    }
    // Converts the failing id into its package:id/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
