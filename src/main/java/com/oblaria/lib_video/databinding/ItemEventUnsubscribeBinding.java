/*
 * Wraps the item_event_unsubscribe layout in typed fields. Its root is a LinearLayout holding two
 * BorderTextViews and a name TextView, with the same ids as ItemEventSubscribeBinding but inflated
 * from a different layout resource. Inflation always goes through bind, which checks btv_set,
 * btv_tag and tv_name in order. A missing child causes a NullPointerException that carries its
 * resource name.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemEventUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final TextView tvName;

  private ItemEventUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSet, @NonNull BorderTextView btvTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with any parent only shaping layout params; the addView below is the only
    // attach, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_event_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventUnsubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // The first child that cannot be found breaks out with id still holding its id, skipping later
    // lookups. For example, a layout lacking only tv_name passes the two BorderTextView checks and
    // then reports tv_name.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException after
      // all three children were found.
      return new ItemEventUnsubscribeBinding((LinearLayout) rootView, btvSet, btvTag, tvName);
    }
    // The id is resolved to its resource name so the error names the missing child rather than
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
