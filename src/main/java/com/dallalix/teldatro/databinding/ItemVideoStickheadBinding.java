/*
 * Binds an item_video_stickhead header, a LinearLayout holding a type-name text, a more text and a
 * plain View, to typed fields. inflate creates the tree and defers to bind, which looks up the
 * three children in order and throws on the first one missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemVideoStickheadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTypename;

  /**
   * Typed only as View, so any widget class carrying the view_smallrect id satisfies the lookup.
   */
  @NonNull
  public final View viewSmallrect;

  private ItemVideoStickheadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore,
      @NonNull TextView tvTypename, @NonNull View viewSmallrect) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTypename = tvTypename;
    this.viewSmallrect = viewSmallrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStickheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStickheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_stickhead, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStickheadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = ViewBindings.findChildViewById(rootView, id);
      if (tvTypename == null) {
        break missingId;
      }

      id = R.id.view_smallrect;
      View viewSmallrect = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallrect == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemVideoStickheadBinding((LinearLayout) rootView, tvMore, tvTypename,
          viewSmallrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
