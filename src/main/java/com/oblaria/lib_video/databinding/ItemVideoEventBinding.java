/*
 * Turns the item_video_event layout into three BorderTextView fields on a LinearLayout root. The
 * inflate methods build the tree and then hand it to bind. bind checks btv_name, btv_set and
 * btv_tag in that order and throws on the first one that is missing.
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

public final class ItemVideoEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  /**
   * Called only from bind, after all three views were found.
   */
  private ItemVideoEventBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvName,
      @NonNull BorderTextView btvSet, @NonNull BorderTextView btvTag) {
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
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached afterwards by addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_video_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is reassigned before each search, so after a break it holds the missing view's id. For
    // example, if btv_set and btv_tag are both absent, the message names btv_set.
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemVideoEventBinding((LinearLayout) rootView, btvName, btvSet, btvTag);
    }
    // The message uses the resource name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
